/*
 * Launches the app under Robolectric from its launcher intent and draws the screen it reaches to a
 * PNG. afterSplash starts the launch activity, advances the main looper one second so the splash
 * can move on, and then builds the activity it started. GameTest and AppHelperTest reuse
 * afterSplash and startActivity.
 */
package com.elnono.veggiematchingcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Starts the app as a device would (mvn test -Dtest=StartApp) and saves its screen as target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        View screen = afterSplash().getWindow().getDecorView();
        // Runs pending main-thread work, so the drawing shows the settled layout.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file);
    }

    public static Activity afterSplash() throws Exception {
        Activity splash = startActivity(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elnono.veggiematchingcard"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity only gives back the recorded intent, so the activity is built and
        // set up here.
        return startActivity(shadowOf(splash).getNextStartedActivity());
    }

    public static Activity startActivity(Intent intent) throws ClassNotFoundException {
        // Builds the class named in the intent, which getIntent then returns, and takes it through
        // create, start, resume and visible by calling setup.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
