/*
 * Starts whatever activity the manifest names as launcher, in Robolectric with native graphics so
 * drawing yields real pixels, and writes its window to target/start.png. Resolving the class from
 * the launch intent follows the manifest rather than a fixed class.
 */
package com.brinoria.iq.test.check.your.iq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as a launcher would, in Robolectric, and saves a picture of its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();

        View window = activity.getWindow().getDecorView();
        // The size comes from the decor view after visible() has laid it out; createBitmap throws
        // if either side is zero.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // target does not exist there.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; picture: " + file.getAbsolutePath());
    }
}
