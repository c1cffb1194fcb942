/*
 * Main menu screen that shows the saved high score and level, opens the level grid or a share
 * sheet, toggles sound, and asks for confirmation before leaving. onCreate loads the custom font
 * into the static typeface that LevelActivity later reads, so this screen must be created first.
 * onResume reads both values from PreferenceManager again each time the screen comes back to the
 * front. The dialog's sizes come from ScreenScaler, and scaledWidth and scaledHeight are read
 * straight after each scale call, before the next one.
 */
package com.elnono.veggiematchingcard.activitiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnono.veggiematchingcard.R;
import com.elnono.veggiematchingcard.utills.AppHelper;
import com.elnono.veggiematchingcard.utills.PreferenceManager;
import com.elnono.veggiematchingcard.utills.ScreenScaler;

public class DashbordActivity extends Activity implements View.OnClickListener {
    /**
     * Static so LevelActivity can style its level numbers with the same font; it stays null until
     * onCreate here has run.
     */
    public static Typeface typeface;
    private TextView highScoreText, levelValueText;
    private ImageView shareButton;
    private Button playButton;
    private CheckBox soundCheckBox;

    @Override
    public void onBackPressed() {

        // A new non-cancelable exit dialog is built on each Back press, so only its two image
        // buttons can close it and Back itself does not dismiss it.
        final Dialog dialog = new Dialog(this, R.style.MyDialogTheme);
        dialog.setContentView(R.layout.exitconform);
        dialog.setCancelable(false);

        LinearLayout llmain = dialog.findViewById(R.id.llmainbackexit);
        TextView title = dialog.findViewById(R.id.titleexit);
        LinearLayout llbuttons = dialog.findViewById(R.id.llbuttonexit);

        ImageView ivreplay = dialog.findViewById(R.id.ivreplayexit);
        ivreplay.setBackgroundResource(R.drawable.close_exit);

        ImageView ivnext = dialog.findViewById(R.id.ivnextexit);
        ivnext.setBackgroundResource(R.drawable.ok_exit);

        // The outer panel is a 600x500 box in ScreenScaler units, and the title is shifted up by a
        // scaled 40 through a negative top margin.
        ScreenScaler.getInstance().scale(600, 500);
        FrameLayout.LayoutParams layoutparamsmain = (FrameLayout.LayoutParams) llmain.getLayoutParams();
        layoutparamsmain.height = ScreenScaler.getInstance().scaledHeight;
        layoutparamsmain.width = ScreenScaler.getInstance().scaledWidth;

        LinearLayout.LayoutParams layoutparamstitle = (LinearLayout.LayoutParams) title.getLayoutParams();
        layoutparamstitle.topMargin = ScreenScaler.getInstance().scaleY(-40);

        // The button row is 400x200 and sits a scaled 220 below the top of its frame.
        ScreenScaler.getInstance().scale(400, 200);
        FrameLayout.LayoutParams layoutparamslinearbutton = (FrameLayout.LayoutParams) llbuttons.getLayoutParams();
        layoutparamslinearbutton.height = ScreenScaler.getInstance().scaledHeight;
        layoutparamslinearbutton.width = ScreenScaler.getInstance().scaledWidth;
        layoutparamslinearbutton.topMargin = ScreenScaler.getInstance().scaleY(220);

        ScreenScaler.getInstance().scale(100, 100);
        LinearLayout.LayoutParams layoutparamsreplay = (LinearLayout.LayoutParams) ivreplay.getLayoutParams();
        layoutparamsreplay.height = ScreenScaler.getInstance().scaledHeight;
        layoutparamsreplay.width = ScreenScaler.getInstance().scaledWidth;

        // Both buttons are 100x100, and the OK button gets a scaled 100 left margin to space it
        // from the close button.
        ScreenScaler.getInstance().scale(100, 100);
        LinearLayout.LayoutParams layoutparamsnext = (LinearLayout.LayoutParams) ivnext.getLayoutParams();
        layoutparamsnext.height = ScreenScaler.getInstance().scaledHeight;
        layoutparamsnext.width = ScreenScaler.getInstance().scaledWidth;
        layoutparamsnext.leftMargin = ScreenScaler.getInstance().scaleX(100);

        // The close button only dismisses the dialog, so the menu stays open.
        ivreplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.init(getApplicationContext());
                AppHelper.playClickSound();

                dialog.dismiss();

            }
        });



        // The OK button finishes this activity and then dismisses the dialog.
        ivnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppHelper.init(getApplicationContext());
                AppHelper.playClickSound();

                finish();

                dialog.dismiss();
            }
        });

        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            // Showing a dialog on an activity that is already finishing can fail with a bad window
            // token, so the dialog is shown only while the activity is still alive.
            if (!isFinishing()) {
                dialog.show();

            }
        }

    }

    @Override
    public void onClick(View v) {
        AppHelper.init(this);
        AppHelper.playClickSound();

        // The activity is the listener for both the play and share views and tells them apart by
        // reference.
        if (v == playButton) {
            Intent levelIntent = new Intent(this, LevelActivity.class);
            startActivity(levelIntent);
        } else if (v == shareButton) {
            // Sends plain text that holds a store link built from this app's package name, and the
            // system picks the app that receives it.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);

            String app_package_name = getPackageName();

            share.putExtra(Intent.EXTRA_TEXT, "Hey check out my game at: https://play.google.com/store/apps/details?id=" + app_package_name);
            share.setType("text/plain");
            startActivity(share);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppHelper.init(this);
        setContentView(R.layout.activity_dashboard_1);

        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/SORRY_SORRY.ttf");

        playButton = findViewById(R.id.btn_Play);
        levelValueText = findViewById(R.id.txtLevelValue);
        levelValueText.setTypeface(typeface);

        highScoreText = findViewById(R.id.txtHighScoreValue);
        highScoreText.setTypeface(typeface);

        shareButton = findViewById(R.id.btn_share);
        soundCheckBox = findViewById(R.id.chk_sound);

        playButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // The saved state is applied before the listener is attached, so this first setChecked
        // plays no click sound and writes nothing back to preferences.
        soundCheckBox.setChecked(PreferenceManager.isSoundEnabled());
        soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                AppHelper.init(DashbordActivity.this);
                AppHelper.playClickSound();
                PreferenceManager.setSoundEnabled(isChecked);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Joining with an empty string hands setText a String, so the value shows as text. It is
        // refreshed here rather than in onCreate so a score or level earned in a game is shown on
        // return.
        highScoreText.setText("" + PreferenceManager.getHighScore());
        levelValueText.setText("" + PreferenceManager.getLevel());
    }
}
