/*
 * Base for the Robolectric tests. It starts MainActivity through an ActivityController and drives
 * the app with helpers: run the main looper, open drawer screens, open the meaning screen for an
 * id, tap a word where it is drawn, and read the latest snackbar. Before each test the loaded
 * interstitial is cleared. start must be called before openScreen, which reaches the drawer
 * through MainActivity.bindingm.
 */
package com.brilatra.englishthesaurus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starts the app as a user would and drives it; the app's statics outlive a test, so each starts clean. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The tests expect happy and glad to sit at these ids in the bundled data.
     */
    static final int HAPPY = 1, GLAD = 2;
    MainActivity main;

    @Before
    public void noAdLoaded() {
        MainActivity.mInterstitialAd = null;
    }

    static void idle() {
        // Runs every task already queued on the paused main looper, such as a pending fragment
        // commit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: some of the app's work runs on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 600 tries of 50 ms, about 30 seconds, and then fails through the
        // assertion below.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    ActivityController<MainActivity> app;

    MainActivity start() {
        // setup() carries the activity through create, start, resume and visible.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        idle();
        return main;
    }

    /** Taps a drawer item and returns the screen it shows. */
    Fragment openScreen(int item) {
        // performIdentifierAction goes through the menu to the listener set on the NavigationView,
        // the same path a tap takes.
        MainActivity.bindingm.navView.getMenu().performIdentifierAction(item, 0);
        idle();
        // Read after idle, so the found fragment is the one the committed replacement put in
        // place.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static Intent meaningOf(int id) {
        // The home screen puts the word id on the intent under this same extra key, as HomeTest
        // checks.
        return new Intent().putExtra("idzz", id);
    }

    /** Opens the meaning screen as the app does, and waits for its senses. */
    static ActivityController<MeaningActivity> openMeaning(Intent intent) throws InterruptedException {
        ActivityController<MeaningActivity> controller = Robolectric.buildActivity(MeaningActivity.class, intent).setup();
        View firstSense = controller.get().findViewById(R.id.engGroup0);
        // The first sense group becoming visible is taken as the sign that the senses are shown.
        waitFor(() -> firstSense.getVisibility() == View.VISIBLE);
        return controller;
    }

    /** Touches a word in a text field where it is drawn: needs the real text layout of GraphicsMode NATIVE. */
    static void tap(TextView field, String word) {
        idle();
        // Adding 1 aims one character into the word, so the touch lands inside it and not on its
        // left edge: for "glad" at index 0 the offset is 1. A word that is not in the text gives
        // -1 + 1 = 0, the start of the field.
        int offset = field.getText().toString().indexOf(word) + 1;
        Layout layout = field.getLayout();
        float x = layout.getPrimaryHorizontal(offset) + field.getTotalPaddingLeft();
        // One pixel below the line's top keeps the point on that line; the padding turns layout
        // coordinates into view coordinates.
        float y = layout.getLineTop(layout.getLineForOffset(offset)) + field.getTotalPaddingTop() + 1;
        // Only ACTION_DOWN is sent, with times of 0 and no meta state.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    static String snackbar(Activity activity) {
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is on show.
        return text == null ? null : text.getText().toString();
    }
}
