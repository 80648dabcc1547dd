/*
 * Shows the first-run screen from layout dialog_finshys. If the first_open flag read through
 * SharedPreferencesUtil is already false, onCreate instead starts LoadingActivity and finishes.
 * The text views open LinsActivity or YisiActivity, or move on to LoadingActivity, and only
 * txfinsh stores the flag. onActionFinish subscribes to RxBus events that lead to the same three
 * screens.
 */
package com.welnetix.yang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnetix.yang.R;
import com.welnetix.yang.dialog.DialogFinshys;
import com.welnetix.yang.dialog.LinsActivity;
import com.welnetix.yang.dialog.SharedPreferencesUtil;
import com.welnetix.yang.dialog.YisiActivity;
import com.welnetix.yang.rxBus.Postionid;
import com.welnetix.yang.rxBus.RxBus;
import com.welnetix.yang.rxBus.Xukemode;
import com.welnetix.yang.rxBus.Yisimode;

import io.reactivex.functions.Consumer;

public class StartActivity extends Activity {
      private TextView container,txfinsh,txfinsh2,yisi;
    private DialogFinshys dialogFinsh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_finshys);
        // Defaults to true, so a missing key counts as a first launch.
        boolean isFirstOpen = SharedPreferencesUtil.getBoolean(this, "first_open",true);
        if (!isFirstOpen){
            //不是第一次启动
            Intent star = new Intent(StartActivity.this,LoadingActivity.class);
            startActivity(star);
            // finish only marks the activity to close; onCreate carries on and iniview still binds
            // the views.
            finish();
        }
        iniview();


    }

    private void iniview() {
        container= findViewById(R.id.container);
        yisi= findViewById(R.id.yisi);
        txfinsh2= findViewById(R.id.txfinsh2);
        txfinsh= findViewById(R.id.txfinsh);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent acces = new Intent(StartActivity.this, LinsActivity.class);
                startActivity(acces);
            }
        });
        yisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent insi = new Intent(StartActivity.this, YisiActivity.class);
                startActivity(insi);
            }
        });
        // Moves on without storing the flag, so this screen shows again on the next launch.
        txfinsh2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loding2 = new Intent(StartActivity.this,LoadingActivity.class);
                startActivity(loding2);
                finish();
            }
        });
        txfinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored through the application context before finishing; once the flag is false,
                // later launches skip this screen in onCreate.
                SharedPreferencesUtil.putBoolean(getApplicationContext(), "first_open",false);
                Intent loding = new Intent(StartActivity.this,LoadingActivity.class);
                startActivity(loding);
                finish();
            }
        });
    }

    /**
     * Each call adds three more subscriptions on the default RxBus. A Xukemode event opens
     * LinsActivity, a Yisimode event opens YisiActivity, and a Postionid event opens
     * LoadingActivity and finishes this screen.
     */
    public void onActionFinish() {
        RxBus.getDefault().toObservable(Xukemode.class).subscribe(new Consumer<Xukemode>() {
            @Override
            public void accept(Xukemode xukemode) throws Exception {
                if (xukemode != null){
                    // The intent is built from the application context, but startActivity runs on
                    // this activity.
                    Intent acces = new Intent(getApplication(), LinsActivity.class);
                    startActivity(acces);
                }
            }
        });
        RxBus.getDefault().toObservable(Yisimode.class).subscribe(new Consumer<Yisimode>() {
            @Override
            public void accept(Yisimode yisimode) throws Exception {
                if (yisimode != null){
                    Intent insi = new Intent(getApplication(), YisiActivity.class);
                    startActivity(insi);
                }
            }
        });
        RxBus.getDefault().toObservable(Postionid.class).subscribe(new Consumer<Postionid>() {
            @Override
            public void accept(Postionid postionid) throws Exception {
                if (postionid != null){
                    Intent star = new Intent(getApplication(),LoadingActivity.class);
                    startActivity(star);
                    finish();

                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
