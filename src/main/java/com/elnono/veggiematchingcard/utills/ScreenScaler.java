package com.elnono.veggiematchingcard.utills;

/**
 * Scales sizes given for a 720 by 1280 portrait screen to the real screen stored by the splash.
 */
public class ScreenScaler {
    private static ScreenScaler instance;
    /**
     * Zero until set, and then every scaled size is 0.
     */
    public int screenWidth, screenHeight;
    public int scaledWidth, scaledHeight;

    public static ScreenScaler getInstance() {
        if (instance == null) {
            instance = new ScreenScaler();
        }
        return instance;
    }

    public void scale(int width, int height) {
        scaledWidth = scaleX(width);
        scaledHeight = scaleY(height);
    }

    public int scaleX(int x) {
        // Multiplies first, then rounds down: 150 on a 320-wide screen gives 48000 / 720 = 66.
        return x * screenWidth / 720;
    }

    public int scaleY(int y) {
        return y * screenHeight / 1280;
    }
}
