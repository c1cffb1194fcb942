/*
 * Splash screen that stores the display's pixel size in ScreenScaler and opens the dashboard after
 * one second. The size is stored during onCreate, before the delayed task can run on the same
 * thread, so later screens scale against it.
 */
package com.elnono.veggiematchingcard.activitiy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.elnono.veggiematchingcard.R;
import com.elnono.veggiematchingcard.utills.ScreenScaler;

public class SplashActivity extends Activity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(SplashActivity.this, DashbordActivity.class);
                startActivity(i);
                finish();

            }
        }, 1000L);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        ScreenScaler.getInstance().screenHeight = displayMetrics.heightPixels;
        ScreenScaler.getInstance().screenWidth = displayMetrics.widthPixels;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending task so that a splash screen closed early does not still open the
        // dashboard.
        handler.removeCallbacksAndMessages(null);
    }
}
