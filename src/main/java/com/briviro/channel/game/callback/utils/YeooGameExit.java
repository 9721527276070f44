/*
 * Single-method callback; GameActivity hands one to SDK exit to tear down ads.
 */
package com.briviro.channel.game.callback.utils;

public interface YeooGameExit {
    void gameExit();
}
