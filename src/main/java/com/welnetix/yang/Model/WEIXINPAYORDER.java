package com.welnetix.yang.Model;

/**
 * A WeChat Pay order placed with the unified-order server.
 */
public class WEIXINPAYORDER {
    public String orderid;
    public String money;
    public String prepay_id;

    public WEIXINPAYORDER(String orderid, String money, String prepay_id) {
        this.orderid = orderid;
        this.money = money;
        this.prepay_id = prepay_id;
    }
}
