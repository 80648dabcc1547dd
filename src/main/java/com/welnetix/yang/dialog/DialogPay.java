/*
 * Payment picker built from the dialog_sos layout. The Alipay and WeChat image buttons act as a
 * radio pair through their selected state, with WeChat preselected in init. The order button asks
 * getCheckBtns which button is selected. For WeChat it starts WxPayActivity with a timestamp order
 * id and the amount in SendMoney.money, then dismisses. The cancel button just dismisses.
 */
package com.welnetix.yang.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welnetix.yang.R;
import com.welnetix.yang.activity.WxPayActivity;
import com.welnetix.yang.util.DisplayUtil;
import com.welnetix.yang.util.SendMoney;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogPay extends DialogBottom implements View.OnClickListener {
    String item = "";
    TextView dialog_buttom_check_cancel_btn;
    TextView order_btu;
    private ImageButton ib_alipay;
    private ImageButton ib_weixin;
    private int selectPositionId;

    /**
     * List order fixes the search order in getCheckBtns, so Alipay is checked before WeChat.
     */
    private List<ImageButton> checkBtns = new ArrayList<>();
    public DialogPay(int height, Context context) {
        super(height, context);

        init(mContext);
    }

    public DialogPay(Context context) {
        this(WRAP_CONTENT, context);
    }

    @SuppressLint("ResourceType")
    protected void init(Context context) {
        setContentView(R.layout.dialog_sos);

        dialog_buttom_check_cancel_btn = findViewById(R.id.dialog_buttom_check_cancel_btn);
        order_btu = findViewById(R.id.order_btu);
        dialog_buttom_check_cancel_btn.setOnClickListener(this);
        order_btu.setOnClickListener(this);

        ib_weixin = findViewById(R.id.ib_weixin);
        ib_weixin.setOnClickListener(this);
        ib_alipay = findViewById(R.id.ib_alipay);
        ib_alipay.setOnClickListener(this);

        //这个控件 是否 选中
        checkBtns.add(ib_alipay);
        checkBtns.add(ib_weixin);

        // Preselecting means getCheckBtns finds a selection even if the user taps order without
        // choosing a method.
        ib_weixin.setSelected(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public static DialogPay get240BottomCheckOptionsDialog(Context context, DialogBottom.SelectOptionListener listener) {    // 240
        int height = DisplayUtil.dip2px(context, 240);
        DialogPay checkDialog = new DialogPay(height, context);

        checkDialog.setSelectOptionListener(listener);

        return checkDialog;
    }

    public static DialogPay get240BottomCheckOptionsDialog(Context context, String[] items, DialogBottom.SelectOptionListener listener) {    // 240dp
        return  get240BottomCheckOptionsDialog(context, listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_buttom_check_cancel_btn:
                dismiss();
                break;
            case R.id.ib_alipay:
                changeCheckBtns(v);
                break;
            case R.id.ib_weixin:
                changeCheckBtns(v);
                break;
            case R.id.order_btu:
                payMent();
                break;
        }
    }

    private void payMent() {
        // This is the resource id of the selected button, or 0 if none is selected; with 0 neither
        // branch runs and the dialog stays open.
        int id = getCheckBtns();
        if (id == R.id.ib_alipay) {
            // Alipay is not handled
        } else if (id == R.id.ib_weixin) {
            wxplay();
            // Runs even when wxplay started nothing because SendMoney.money was null, so the
            // dialog closes either way.
            dismiss();
        }
    }

    private void changeCheckBtns(View clickView){
        // Tapping either button selects it and clears the other; tapping the one already selected
        // keeps it selected, since the match is by reference.
        selectPositionId=clickView.getId();
        for (ImageButton tempBtn : checkBtns) {
            tempBtn.setSelected(clickView == tempBtn);
        }
    }

    public  int getCheckBtns(){
        // Returns the id of the first selected button, scanning Alipay and then WeChat.
        for(ImageButton tempBtn : checkBtns){
            if(tempBtn.isSelected()){
                return tempBtn.getId();
            }
        }
        return 0;
    }

    ///wxpay
    private void wxplay(){
        // The order id is the current time in milliseconds, so two orders in the same millisecond
        // get the same id.
        String order_id = String.valueOf(new Date().getTime());
        // Payment starts only once SendMoney.money is set; WxPayActivity receives the id under
        // "orderid" and the amount under "manly".
        if(order_id != null && SendMoney.money != null){
            Intent intent = new Intent(mContext,WxPayActivity.class);
            intent.putExtra("orderid", order_id);
            intent.putExtra("manly", SendMoney.money);
            mContext.startActivity(intent);
        }
    }
}
