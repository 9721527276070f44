/*
 * Holds the Unity object name, method name and value that a reward message is sent to. It is a
 * plain mutable holder with no checks, so any field stays null until its setter is called.
 */
package com.briviro.channel.game.plugin.reward;

/**
 * The Unity object, method and value that receive the reward message.
 */
public class UnityGame {
    private String className;
    private String methodName;
    private String value;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
