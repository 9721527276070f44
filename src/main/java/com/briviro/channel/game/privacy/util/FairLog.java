/*
 * Prints one line to standard output: the tag, then "------:", then the message.
 */
package com.briviro.channel.game.privacy.util;

/**
 * 合规SDK日志
 */
public class FairLog {

    public static void SystemLog(String tag, String message) {
        System.out.println(tag + "------:" + message);
    }
}
