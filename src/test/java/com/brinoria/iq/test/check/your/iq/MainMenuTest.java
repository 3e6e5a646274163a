/*
 * Drives the launcher activity the_main_menu under Robolectric and checks its buttons, ad strip,
 * quit dialog and outgoing links. Each test builds its own visible activity through menu(), so no
 * state carries between tests. The static helpers pressBack, answerDialog and assertOpens are also
 * imported by TestScreensTest. Each helper that acts idles the main looper afterwards, so posted
 * work has run before the caller asserts.
 */
package com.brinoria.iq.test.check.your.iq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * The platform treats back as pressed only on an up event that follows a tracked down, so both
     * events are needed. Idling the looper lets any dialog the press opens be showing before the
     * caller looks for it.
     */
    static void pressBack(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Taps a button of the dialog on screen and lets its handler run. */
    static void answerDialog(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        // Runs whatever the click handler posted to the main looper, such as the dialog's
        // dismissal, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities, so two links need
     * two calls. If nothing was started the intent is null and the test fails with a
     * NullPointerException.
     */
    static void assertOpens(android.app.Activity activity, String link) {
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    /**
     * setup() runs the activity to resumed, and visible() attaches its window so views are laid
     * out and isShown() and getHeight() give real answers.
     */
    private the_main_menu menu() {
        return Robolectric.buildActivity(the_main_menu.class).setup().visible().get();
    }

    @Test
    public void launcherOpensTheMenuWithEveryButtonAndTheAdStrip() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the next assert ties
        // the_main_menu to that entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(the_main_menu.class.getName(), launch.getComponent().getClassName());
        the_main_menu menu = Robolectric.buildActivity(the_main_menu.class, launch).setup().visible().get();
        int[] buttons = {R.id.btn_test1, R.id.btn_test2, R.id.btn_test3, R.id.btn_test4, R.id.btn_test5,
                R.id.btn_exit, R.id.btn_share, R.id.btn_rate, R.id.btn_more, R.id.btn_pp};
        for (int id : buttons) {
            Button button = menu.findViewById(id);
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
        View strip = menu.findViewById(R.id.adView7);
        // A non-zero height needs the layout pass that visible() brings about.
        assertTrue(strip.isShown() && strip.getHeight() > 0);
    }

    @Test
    public void eachTestButtonOpensItsTestAfterTheAdOrAtOnce() {
        int[] buttons = {R.id.btn_test1, R.id.btn_test2, R.id.btn_test3, R.id.btn_test4, R.id.btn_test5};
        Class<?>[] tests = {test1.class, test2.class, test3.class, test4.class, test5.class};
        // Each button gets a fresh activity, because one click uses up the ad.
        // InterstitialAd.loadAd sets it loaded, and show() clears that and calls onAdClosed, so
        // the first click reaches the test through the close callback.
        for (int n = 0; n < 5; n++) {
            the_main_menu menu = menu();
            assertTrue(menu.inter.isLoaded());
            menu.findViewById(buttons[n]).performClick();
            assertFalse(menu.inter.isLoaded());
            assertEquals(tests[n].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // The ad is now spent, so this click must open the same test directly.
            menu.findViewById(buttons[n]).performClick();
            assertEquals(tests[n].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void exitButtonAndBackKeyAskBeforeQuitting() {
        the_main_menu menu = menu();
        menu.findViewById(R.id.btn_exit).performClick();
        assertEquals("Quit App", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The negative button must leave the app running.
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(menu.isFinishing());

        pressBack(menu);
        // The neutral button opens the app_link page without quitting.
        answerDialog(AlertDialog.BUTTON_NEUTRAL);
        assertOpens(menu, menu.getString(R.string.app_link));
        assertFalse(menu.isFinishing());

        pressBack(menu);
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void linkButtonsOpenTheirLinks() {
        the_main_menu menu = menu();
        // Each pair holds a button id and the string resource id of the link it must open.
        int[][] pairs = {{R.id.btn_share, R.string.fb_share_link}, {R.id.btn_rate, R.string.app_link},
                {R.id.btn_more, R.string.developer_page_link}, {R.id.btn_pp, R.string.privacy_policy}};
        for (int[] pair : pairs) {
            menu.findViewById(pair[0]).performClick();
            assertOpens(menu, menu.getString(pair[1]));
        }
    }
}
