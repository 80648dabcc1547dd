package com.qq.e.ads.banner;

/**
 * Stand-in for the ad SDK's banner size, which can't be had here.
 */
public final class ADSize {
    public static final ADSize BANNER = new ADSize();
}
