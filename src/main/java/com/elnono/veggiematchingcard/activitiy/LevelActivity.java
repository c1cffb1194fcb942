/*
 * Level picker that binds 40 numbered text views and 40 lock icons, styles and sizes them, and
 * lets each unlocked number start PlayingActivity. onCreate finds the views by name, applies the
 * font and scaled layout, starts a banner ad load, then locks every level and unlocks the first
 * PreferenceManager.getLevel() of them. onResume repeats only the unlock step, so levels won in a
 * game open up when the player returns. The ad view is paused, resumed and destroyed along with
 * this activity.
 */
package com.elnono.veggiematchingcard.activitiy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elnono.veggiematchingcard.R;
import com.elnono.veggiematchingcard.utills.AdLayoutHelper;
import com.elnono.veggiematchingcard.utills.AppHelper;
import com.elnono.veggiematchingcard.utills.PreferenceManager;
import com.elnono.veggiematchingcard.utills.ScreenScaler;

/**
 * Grid of 40 levels, unlocked up to the saved level count; levels 21 and up start in hard mode.
 */
public class LevelActivity extends Activity implements View.OnClickListener {
    /**
     * Index i holds level i+1 and lockIcons runs in parallel. PreferenceManager.getLevel() must
     * not exceed 40, or the unlock loops run past the arrays.
     */
    TextView[] levelTexts = new TextView[40];
    ImageView lockIcons[] = new ImageView[40];
    private AdView adView;
    int currentLevel = 0;
    boolean isHard = false;

    private void applyTextStyle() {
        for (int i = 0; i < levelTexts.length; i++) {
            levelTexts[i].setTypeface(DashbordActivity.typeface);
            // The size is given in raw pixels because scaleX already yields a screen-scaled pixel
            // value; a density-based unit would scale it a second time.
            levelTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ScreenScaler.getInstance().scaleX(50));
        }
    }

    private void layoutLevelViews() {
        // A single scale call sets the 120x120 cell size that every text and lock in the loop
        // reads.
        ScreenScaler.getInstance().scale(120, 120);
        for (int i = 0; i < levelTexts.length; i++) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) levelTexts[i]
                    .getLayoutParams();
            layoutParams.height = ScreenScaler.getInstance().scaledHeight;
            layoutParams.width = ScreenScaler.getInstance().scaledWidth;
            layoutParams.topMargin = ScreenScaler.getInstance().scaleY(20);
            // Indices 0, 5, 10 and so on up to 35 start each group of five and get no left margin,
            // while the rest get a scaled 20 gap. For example, i = 7 gets 20 and i = 10 gets 0.
            if (i == 0 || i == 5 || i == 10 || i == 15 || i == 20 || i == 25
                    || i == 30 || i == 35) {
                layoutParams.leftMargin = ScreenScaler.getInstance().scaleX(0);
            } else {
                layoutParams.leftMargin = ScreenScaler.getInstance().scaleX(20);
            }
            // Each lock icon gets the same size and margins as its level number.
            FrameLayout.LayoutParams lockLayoutParams = (FrameLayout.LayoutParams) lockIcons[i].getLayoutParams();
            lockLayoutParams.height = ScreenScaler.getInstance().scaledHeight;
            lockLayoutParams.width = ScreenScaler.getInstance().scaledWidth;
            lockLayoutParams.topMargin = ScreenScaler.getInstance().scaleY(20);
            if (i == 0 || i == 5 || i == 10 || i == 15 || i == 20 || i == 25
                    || i == 30 || i == 35) {
                lockLayoutParams.leftMargin = ScreenScaler.getInstance().scaleX(0);
            } else {
                lockLayoutParams.leftMargin = ScreenScaler.getInstance().scaleX(20);
            }
        }
    }

    private void updateLevelStates() {
        for (int i = 0; i < levelTexts.length; i++) {
            levelTexts[i].setOnClickListener(this);
            // Listeners are set on all 40 views, but a disabled view ignores taps, so only
            // unlocked levels respond.
            levelTexts[i].setEnabled(false);
            lockIcons[i].setVisibility(View.VISIBLE);
        }
        // Unlocks the first getLevel() entries. With a saved level of 3, levels 1 to 3 open and
        // levels 4 to 40 stay locked.
        for (int i = 0; i < PreferenceManager.getLevel(); i++) {
            levelTexts[i].setEnabled(true);
            lockIcons[i].setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < levelTexts.length; i++) {
            if (v == levelTexts[i]) {
                AppHelper.init(this);
                AppHelper.playClickSound();
                boolean isHard = false;
                // Indices 20 to 39 are hard. For example, tapping index 24 sends Level 25 with
                // ISHARD true, and index 5 sends Level 6 with ISHARD false.
                if (i >= 20) {
                    isHard = true;
                }
                currentLevel = i;
                this.isHard = isHard;
                Intent playIntent = new Intent(
                        LevelActivity.this,
                        PlayingActivity.class);
                playIntent.putExtra("Level", i + 1);
                playIntent.putExtra("ISHARD", isHard);
                startActivity(playIntent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        for (int i = 0; i < levelTexts.length; i++) {
            // Views are looked up by the names ivlevel0 to ivlevel39 and ivlock0 to ivlock39, so
            // the layout must define all 80 of them for every slot to be filled.
            int id = getResources().getIdentifier("ivlevel" + i, "id",
                    getPackageName());
            levelTexts[i] = findViewById(id);

            int id_lock = getResources().getIdentifier("ivlock" + i, "id",
                    getPackageName());
            lockIcons[i] = findViewById(id_lock);

        }
        applyTextStyle();
        layoutLevelViews();

        final RelativeLayout adContainer = findViewById(R.id.rlAdView);
        adView = findViewById(R.id.adView);

        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // If the ad fails to load, the container holding it is handed to AdLayoutHelper.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLayoutHelper.handleAdFailure(LevelActivity.this, adContainer);
            }
        });
        updateLevelStates();

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) adView.resume();
        super.onResume();
        // This step only unlocks: nothing is locked again here, and the listeners set in onCreate
        // stay in place.
        for (int i = 0; i < PreferenceManager.getLevel(); i++) {
            levelTexts[i].setEnabled(true);
            lockIcons[i].setVisibility(View.GONE);
        }
    }

}
