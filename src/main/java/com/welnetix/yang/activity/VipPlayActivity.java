/*
 * Full-screen screen with three plan buttons. Each button writes a code to SendTime.code and a
 * price string to SendMoney.money, then shows one shared DialogPay. The top image and Back both
 * start LoadingActivity instead of closing this screen.
 */
package com.welnetix.yang.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnetix.yang.R;
import com.welnetix.yang.dialog.DialogPay;
import com.welnetix.yang.util.DisplayUtil;
import com.welnetix.yang.util.SendMoney;
import com.welnetix.yang.util.SendTime;

public class VipPlayActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout lisemester,thebtu;
    private LinearLayout twobtu;
    private DialogPay dialogPay;

    private ImageView iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is only applied from KitKat up; older levels keep the status bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            View decorView = getWindow().getDecorView();

            int option = View.SYSTEM_UI_FLAG_FULLSCREEN;

            decorView.setSystemUiVisibility(option);

        }
        setContentView(R.layout.activity_vipplay);
        // One dialog, 240 dp high in pixels, is reused for all three plans.
        dialogPay = new DialogPay(DisplayUtil.dip2px(this, 240),this);
        initView();
    }

    private void initView() {

        lisemester=findViewById(R.id.semester);
        lisemester.setOnClickListener(this);
        twobtu= findViewById(R.id.twobtu);
        twobtu.setOnClickListener(this);
        thebtu= findViewById(R.id.thebtu);
        thebtu.setOnClickListener(this);
        iv= findViewById(R.id.pub_top_share);
        iv.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.semester:
                // These static values are set before show and stay until another plan overwrites
                // them; for this button they are code 111 with price "1.99".
                SendTime.code=111;
                SendMoney.money="1.99";
                dialogPay.show();


                break;
            case R.id.twobtu:
                SendTime.code=222;
                SendMoney.money="11.99";
                dialogPay.show();


                break;
            case R.id.thebtu:
                SendTime.code=333;
                SendMoney.money="29.99";
                dialogPay.show();

                break;
            case R.id.pub_top_share:
                // Pushes a new LoadingActivity while this activity stays on the back stack.
                Intent lod = new Intent(this, LoadingActivity.class);
                startActivity(lod);
                break;
        }
    }

    @Override
    public void onBackPressed() {

        Intent lod = new Intent(this, LoadingActivity.class);
        startActivity(lod);
    }
}
