/*
 * Runs one level of the memory game. onCreate builds a shuffled list of face drawables, two of
 * each, and sizes and wires the card views. Each tap goes through onClick to turnUp, which holds
 * the first card of a turn and compares the second against it. A missed pair flips back after a
 * delay, and taps are blocked until then. When every pair is found, turnUp saves progress through
 * PreferenceManager and closes the screen.
 */
package com.elnono.veggiematchingcard.activitiy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnono.veggiematchingcard.R;
import com.elnono.veggiematchingcard.utills.AppHelper;
import com.elnono.veggiematchingcard.utills.PreferenceManager;
import com.elnono.veggiematchingcard.utills.ScreenScaler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One level: face-down veggie cards in pairs; finding every pair opens the next level.
 */
public class PlayingActivity extends Activity implements View.OnClickListener {
    /**
     * All 16 views are set up even on an easy level, but only the first cardCount take part in
     * play, because onClick and turnUp look no further.
     */
    ImageView[] cards = new ImageView[16];
    List<Integer> faces = new ArrayList<Integer>();
    boolean[] faceUp = new boolean[16];
    int level, cardCount, score, pairsFound;
    // The lone face-up card of the current turn, or -1.
    int firstCard = -1;
    // Set while a missed pair waits to turn back; taps are ignored until then.
    boolean waiting = false;
    private TextView scoreText;

    @Override
    public void onClick(View v) {
        for (int i = 0; i < cardCount; i++) {
            // A tap on a face-up card, or any tap while a miss waits to turn back, does nothing,
            // so a matched card can never be counted twice.
            if (v == cards[i] && !waiting && !faceUp[i]) {
                // init must run before playClickSound, which reads the saved sound setting through
                // the context that init keeps.
                AppHelper.init(this);
                AppHelper.playClickSound();
                turnUp(i);
            }
        }
    }

    private void turnUp(final int card) {
        faceUp[card] = true;
        cards[card].setImageResource(faces.get(card));
        if (firstCard < 0) {
            firstCard = card;
            return;
        }
        final int other = firstCard;
        firstCard = -1;
        if (faces.get(other).equals(faces.get(card))) {
            score += 10;
            pairsFound++;
        } else {
            // A miss costs 2, but the score never drops below 0: from 0 it stays 0, and from 10 it
            // becomes 8.
            score = Math.max(0, score - 2);
            waiting = true;
            // The flip back runs on this thread after 800 ms and clears both faceUp flags and
            // waiting in one step, which unblocks taps.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    faceUp[card] = faceUp[other] = waiting = false;
                    cards[card].setImageResource(R.drawable.card_back);
                    cards[other].setImageResource(R.drawable.card_back);
                }
            }, 800L);
        }
        showScore();
        // Easy levels end at 6 pairs and hard ones at 8; each match scores 10, so an easy game
        // with no misses ends on 60.
        if (pairsFound == cardCount / 2) {
            // The saved level is the count of open levels, and there are only 40.
            if (level + 1 > PreferenceManager.getLevel()) {
                // Replaying an older level never lowers the saved count, and winning level 40
                // keeps it at 40.
                PreferenceManager.setLevel(Math.min(level + 1, 40));
            }
            if (score > PreferenceManager.getHighScore()) {
                PreferenceManager.setHighScore(score);
            }
            Toast.makeText(this, "Level " + level + " done! Score: " + score, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        level = getIntent().getIntExtra("Level", 1);
        boolean isHard = getIntent().getBooleanExtra("ISHARD", false);
        cardCount = isHard ? 16 : 12;
        findViewById(R.id.llrow3).setVisibility(isHard ? View.VISIBLE : View.GONE);

        for (int i = 0; i < cardCount; i++) {
            // i / 2 gives each face to two cards: cards 0 and 1 get veggie0 and cards 10 and 11
            // get veggie5, so hard levels also need veggie6 and veggie7.
            faces.add(getResources().getIdentifier("veggie" + i / 2, "drawable", getPackageName()));
        }
        Collections.shuffle(faces);

        ScreenScaler.getInstance().scale(150, 150);
        for (int i = 0; i < cards.length; i++) {
            // Cards are looked up by name as ivcard0..ivcard15.
            int id = getResources().getIdentifier("ivcard" + i, "id", getPackageName());
            cards[i] = findViewById(id);
            ViewGroup.LayoutParams layoutParams = cards[i].getLayoutParams();
            layoutParams.width = ScreenScaler.getInstance().scaledWidth;
            layoutParams.height = ScreenScaler.getInstance().scaledHeight;
            cards[i].setImageResource(R.drawable.card_back);
            cards[i].setOnClickListener(this);
        }
        scoreText = findViewById(R.id.txtScore);
        scoreText.setTypeface(DashbordActivity.typeface);
        showScore();
    }

    private void showScore() {
        scoreText.setText("Level " + level + "   Score: " + score);
    }
}
