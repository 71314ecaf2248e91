package com.solrivex.afterfifty;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solrivex.afterfifty.activity.LauncherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: boots the app from the launcher intent against the stub server and saves what shows
 * to target/start.png (mvn -B test -Dtest=StartTest).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void launcherIntentShowsTheFirstScreen() throws Exception {
        // The launch intent comes from the manifest, so this boots whatever activity is marked as
        // the launcher entry; if none is, the intent is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        settle();
        assertTrue(activity instanceof LauncherActivity);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());

        View screen = activity.getWindow().getDecorView();
        View dialog = terms.getWindow().getDecorView();
        // The picture is sized to the activity's decor view, and the dialog is drawn into it
        // scaled 1:1.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // The dialog has its own window, so it is composited by hand: the screen, then black at
        // alpha 0x80 (about 50%) as a dim, then the dialog centred. For example, a 480-wide screen
        // and a 400-wide dialog give an x offset of 40.
        canvas.drawARGB(0x80, 0, 0, 0);
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // The path is relative to the working directory; FileOutputStream does not create the
        // target folder.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
