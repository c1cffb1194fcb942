/*
 * Drives the real screens end to end under Robolectric. Each test starts at a dashboard reached
 * through StartApp.afterSplash, clicks views, and builds the next activity itself from the intent
 * that was started. The game tests read PlayingActivity's package fields to learn which cards
 * match, and then click cards to win, to miss, or to check the scoring, the saved level and the
 * high score.
 */
package com.elnono.veggiematchingcard.activitiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnono.veggiematchingcard.R;
import com.elnono.veggiematchingcard.StartApp;
import com.elnono.veggiematchingcard.utills.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The jobs, as the app joins its screens, on the 320 by 470 screen here. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private DashbordActivity dashboard;

    @Before
    public void start() throws Exception {
        // Robolectric resets preferences between tests, so each test starts at level 1 with a high
        // score of 0.
        dashboard = (DashbordActivity) StartApp.afterSplash();
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        // A click only records the intent it starts; callers must build the next activity
        // themselves.
        return shadowOf(activity).getNextStartedActivity();
    }

    private ActivityController<LevelActivity> levelSelect() {
        Intent play = click(dashboard, dashboard.findViewById(R.id.btn_Play));
        assertEquals(LevelActivity.class.getName(), play.getComponent().getClassName());
        return Robolectric.buildActivity(LevelActivity.class, play).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashLeavesAfterOneSecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void shareSendsStoreLink() {
        Intent share = click(dashboard, dashboard.findViewById(R.id.btn_share));
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.elnono.veggiematchingcard"));
    }

    @Test
    public void backOpensScaledExitDialogWhoseButtonsCloseItOrTheDashboard() {
        dashboard.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(183, dialog.findViewById(R.id.llmainbackexit).getLayoutParams().height);
        dialog.findViewById(R.id.ivreplayexit).performClick();
        // The replay button only closes the dialog; the dashboard stays open.
        assertFalse(dialog.isShowing() || dashboard.isFinishing());

        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivnextexit).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void levelSelectOpensSavedLevelsInScaledCellsAndHidesEmptyBanner() {
        PreferenceManager.setLevel(3);
        ActivityController<LevelActivity> controller = levelSelect();
        LevelActivity levels = controller.get();
        // With 3 levels saved, indexes 0 to 2 are open and index 3 is the first locked one.
        assertEquals(View.GONE, levels.lockIcons[2].getVisibility());
        assertFalse(levels.levelTexts[3].isEnabled());
        assertEquals(53, levels.lockIcons[7].getLayoutParams().width);
        // The stub AdView's posted no-fill answer has already run by now, which is why the banner
        // container is hidden.
        assertEquals(View.GONE, levels.findViewById(R.id.rlAdView).getVisibility());
        // Takes the screen through the rest of its lifecycle, which must finish without throwing.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void openLevelStartsGameHardFromLevel21() {
        PreferenceManager.setLevel(40);
        LevelActivity levels = levelSelect().get();
        // Level 20, at index 19, is still easy; the default of true would show through if the
        // extra were missing.
        assertFalse(click(levels, levels.levelTexts[19]).getBooleanExtra("ISHARD", true));
        Intent game = click(levels, levels.levelTexts[20]);
        assertTrue(game.getIntExtra("Level", 0) == 21 && game.getBooleanExtra("ISHARD", false));
    }

    // A face-down card other than the given one, with the same face or not.
    private static int find(PlayingActivity game, int card, boolean same) {
        for (int i = 0; i < game.cardCount; i++) {
            // Only face-down cards count, so a matched card, or a missed one still waiting, is
            // never picked.
            if (i != card && !game.faceUp[i] && game.faces.get(i).equals(game.faces.get(card)) == same) {
                return i;
            }
        }
        throw new AssertionError("no such card");
    }

    private static void win(PlayingActivity game) {
        for (int i = 0; i < game.cardCount; i++) {
            // A card's partner is clicked straight after it, so the loop later skips the partner
            // as face up; each pass scores a match and never a miss.
            if (!game.faceUp[i]) {
                game.cards[i].performClick();
                game.cards[find(game, i, true)].performClick();
            }
        }
    }

    @Test
    public void wonGameOpensNextLevelAndSetsHighScoreOnDashboard() throws Exception {
        assertEquals("1 0", text(dashboard, R.id.txtLevelValue) + " " + text(dashboard, R.id.txtHighScoreValue));
        ActivityController<LevelActivity> levels = levelSelect();
        // Tapping level 1 passes Level 1 without ISHARD, so the game is easy and its third row is
        // hidden.
        PlayingActivity game = (PlayingActivity) StartApp.startActivity(click(levels.get(), levels.get().levelTexts[0]));
        assertEquals(View.GONE, game.findViewById(R.id.llrow3).getVisibility());
        win(game);
        // Six matches at 10 each with no misses give 60.
        assertEquals("Level 1 done! Score: 60", ShadowToast.getTextOfLatestToast());
        // The level screen has to pass through resume before it shows the newly saved level.
        levels.pause().resume();
        assertTrue(levels.get().levelTexts[1].isEnabled());
        // Pausing and resuming makes the dashboard read the saved level and high score again, now
        // 2 and 60.
        dashboard.onPause();
        dashboard.onResume();
        assertEquals("2 60", text(dashboard, R.id.txtLevelValue) + " " + text(dashboard, R.id.txtHighScoreValue));
    }

    @Test
    public void missTurnsBothBackAndCostsTwoButNeverBelowZero() throws Exception {
        PlayingActivity game = (PlayingActivity) StartApp.startActivity(new Intent(dashboard, PlayingActivity.class));
        // Both cards are chosen before any tap: one that doesn't match card 0, and card 0's
        // partner.
        int miss = find(game, 0, false);
        int pair = find(game, 0, true);
        game.cards[0].performClick();
        // A miss from 0 leaves the score at 0, and both cards wait face up.
        game.cards[miss].performClick();
        // This tap comes during the 800 ms wait, so it is ignored and the card stays face down.
        game.cards[pair].performClick();
        // Runs the delayed flip back, which lets taps through again.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertFalse(game.faceUp[0] || game.faceUp[miss] || game.faceUp[pair]);
        game.cards[0].performClick();
        // A match, so the score is now 10.
        game.cards[pair].performClick();
        game.cards[miss].performClick();
        // A second miss takes the score to 8, which is 10 minus 2.
        game.cards[find(game, miss, false)].performClick();
        assertEquals("Level 1   Score: 8", text(game, R.id.txtScore));
    }

    @Test
    public void lastHardLevelKeepsBetterHighScoreAndNeverOpensPast40() throws Exception {
        PreferenceManager.setLevel(40);
        // One hard level scores at most 80 (8 pairs), so the saved 500 must stay.
        PreferenceManager.setHighScore(500);
        PlayingActivity game = (PlayingActivity) StartApp.startActivity(new Intent(dashboard, PlayingActivity.class)
                .putExtra("Level", 40).putExtra("ISHARD", true));
        assertEquals(View.VISIBLE, game.findViewById(R.id.llrow3).getVisibility());
        win(game);
        // Winning level 40 would save 41 without the cap.
        assertEquals(40, PreferenceManager.getLevel());
        assertEquals(500, PreferenceManager.getHighScore());
    }
}
