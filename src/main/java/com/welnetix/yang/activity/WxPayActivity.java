/*
 * Turns the order id and yuan price passed in the intent into a WeChat Pay app payment. onCreate
 * registers the app with the WeChat API and starts a worker thread. There placeOrder builds and
 * signs the unified-order fields, posts them as XML through post, and hands the answer back to the
 * UI thread. If the answer has a prepay_id, the order is recorded in WeixinPayModel and sendPayReq
 * signs and sends the client request; any other answer shows return_msg as a toast. Either way the
 * activity then finishes.
 */
package com.welnetix.yang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.Toast;

import com.welnetix.yang.Model.WEIXINPAYORDER;
import com.welnetix.yang.Model.WeixinPayModel;
import com.welnetix.yang.util.WXID;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Places the WeChat Pay order for the extras "orderid" and "manly" (the price in yuan) with the
 * unified-order server, then sends the PayReq to WeChat and finishes.
 */
public class WxPayActivity extends Activity {
    /**
     * The system property that points the unified-order address away from WeChat Pay's own.
     */
    public static final String UNIFIED_ORDER_URL = "wxpay.unifiedorder.url";
    /**
     * Created and registered in onCreate; sendPayReq uses it, so it may only run after onCreate.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXID.APP_ID);
        api.registerApp(WXID.APP_ID);
        final String orderid = getIntent().getStringExtra("orderid");
        final String money = getIntent().getStringExtra("manly");
        // 网络请求不能在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                placeOrder(orderid, money);
            }
        }).start();
    }

    /**
     * Runs on the worker thread; answer ends up holding either the server's fields or a single
     * error entry, and only the final UI step is posted back.
     */
    private void placeOrder(final String orderid, final String money) {
        Map<String, String> answer;
        try {
            // A TreeMap keeps the fields in name order, which is also the order post writes the
            // XML elements in.
            Map<String, String> order = new TreeMap<>();
            order.put("appid", WXID.APP_ID);
            order.put("mch_id", WXID.MCH_ID);
            order.put("nonce_str", nonce());
            order.put("body", "VIP会员");
            order.put("out_trade_no", orderid);
            // 金额单位为分
            order.put("total_fee", new BigDecimal(money).movePointRight(2).toBigInteger().toString());
            order.put("spbill_create_ip", "127.0.0.1");
            order.put("notify_url", WXID.NOTIFY_URL);
            order.put("trade_type", "APP");
            // The sign must be put last: it covers every field added so far and does not include
            // itself.
            order.put("sign", sign(order));
            // The system property lets tests aim the request at a local server; when it is unset,
            // the WeChat Pay endpoint is used.
            answer = post(System.getProperty(UNIFIED_ORDER_URL, "https://api.mch.weixin.qq.com/pay/unifiedorder"), order);
        } catch (IOException | XmlPullParserException | NumberFormatException e) {
            // The exception text stands in as return_msg, so failures take the same toast path as
            // a refused order.
            answer = Collections.singletonMap("return_msg", e.toString());
        }
        // A missing prepay_id is the failure signal, whatever else the answer holds.
        final String prepayId = answer.get("prepay_id");
        final String returnMsg = answer.get("return_msg");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (prepayId == null) {
                    Toast.makeText(WxPayActivity.this, returnMsg, Toast.LENGTH_SHORT).show();
                } else {
                    // The order is recorded before the request is sent, under the same orderid and
                    // money strings the intent carried.
                    WeixinPayModel.getInstance().weixinpayorders.add(new WEIXINPAYORDER(orderid, money, prepayId));
                    sendPayReq(prepayId);
                }
                finish();
            }
        });
    }

    /**
     * The client request is signed separately from the order, with its own nonce, a timestamp in
     * seconds and its own lowercase field names.
     */
    private void sendPayReq(String prepayId) {
        PayReq req = new PayReq();
        req.appId = WXID.APP_ID;
        req.partnerId = WXID.MCH_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> fields = new HashMap<>();
        fields.put("appid", req.appId);
        fields.put("partnerid", req.partnerId);
        fields.put("prepayid", req.prepayId);
        fields.put("package", req.packageValue);
        fields.put("noncestr", req.nonceStr);
        fields.put("timestamp", req.timeStamp);
        // sign sorts the fields itself, so a HashMap is enough here.
        req.sign = sign(fields);
        api.sendReq(req);
    }

    private static String nonce() {
        // A random UUID with its hyphens removed gives 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Upper-case hex MD5 of the non-empty fields sorted by name as k=v joined by &, then &key= and
     * the API key.
     */
    private static String sign(Map<String, String> fields) {
        StringBuilder signed = new StringBuilder();
        // Copying into a TreeMap sorts by key even when the caller passes a HashMap; fields with
        // empty or null values are left out of the signed text.
        for (Map.Entry<String, String> field : new TreeMap<>(fields).entrySet()) {
            if (!TextUtils.isEmpty(field.getValue())) {
                signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        signed.append("key=").append(WXID.API_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032X left-pads with zeros, so a digest
            // starting with a zero byte still gives 32 characters.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts the fields as WeChat Pay's XML and returns the answer's fields.
     */
    private static Map<String, String> post(String url, Map<String, String> fields)
            throws IOException, XmlPullParserException {
        StringBuilder xml = new StringBuilder("<xml>");
        // Elements follow the map's iteration order; with placeOrder's TreeMap that is name order.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            xml.append('<').append(field.getKey()).append('>').append(field.getValue())
                    .append("</").append(field.getKey()).append('>');
        }
        xml.append("</xml>");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
            // The body is written and closed before getInputStream, which sends the request and
            // reads the reply.
            out.close();
            Map<String, String> answer = new HashMap<>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(connection.getInputStream(), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Depth 2 means the direct children of the root element; nextText reads each
                // child's text into the answer map.
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                    answer.put(parser.getName(), parser.nextText());
                }
            }
            return answer;
        } finally {
            // Runs in finally, so the connection is released even when writing or parsing throws.
            connection.disconnect();
        }
    }
}
