/*
 * Runs the same checks against each of the five test screens, test1 to test5, as one parameter set
 * per screen. The constructor builds a fresh visible activity, and the helpers look up the
 * expected question, option and key strings by composing resource names from the screen number, so
 * each screen is checked against its own strings. Tests click the option, next, previous, show,
 * submit and result buttons, then read back texts, colours, visibility, toasts and dialogs.
 * medalBoundaries and resultRatesAndLeavesAfterTheAdOrAtOnce build extra instances so one test can
 * submit more than once.
 */
package com.brinoria.iq.test.check.your.iq;

import static com.brinoria.iq.test.check.your.iq.MainMenuTest.answerDialog;
import static com.brinoria.iq.test.check.your.iq.MainMenuTest.assertOpens;
import static com.brinoria.iq.test.check.your.iq.MainMenuTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;

/** The jobs of each of the five test screens, run through the activity itself. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TestScreensTest {

    /**
     * The name pattern labels each run test1 to test5 after its first parameter.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "test{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][] {{1, test1.class}, {2, test2.class}, {3, test3.class},
                {4, test4.class}, {5, test5.class}});
    }

    /**
     * Screen number, used as the prefix of every resource name, as in t3_q7_o2.
     */
    private final int test;
    /**
     * Kept so the landscape test can push a configuration change through it.
     */
    private final ActivityController<? extends Activity> controller;
    private final Activity screen;
    /**
     * Option numbers 1 to 4 map to these ids at index number minus one.
     */
    private static final int[] OPTIONS = {R.id.btn_op1, R.id.btn_op2, R.id.btn_op3, R.id.btn_op4};

    /**
     * The runner makes a new instance for every test method and parameter set, so each test starts
     * on question one with nothing answered.
     */
    public TestScreensTest(int test, Class<? extends Activity> activity) {
        this.test = test;
        this.controller = Robolectric.buildActivity(activity).setup().visible();
        this.screen = controller.get();
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, so a misspelled or absent name fails the test.
     */
    private String text(String name) {
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }

    /**
     * The key is stored as a digit string; for screen 2 and question 5 it reads t2_q5_oc and
     * parses it to an option from 1 to 4.
     */
    private int key(int question) {
        return Integer.parseInt(text("t" + test + "_q" + question + "_oc"));
    }

    private Button option(int number) {
        return screen.findViewById(OPTIONS[number - 1]);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    private void assertShows(int question) {
        String name = "t" + test + "_q" + question;
        assertEquals(text(name), ((TextView) screen.findViewById(R.id.tv_q)).getText().toString());
        for (int o = 1; o <= 4; o++) {
            assertEquals(text(name + "_o" + o), option(o).getText().toString());
        }
    }

    /** Whether the options are enabled, and which one is green (0 for none). */
    private void assertOptions(boolean enabled, int green) {
        for (int o = 1; o <= 4; o++) {
            assertEquals(enabled, option(o).isEnabled());
            // Colours are compared as resolved ints, so the expected resource must resolve to the
            // same value the screen sets.
            int color = o == green ? R.color.green : R.color.white;
            assertEquals(screen.getColor(color), option(o).getCurrentTextColor());
        }
    }

    /** Answers every question, the first `right` of them with their key, then submits. */
    private void answerAllAndSubmit(int right) {
        for (int q = 1; q <= 20; q++) {
            // key % 4 + 1 always differs from the key: 1 gives 2, 2 gives 3, 3 gives 4 and 4 gives
            // 1.
            option(q <= right ? key(q) : key(q) % 4 + 1).performClick();
            click(R.id.btn_next);
        }
        // On question 20 the last next only toasts, so the screen is still on the final question
        // when submitted.
        click(R.id.btn_submit);
    }

    private boolean shown(int id) {
        // Checks only the view's own flag, not its parents, unlike isShown().
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private AlertDialog dialog() {
        // Null when no alert dialog has been shown, which everyKeyGivesTwentyCorrectAndGoldAtOnce
        // relies on.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void opensOnQuestionOne() {
        assertShows(1);
        for (int o = 1; o <= 4; o++) {
            assertTrue(option(o).isEnabled());
        }
    }

    @Test
    public void nextAndPreviousStepThroughAllTwentyAndToastAtTheEnds() {
        // On question one, previous toasts and stays put.
        click(R.id.btn_prev);
        assertEquals("THIS IS THE FIRST QUESTION!", ShadowToast.getTextOfLatestToast());
        assertShows(1);
        for (int q = 2; q <= 20; q++) {
            click(R.id.btn_next);
            assertShows(q);
        }
        click(R.id.btn_next);
        assertEquals("THIS IS THE LAST QUESTION. NOW SUBMIT THE TEST....", ShadowToast.getTextOfLatestToast());
        assertShows(20);
        for (int q = 19; q >= 1; q--) {
            click(R.id.btn_prev);
            assertShows(q);
        }
    }

    @Test
    public void answerScoresLocksAndIsRememberedPerQuestion() {
        // Answering locks all four options and turns the chosen one green.
        option(key(1)).performClick();
        assertOptions(false, key(1));
        click(R.id.btn_next);
        assertOptions(true, 0);
        int wrong = key(2) % 4 + 1;
        option(wrong).performClick();
        // A wrong choice is locked and turned green the same way; the colour marks the choice, not
        // its correctness.
        assertOptions(false, wrong);
        // Going back restores the locked state of question one, so answers are kept per question.
        click(R.id.btn_prev);
        assertOptions(false, key(1));
        click(R.id.btn_next);
        click(R.id.btn_next);
        assertOptions(true, 0);

        click(R.id.btn_submit);
        // With 18 questions unanswered, the result counts 1 correct and 1 wrong; unanswered
        // questions count as neither.
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Correct : 1", ((Button) screen.findViewById(R.id.btn_total_correct)).getText().toString());
        assertEquals("Wrong : 1", ((Button) screen.findViewById(R.id.btn_total_wrong)).getText().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHasRoomForEveryButtonAndTurningKeepsTheAnswers() {
        for (int id : new int[] {R.id.btn_show, R.id.btn_prev, R.id.btn_submit, R.id.btn_next}) {
            assertTrue(screen.findViewById(id).getHeight() > 0);
        }
        option(key(1)).performClick();
        click(R.id.btn_next);
        // "+port" turns the screen, and assertSame requires the activity to take the change in
        // place rather than be recreated, so its position and answers survive.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertSame(screen, controller.get());
        assertShows(2);
        click(R.id.btn_prev);
        assertOptions(false, key(1));
    }

    @Test
    public void showAnswerToastsTheKeyOfTheQuestionOnScreen() {
        for (int q = 1; q <= 20; q++) {
            click(R.id.btn_show);
            // Keys 1 to 4 map to the letters A to D through charAt(key - 1), so key 3 gives 'C';
            // the expected text ends with a space.
            assertEquals("THE CORRECT OPTION IS '" + "ABCD".charAt(key(q) - 1) + "' ",
                    ShadowToast.getTextOfLatestToast());
            click(R.id.btn_next);
        }
    }

    @Test
    public void submitAsksWhileQuestionsAreUnattempted() {
        click(R.id.btn_submit);
        assertEquals("Submit Test", shadowOf(dialog()).getTitle().toString());
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("you have 20 questions Unattempted."));
        answerDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shown(R.id.layout_test));

        // One answer leaves 19 unanswered, and the back key must open the same submit dialog.
        option(1).performClick();
        pressBack(screen);
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("you have 19 questions Unattempted."));
        answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(shown(R.id.layout_test));
        assertTrue(shown(R.id.layout_result));
    }

    @Test
    public void everyKeyGivesTwentyCorrectAndGoldAtOnce() {
        answerAllAndSubmit(20);
        // With every question answered, submit shows no dialog and goes straight to the result.
        assertNull(dialog());
        assertTrue(shown(R.id.layout_result));
        assertEquals("Correct : 20", ((Button) screen.findViewById(R.id.btn_total_correct)).getText().toString());
        assertEquals("Wrong : 0", ((Button) screen.findViewById(R.id.btn_total_wrong)).getText().toString());
        assertTrue(shown(R.id.img_gold));
        assertFalse(shown(R.id.img_silver));
        assertFalse(shown(R.id.img_bronze));
    }

    @Test
    public void medalBoundaries() {
        // Each pair is a number of right answers and the only medal expected: 10 gives bronze, 11
        // and 15 silver, 16 gold.
        int[][] cases = {{10, R.id.img_bronze}, {11, R.id.img_silver}, {15, R.id.img_silver}, {16, R.id.img_gold}};
        for (int[] c : cases) {
            // A fresh activity per case, since a screen is submitted only once.
            TestScreensTest fresh = new TestScreensTest(test, screen.getClass());
            fresh.answerAllAndSubmit(c[0]);
            // All 20 questions are answered, so the wrong count is 20 minus the right ones.
            assertEquals("Wrong : " + (20 - c[0]),
                    ((Button) fresh.screen.findViewById(R.id.btn_total_wrong)).getText().toString());
            for (int medal : new int[] {R.id.img_gold, R.id.img_silver, R.id.img_bronze}) {
                assertEquals(c[0] + " correct", medal == c[1], fresh.shown(medal));
            }
        }
    }

    @Test
    public void resultRatesAndLeavesAfterTheAdOrAtOnce() throws Exception {
        answerAllAndSubmit(20);
        click(R.id.btn_result_rate);
        assertOpens(screen, screen.getString(R.string.app_link));
        assertFalse(screen.isFinishing());
        click(R.id.btn_result_back);
        // After back the loaded ad was shown and used up, and its close callback finished the
        // screen.
        InterstitialAd ad = (InterstitialAd) screen.getClass().getDeclaredField("inter").get(screen);
        assertFalse(ad.isLoaded());
        assertTrue(screen.isFinishing());

        TestScreensTest noAd = new TestScreensTest(test, screen.getClass());
        // Swaps in an InterstitialAd that was never loaded, so the back key must finish the screen
        // without showing an ad.
        noAd.screen.getClass().getDeclaredField("inter").set(noAd.screen, new InterstitialAd(noAd.screen));
        noAd.answerAllAndSubmit(20);
        pressBack(noAd.screen);
        assertTrue(noAd.screen.isFinishing());
    }
}
