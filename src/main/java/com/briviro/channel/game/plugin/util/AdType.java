/*
 * Seven plain ad-type constants with no fields or methods.
 */
package com.briviro.channel.game.plugin.util;

public enum AdType {
    Banner, Inter, Full, Reward, Other1, Other2, ALL
}
