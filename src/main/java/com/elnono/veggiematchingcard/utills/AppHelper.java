package com.elnono.veggiematchingcard.utills;

import android.content.Context;
import android.media.SoundPool;

import com.elnono.veggiematchingcard.R;

/**
 * Keeps the application context and plays the click sound while sound is on.
 */
public class AppHelper {
    /**
     * Null until the first init; PreferenceManager needs it, so init must come before any
     * preference read.
     */
    static Context context;
    static SoundPool soundPool;
    private static int clickSoundId;

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        // The sound is loaded once for each application; later calls change nothing.
        if (AppHelper.context != appContext) {
            AppHelper.context = appContext;
            // With one stream, at most one click sound plays at a time.
            soundPool = new SoundPool.Builder().setMaxStreams(1).build();
            clickSoundId = soundPool.load(appContext, R.raw.click, 1);
        }
    }

    public static void playClickSound() {
        if (PreferenceManager.isSoundEnabled()) {
            soundPool.play(clickSoundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
