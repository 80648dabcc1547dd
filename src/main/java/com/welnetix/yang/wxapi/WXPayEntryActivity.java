/*
 * Receives WeChat payment results and, after a successful payment, records an expiry time.
 * onCreate inflates the layout, and initInjector then creates the IWXAPI client and passes it the
 * launching intent. onNewIntent does the same for a reused instance, and the SDK calls back into
 * onResp. On success onResp takes an offset chosen by the shared SendTime.code, adds it to the
 * current time through ToolDateTime.addDateTime, and saves the result as epoch milliseconds
 * through Sdcredsave.
 */
package com.welnetix.yang.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welnetix.yang.R;
import com.welnetix.yang.util.Sdcredsave;
import com.welnetix.yang.util.SendTime;
import com.welnetix.yang.util.ToolDateTime;
import com.welnetix.yang.util.WXID;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class WXPayEntryActivity extends Activity implements
    IWXAPIEventHandler, View.OnClickListener{
	private IWXAPI api;
	private Context context = this;
	private TextView textView;
	private Date eDate=null;    //结束时间
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_payentry);
		initInjector();
	}

	public void initInjector(){
		textView = findViewById(R.id.weixin_result);
		api = WXAPIFactory.createWXAPI(context, WXID.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent makes later getIntent calls return this newer intent rather than the original
		// launch intent.
		setIntent(intent);
		api.handleIntent(intent, this);
		textView = findViewById(R.id.weixin_result);
	 }
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付的回调类型
		if(resp.getType() == 5){
			Log.e("weixi","onPayFinish,errCode=" + resp.errCode);
			// errCode 0 is success and -2 is a user cancel; every other code shows the failure
			// text.
			if (resp.errCode == 0){
				textView.setText("支付成功");
				// Codes 111, 222 and 333 pass offsets of 720, 4320 and 8640 (a 1:6:12 ratio). Any
				// other code writes no expiry.
				if (SendTime.code==111){
					//添加软件到期时间
					Calendar currentTime = Calendar.getInstance(Locale.CHINA);
					eDate = ToolDateTime.addDateTime(currentTime.getTime(),720);
					//---------写入
					Sdcredsave.writeSDcard(String.valueOf(eDate.getTime()));
				}
				else if(SendTime.code==222){
					//添加软件到期时间
					Calendar currentTime = Calendar.getInstance(Locale.CHINA);
					eDate = ToolDateTime.addDateTime(currentTime.getTime(),4320);
					//---------写入
					Sdcredsave.writeSDcard(String.valueOf(eDate.getTime()));
				}
				else if(SendTime.code==333){
					//添加软件到期时间
					Calendar currentTime = Calendar.getInstance(Locale.CHINA);
					eDate = ToolDateTime.addDateTime(currentTime.getTime(),8640);
					//---------写入
					Sdcredsave.writeSDcard(String.valueOf(eDate.getTime()));
				}
			}else if (resp.errCode == -2){
				textView.setText("你已取消支付");
			}else{
				textView.setText("支付失败");

			}

		}
		// finish runs for every response, including non-payment types, so the activity always
		// closes after handling a result.
		finish();
		Log.i("zoo", "BaseResp resp");
	}

	@Override
	public void onClick(View v) {
	}
}
