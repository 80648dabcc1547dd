package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer from the WeChat app, which can't be had here: 0 is success,
 * -2 cancelled by the user.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
