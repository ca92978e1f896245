/*
 * Starts whichever activity the manifest marks as the launcher under Robolectric, with native
 * graphics on a 360x740dp xxhdpi screen. It then waits about three seconds of mixed real and
 * looper time. Next it renders the window, plus any dialog still showing, into one PNG and writes
 * a text tree of the visible views. start drives the sequence, and dump walks the hierarchy
 * recursively for the text file. Both output paths are relative to the working directory, under
 * target.
 */
package com.fg.happyda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * The host's part of starting the app: resolves the launcher activity through the package manager, starts it,
 * lets the main looper and the network replies settle, and writes target/launcher.png and target/launcher-views.txt.
 * Surefire's default patterns skip it; the README's start command runs it with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher entry, and the
        // next line then throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the resolved intent and is loaded reflectively, so no launcher
        // class is named here; asSubclass throws ClassCastException if that class is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Each of the 30 rounds is a real 100 ms sleep, for work on other threads, plus 100 ms of
        // main-looper time, for posted UI work; that is about 3 s of each in total.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View root = activity.getWindow().getDecorView();
        // Only the most recent dialog is considered, and it is drawn only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        // The bitmap takes the decor view's laid-out size; at xxhdpi (3 px per dp), a window
        // filling the 360x740dp screen gives 1080x2220 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (over != null) {
            // A black scrim at alpha 0x99 (153 of 255, about 60%) dims the activity. The dialog is
            // then centred: for example, a 900 px wide dialog on a 1080 px window is shifted
            // (1080-900)/2 = 90 px right.
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/launcher-views.txt", "UTF-8")) {
            dump(out, root, "");
            if (over != null) {
                dump(out, over, "");
            }
        }
    }

    private static void dump(PrintWriter out, View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids with a nonzero top byte (the resource package) are looked up. Ids from
        // View.generateViewId stay below 0x01000000, so they print empty instead of throwing
        // Resources.NotFoundException.
        String id = view.getId() > 0 && view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                dump(out, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
