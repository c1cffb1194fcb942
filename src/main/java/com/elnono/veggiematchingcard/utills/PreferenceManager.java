/*
 * Reads and writes the sound switch, the count of open levels and the high score in one private
 * preference file. Every call goes through AppHelper.context, so AppHelper.init must have run
 * first.
 */
package com.elnono.veggiematchingcard.utills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings and progress, read through the context that AppHelper.init keeps.
 */
public class PreferenceManager {

    private static SharedPreferences preferences() {
        return AppHelper.context.getSharedPreferences("veggiematchingcard", Context.MODE_PRIVATE);
    }

    public static boolean isSoundEnabled() {
        return preferences().getBoolean("sound", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        preferences().edit().putBoolean("sound", enabled).apply();
    }

    /** The count of open levels. */
    public static int getLevel() {
        // A fresh install has one open level, sound on and a high score of 0.
        return preferences().getInt("level", 1);
    }

    public static void setLevel(int level) {
        preferences().edit().putInt("level", level).apply();
    }

    public static int getHighScore() {
        return preferences().getInt("highScore", 0);
    }

    public static void setHighScore(int highScore) {
        preferences().edit().putInt("highScore", highScore).apply();
    }
}
