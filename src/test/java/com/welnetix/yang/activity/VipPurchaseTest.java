/*
 * Robolectric tests of buying VIP time. Choosing a plan opens DialogPay and sets the plan code and
 * price. The WeChat button starts WxPayActivity, whose order goes to a local UnifiedOrderServer.
 * WXPayEntryActivity then turns WeChat's answer into a result text and, on success, an expiry
 * written to external storage. WeixinPayModel, WXAPIFactory.payErrCode, the unified-order property
 * and SendTime.code are static or system-wide and outlive a test, so setUp, tearDown and the tests
 * reset them.
 */
package com.welnetix.yang.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnetix.yang.Launch;
import com.welnetix.yang.Model.WEIXINPAYORDER;
import com.welnetix.yang.Model.WeixinPayModel;
import com.welnetix.yang.R;
import com.welnetix.yang.dialog.DialogPay;
import com.welnetix.yang.util.Sdcredsave;
import com.welnetix.yang.util.SendMoney;
import com.welnetix.yang.util.SendTime;
import com.welnetix.yang.util.WXID;
import com.welnetix.yang.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import wxpay.UnifiedOrderServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    /**
     * Kept long so that hours[i] * HOUR is computed in long: 8640 hours is about 3.1e10 ms, beyond
     * int range.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private UnifiedOrderServer server;
    private VipPlayActivity vip;

    @Before
    public void setUp() {
        // Mounted external storage is needed because the paid expiry is written to and read back
        // from the SD card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // WeixinPayModel is a shared singleton, so its order list is cleared before each test.
        WeixinPayModel.getInstance().clear();
        vip = Robolectric.buildActivity(VipPlayActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Reset to -2, the default that weixinOrderIsPlacedAndPayReqSent relies on, so a success
        // or failure code set by one test doesn't leak into the next.
        WXAPIFactory.payErrCode = -2;
        System.clearProperty(WxPayActivity.UNIFIED_ORDER_URL);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The server checks signatures against key; pointing WxPayActivity at it through the system
     * property keeps the test off the network.
     */
    private void startServer(String key) throws Exception {
        server = new UnifiedOrderServer(key);
        System.setProperty(WxPayActivity.UNIFIED_ORDER_URL, server.url());
    }

    private DialogPay choosePlan(int plan) {
        vip.findViewById(plan).performClick();
        DialogPay pay = (DialogPay) ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, pay.getWindow().getAttributes().width);
        return pay;
    }

    /** Runs the UI thread until the order thread has handed back and the activity finished. */
    private static Intent startedWhenDone(WxPayActivity wx) throws InterruptedException {
        // Polls for up to about five seconds (500 × 10 ms), idling the main looper each time so
        // the runnable posted by the order thread can run.
        for (int i = 0; i < 500 && !wx.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(wx.isFinishing());
        return shadowOf(wx).getNextStartedActivity();
    }

    /** WeChat's answer to a pay request, with the errCode the test set. */
    private WXPayEntryActivity payAnswer() {
        // Sending the request makes the application start an intent, which is replayed into
        // WXPayEntryActivity; the outcome follows WXAPIFactory.payErrCode.
        IWXAPI api = WXAPIFactory.createWXAPI(app, WXID.APP_ID);
        api.registerApp(WXID.APP_ID);
        api.sendReq(new PayReq());
        return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String result(WXPayEntryActivity entry) {
        return ((TextView) entry.findViewById(R.id.weixin_result)).getText().toString();
    }

    @Test
    public void plansOpenThePayDialogAndBackReturnsToTheGame() {
        int[] plans = {R.id.semester, R.id.twobtu, R.id.thebtu};
        int[] codes = {111, 222, 333};
        String[] prices = {"1.99", "11.99", "29.99"};
        for (int i = 0; i < plans.length; i++) {
            // Each plan sets SendTime.code and SendMoney.money as its dialog opens; the dialog is
            // dismissed before the next plan is chosen.
            choosePlan(plans[i]).dismiss();
            assertEquals(codes[i], SendTime.code);
            assertEquals(prices[i], SendMoney.money);
        }
        // Both the top share button and back lead to LoadingActivity.
        vip.findViewById(R.id.pub_top_share).performClick();
        Launch.next(vip, LoadingActivity.class);
        vip.onBackPressed();
        Launch.next(vip, LoadingActivity.class);
    }

    @Test
    public void weixinOrderIsPlacedAndPayReqSent() throws Exception {
        startServer(WXID.API_KEY);
        DialogPay pay = choosePlan(R.id.semester);
        pay.findViewById(R.id.order_btu).performClick();
        assertFalse(pay.isShowing());
        WxPayActivity wx = Launch.next(vip, WxPayActivity.class);
        String orderid = wx.getIntent().getStringExtra("orderid");
        assertEquals("1.99", wx.getIntent().getStringExtra("manly"));

        // The answer is the intent WxPayActivity started after sending the PayReq; replayed into
        // WXPayEntryActivity, it gives the cancelled result under the default payErrCode.
        Intent answer = startedWhenDone(wx);
        Map<String, String> received = server.orders.get(0);
        // 1.99 yuan arrives as 199 fen, and out_trade_no matches the intent's order id.
        assertEquals("199", received.get("total_fee"));
        assertEquals(orderid, received.get("out_trade_no"));
        WEIXINPAYORDER placed = WeixinPayModel.getInstance().weixinpayorders.get(0);
        assertEquals(orderid, placed.orderid);
        assertTrue(placed.prepay_id.startsWith("wx"));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("你已取消支付", result(entry));
    }

    @Test
    public void alipayIsNotHandledAndCancelCloses() {
        DialogPay pay = choosePlan(R.id.semester);
        pay.findViewById(R.id.ib_alipay).performClick();
        assertFalse(pay.findViewById(R.id.ib_weixin).isSelected());
        pay.findViewById(R.id.order_btu).performClick();
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.dialog_buttom_check_cancel_btn).performClick();
        assertFalse(pay.isShowing());
    }

    @Test
    public void refusedOrderEndsInAToastWithoutPayReq() throws Exception {
        // A wrong key makes the server reject the signature, so no prepay_id comes back: nothing
        // is started, the server's return_msg is shown as a toast, and no order is recorded.
        startServer("not the merchant key");
        Intent order = new Intent(app, WxPayActivity.class).putExtra("orderid", "1").putExtra("manly", "1.99");
        WxPayActivity wx = Robolectric.buildActivity(WxPayActivity.class, order).setup().get();
        assertNull(startedWhenDone(wx));
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
        assertTrue(WeixinPayModel.getInstance().weixinpayorders.isEmpty());
    }

    @Test
    public void paidPlanStoresItsExpiry() {
        WXAPIFactory.payErrCode = 0;
        int[] codes = {111, 222, 333};
        // Plan codes 111, 222 and 333 map to 720, 4320 and 8640 hours; each expiry must fall
        // between the time before and the time after the answer, plus that span.
        int[] hours = {720, 4320, 8640};
        for (int i = 0; i < codes.length; i++) {
            SendTime.code = codes[i];
            long before = System.currentTimeMillis();
            assertEquals("支付成功", result(payAnswer()));
            long expiry = Long.parseLong(Sdcredsave.readSDcard());
            assertTrue(expiry >= before + hours[i] * HOUR && expiry <= System.currentTimeMillis() + hours[i] * HOUR);
        }
    }

    @Test
    public void failedPaymentStoresNothing() {
        WXAPIFactory.payErrCode = -1;
        SendTime.code = 111;
        assertEquals("支付失败", result(payAnswer()));
        // A failed payment leaves the SD-card value empty.
        assertEquals("", Sdcredsave.readSDcard());
    }

    @Test
    public void unityVipAnswerFollowsTheStoredExpiry() {
        ActivityController<LoadingActivity> game = Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals("0", game.get().setUnityText2(""));
        WXAPIFactory.payErrCode = 0;
        SendTime.code = 111;
        payAnswer();
        // Pausing and resuming makes the game read the stored expiry again; an expiry one second
        // in the past turns the answer back to 0.
        game.pause().resume();
        assertEquals("1", game.get().setUnityText2(""));
        Sdcredsave.writeSDcard(String.valueOf(System.currentTimeMillis() - 1000));
        game.pause().resume();
        assertEquals("0", game.get().setUnityText2(""));
    }
}
