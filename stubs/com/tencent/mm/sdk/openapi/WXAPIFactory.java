package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK and the WeChat app, which can't be had here. A pay request from a
 * registered app is answered as WeChat would: this package's .wxapi.WXPayEntryActivity is started
 * with a pay response whose errCode is payErrCode.
 */
public class WXAPIFactory {
    /** -2, not paid (the user cancelled), unless a test sets another. */
    public static int payErrCode = -2;

    private static final String RESP_TYPE = "stub_resp_type";
    private static final String RESP_ERR_CODE = "stub_resp_err_code";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId;

            @Override
            public boolean registerApp(String appId) {
                registeredAppId = appId;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (registeredAppId == null || req.getType() != 5) {
                    return false;
                }
                Intent resp = new Intent()
                        .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(RESP_TYPE, req.getType())
                        .putExtra(RESP_ERR_CODE, payErrCode)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(resp);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(RESP_TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(RESP_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra(RESP_ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
