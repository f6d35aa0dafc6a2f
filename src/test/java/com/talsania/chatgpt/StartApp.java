/*
 * Runs the app end to end inside one JVM test: starting from the launcher intent, it builds each
 * activity the current one starts, up to ten in a row, and stops when none starts within thirty
 * seconds of looper time or the started class can't be loaded. The last activity is then laid out
 * at 720 by 1280 pixels, its visible texts are printed depth first, and its decor view is drawn
 * into a PNG.
 */
package com.talsania.chatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.chat3.ProviderFactory;
import standin.ApiStandIn;

/**
 * The start command (README): launches the manifest's launcher activity under Robolectric with the
 * AI API stand-in, follows the screens it starts while the main looper and clock run, prints the
 * screen it settles on with its texts and writes a screenshot (-Dstart.screenshot, default
 * target/start.png).
 * Run: mvn -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set before the first launch, so screens built afterwards send their requests to this
        // base url.
        ProviderFactory.baseUrl = ApiStandIn.start();
        Context context = ApplicationProvider.getApplicationContext();
        // The package manager answers from the app's manifest, so this is the app's own launcher
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        for (int screens = 0; screens < 10; screens++) {
            Intent next = null;
            // Each round advances the main looper clock by one second, so a start delayed by up to
            // thirty seconds is still caught.
            for (int s = 0; s < 30 && next == null; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(activity).getNextStartedActivity();
            }
            // No new start in that window means the screen has settled.
            if (next == null) break;
            String cls = next.getComponent().getClassName();
            try {
                // A class that can't be loaded can't be built, so following stops at the current
                // screen.
                Class.forName(cls);
            } catch (ClassNotFoundException e) {
                System.out.println("Started " + cls + " (with " + next.getExtras() + "): not in the build yet.");
                break;
            }
            activity = launch(next);
        }
        System.out.println("Settled on: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // Exact specs give the tree the screenshot's size; drawing needs this measure and layout
        // first.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Real pixels are drawn only because the class runs with native graphics; the canvas wraps
        // a bitmap of the same size as the layout.
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.screenshot", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the target class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible; idling afterwards runs the
        // work the activity posted.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void printTexts(View view) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels and contents print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
