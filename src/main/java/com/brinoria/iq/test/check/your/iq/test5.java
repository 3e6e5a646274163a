/*
 * Runs a twenty-question multiple-choice test on one screen, then swaps that screen for a result
 * panel showing the score and a medal. Each question lives in a six-string array read from
 * resources. change_q copies one array into the question text and four option buttons and sets
 * correct_op, which select_option compares against the pressed option to raise total_correct or
 * total_wrong. The answered list records the option picked for each question, so moving back and
 * forth can restore the highlight and keep answered questions locked. submit_popup counts
 * unanswered questions from the two totals and leads to submit, which fills in the result panel;
 * onCreate starts loading a banner and an interstitial ad, and closing the interstitial normally
 * ends the activity.
 */
package com.brinoria.iq.test.check.your.iq;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Holds all test state in plain fields that the click listeners, the ad listener and the helper
 * methods read and write directly.
 */
public class test5 extends AppCompatActivity
{
    /**
     * The four option buttons btn_op1 to btn_op4 map to option numbers 1 to 4 in select_option,
     * button_status and the highlight code in change_q; btn_show, btn_prev, btn_submit and
     * btn_next drive the hint, navigation and submission.
     */
    Button btn_op1, btn_op2, btn_op3, btn_op4, btn_show, btn_prev, btn_submit, btn_next;
    TextView tv_q;
    /**
     * correct_op is the 1-based number of the right option for the question on screen, parsed from
     * element 5 of its array. current_q is the 1-based question number, which change_q keeps
     * within 1 to 20. The two totals count answers given, so their sum is the number of questions
     * answered.
     */
    int correct_op, total_correct, total_wrong, current_q;
    String app_link;
    LinearLayout layout_result, layout_test;
    Button btn_total_correct, btn_total_wrong, btn_result_back, btn_result_rate;
    InterstitialAd inter;
    AdView banner;
    /**
     * Decides what closing the interstitial does: true means clear the flag, reload a fresh ad and
     * stay; false means finish the activity.
     */
    Boolean middle_ad;
    ImageView img_bronze, img_gold, img_silver;
    /**
     * Indexed by question number, so slot 0 is padding and slots 1 to 20 hold 0 for unanswered or
     * the option number 1 to 4 that was picked.
     */
    ArrayList<Integer> answered;
    /**
     * Each array has the layout {question, option 1, option 2, option 3, option 4, correct option
     * number as text}; change_q reads indexes 0 to 5 from the array that matches current_q.
     */
    String [] array_q1, array_q2, array_q3, array_q4, array_q5, array_q6, array_q7, array_q8, array_q9, array_q10, array_q11, array_q12, array_q13, array_q14, array_q15, array_q16, array_q17, array_q18, array_q19, array_q20;
    /**
     * Builds the question arrays, binds views, sets the starting counters, starts loading ads and
     * then wires every button. These steps must stay in this order, because correct_op parses
     * array_q1 and the listeners use the bound views and the filled answered list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test5);

        //====== arrays =====
        {
            // Each _oc string must be a plain decimal integer, because Integer.parseInt in
            // onCreate and change_q throws NumberFormatException otherwise (for example on "2 "
            // with a trailing space); a value outside 1 to 4 parses, but no option button can ever
            // match it.
            array_q1 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q1), getApplicationContext().getResources().getString(R.string.t5_q1_o1), getApplicationContext().getResources().getString(R.string.t5_q1_o2), getApplicationContext().getResources().getString(R.string.t5_q1_o3), getApplicationContext().getResources().getString(R.string.t5_q1_o4), getApplicationContext().getResources().getString(R.string.t5_q1_oc)};
            array_q2 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q2), getApplicationContext().getResources().getString(R.string.t5_q2_o1), getApplicationContext().getResources().getString(R.string.t5_q2_o2), getApplicationContext().getResources().getString(R.string.t5_q2_o3), getApplicationContext().getResources().getString(R.string.t5_q2_o4), getApplicationContext().getResources().getString(R.string.t5_q2_oc)};
            array_q3 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q3), getApplicationContext().getResources().getString(R.string.t5_q3_o1), getApplicationContext().getResources().getString(R.string.t5_q3_o2), getApplicationContext().getResources().getString(R.string.t5_q3_o3), getApplicationContext().getResources().getString(R.string.t5_q3_o4), getApplicationContext().getResources().getString(R.string.t5_q3_oc)};
            array_q4 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q4), getApplicationContext().getResources().getString(R.string.t5_q4_o1), getApplicationContext().getResources().getString(R.string.t5_q4_o2), getApplicationContext().getResources().getString(R.string.t5_q4_o3), getApplicationContext().getResources().getString(R.string.t5_q4_o4), getApplicationContext().getResources().getString(R.string.t5_q4_oc)};
            array_q5 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q5), getApplicationContext().getResources().getString(R.string.t5_q5_o1), getApplicationContext().getResources().getString(R.string.t5_q5_o2), getApplicationContext().getResources().getString(R.string.t5_q5_o3), getApplicationContext().getResources().getString(R.string.t5_q5_o4), getApplicationContext().getResources().getString(R.string.t5_q5_oc)};
            array_q6 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q6), getApplicationContext().getResources().getString(R.string.t5_q6_o1), getApplicationContext().getResources().getString(R.string.t5_q6_o2), getApplicationContext().getResources().getString(R.string.t5_q6_o3), getApplicationContext().getResources().getString(R.string.t5_q6_o4), getApplicationContext().getResources().getString(R.string.t5_q6_oc)};
            array_q7 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q7), getApplicationContext().getResources().getString(R.string.t5_q7_o1), getApplicationContext().getResources().getString(R.string.t5_q7_o2), getApplicationContext().getResources().getString(R.string.t5_q7_o3), getApplicationContext().getResources().getString(R.string.t5_q7_o4), getApplicationContext().getResources().getString(R.string.t5_q7_oc)};
            array_q8 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q8), getApplicationContext().getResources().getString(R.string.t5_q8_o1), getApplicationContext().getResources().getString(R.string.t5_q8_o2), getApplicationContext().getResources().getString(R.string.t5_q8_o3), getApplicationContext().getResources().getString(R.string.t5_q8_o4), getApplicationContext().getResources().getString(R.string.t5_q8_oc)};
            array_q9 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q9), getApplicationContext().getResources().getString(R.string.t5_q9_o1), getApplicationContext().getResources().getString(R.string.t5_q9_o2), getApplicationContext().getResources().getString(R.string.t5_q9_o3), getApplicationContext().getResources().getString(R.string.t5_q9_o4), getApplicationContext().getResources().getString(R.string.t5_q9_oc)};
            array_q10 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q10), getApplicationContext().getResources().getString(R.string.t5_q10_o1), getApplicationContext().getResources().getString(R.string.t5_q10_o2), getApplicationContext().getResources().getString(R.string.t5_q10_o3), getApplicationContext().getResources().getString(R.string.t5_q10_o4), getApplicationContext().getResources().getString(R.string.t5_q10_oc)};
            array_q11 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q11), getApplicationContext().getResources().getString(R.string.t5_q11_o1), getApplicationContext().getResources().getString(R.string.t5_q11_o2), getApplicationContext().getResources().getString(R.string.t5_q11_o3), getApplicationContext().getResources().getString(R.string.t5_q11_o4), getApplicationContext().getResources().getString(R.string.t5_q11_oc)};
            array_q12 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q12), getApplicationContext().getResources().getString(R.string.t5_q12_o1), getApplicationContext().getResources().getString(R.string.t5_q12_o2), getApplicationContext().getResources().getString(R.string.t5_q12_o3), getApplicationContext().getResources().getString(R.string.t5_q12_o4), getApplicationContext().getResources().getString(R.string.t5_q12_oc)};
            array_q13 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q13), getApplicationContext().getResources().getString(R.string.t5_q13_o1), getApplicationContext().getResources().getString(R.string.t5_q13_o2), getApplicationContext().getResources().getString(R.string.t5_q13_o3), getApplicationContext().getResources().getString(R.string.t5_q13_o4), getApplicationContext().getResources().getString(R.string.t5_q13_oc)};
            array_q14 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q14), getApplicationContext().getResources().getString(R.string.t5_q14_o1), getApplicationContext().getResources().getString(R.string.t5_q14_o2), getApplicationContext().getResources().getString(R.string.t5_q14_o3), getApplicationContext().getResources().getString(R.string.t5_q14_o4), getApplicationContext().getResources().getString(R.string.t5_q14_oc)};
            array_q15 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q15), getApplicationContext().getResources().getString(R.string.t5_q15_o1), getApplicationContext().getResources().getString(R.string.t5_q15_o2), getApplicationContext().getResources().getString(R.string.t5_q15_o3), getApplicationContext().getResources().getString(R.string.t5_q15_o4), getApplicationContext().getResources().getString(R.string.t5_q15_oc)};
            array_q16 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q16), getApplicationContext().getResources().getString(R.string.t5_q16_o1), getApplicationContext().getResources().getString(R.string.t5_q16_o2), getApplicationContext().getResources().getString(R.string.t5_q16_o3), getApplicationContext().getResources().getString(R.string.t5_q16_o4), getApplicationContext().getResources().getString(R.string.t5_q16_oc)};
            array_q17 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q17), getApplicationContext().getResources().getString(R.string.t5_q17_o1), getApplicationContext().getResources().getString(R.string.t5_q17_o2), getApplicationContext().getResources().getString(R.string.t5_q17_o3), getApplicationContext().getResources().getString(R.string.t5_q17_o4), getApplicationContext().getResources().getString(R.string.t5_q17_oc)};
            array_q18 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q18), getApplicationContext().getResources().getString(R.string.t5_q18_o1), getApplicationContext().getResources().getString(R.string.t5_q18_o2), getApplicationContext().getResources().getString(R.string.t5_q18_o3), getApplicationContext().getResources().getString(R.string.t5_q18_o4), getApplicationContext().getResources().getString(R.string.t5_q18_oc)};
            array_q19 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q19), getApplicationContext().getResources().getString(R.string.t5_q19_o1), getApplicationContext().getResources().getString(R.string.t5_q19_o2), getApplicationContext().getResources().getString(R.string.t5_q19_o3), getApplicationContext().getResources().getString(R.string.t5_q19_o4), getApplicationContext().getResources().getString(R.string.t5_q19_oc)};
            array_q20 = new String[]{getApplicationContext().getResources().getString(R.string.t5_q20), getApplicationContext().getResources().getString(R.string.t5_q20_o1), getApplicationContext().getResources().getString(R.string.t5_q20_o2), getApplicationContext().getResources().getString(R.string.t5_q20_o3), getApplicationContext().getResources().getString(R.string.t5_q20_o4), getApplicationContext().getResources().getString(R.string.t5_q20_oc)};
        }

        //===== test initialization ====
        {
            btn_op1 = findViewById(R.id.btn_op1);
            btn_op2 = findViewById(R.id.btn_op2);
            btn_op3 = findViewById(R.id.btn_op3);
            btn_op4 = findViewById(R.id.btn_op4);
            btn_show = findViewById(R.id.btn_show);
            btn_prev = findViewById(R.id.btn_prev);
            btn_submit = findViewById(R.id.btn_submit);
            btn_next = findViewById(R.id.btn_next);
            tv_q = findViewById(R.id.tv_q);
            layout_result = findViewById(R.id.layout_result);
            layout_test = findViewById(R.id.layout_test);
            btn_total_correct = findViewById(R.id.btn_total_correct);
            btn_total_wrong = findViewById(R.id.btn_total_wrong);
            img_bronze = findViewById(R.id.img_bronze);
            img_gold = findViewById(R.id.img_gold);
            img_silver = findViewById(R.id.img_silver);
            btn_result_back = findViewById(R.id.btn_result_back);
            btn_result_rate = findViewById(R.id.btn_result_rate);
        }

        //===== important variables
        {
            // Sets the answer key for question 1 so an option pressed before any navigation is
            // scored against it; change_q reloads the key on every later move.
            correct_op = Integer.parseInt(array_q1[5]);
            total_correct = 0;
            total_wrong = 0;
            // Starting at 1 matches the answered slot numbering; pressing prev here gives 0, which
            // change_q turns back into 1 with a toast.
            current_q = 1;
            app_link = getApplicationContext().getResources().getString(R.string.app_link);
            // The 21 only reserves capacity; the list stays empty until the add calls below, and
            // set or get on an empty list throws IndexOutOfBoundsException.
            answered = new ArrayList<Integer>(21);
        }

        //===== ADs ========
        {
            // The banner request is sent immediately, while the interstitial loads in the
            // background so it can be shown when the user leaves the result screen or presses back
            // after submitting.
            inter = new InterstitialAd(this);
            banner = findViewById(R.id.adView8);
            middle_ad = false;
            banner.loadAd(new AdRequest.Builder().build());
            // The ad unit id is set before loadAd, because the InterstitialAd API needs it before
            // the first request.
            inter.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
            inter.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd is called, but onAdClosed can only fire after
            // show. show is only called later from a back action, so this order does not lose the
            // callback.
            inter.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    // middle_ad starts false in onCreate and this class assigns it no other value,
                    // so closing the ad takes the finish branch. The true branch clears the flag
                    // and requests a new ad so the same InterstitialAd can be shown again.
                    if (middle_ad)
                    {
                        middle_ad = false;
                        inter.loadAd(new AdRequest.Builder().build());
                    }
                    else finish();
                }
            });
        }

        //===== test logic ====
        {
            // Twenty-one zeros: one padding slot at index 0 plus one per question, so
            // answered.get(current_q) and answered.set(current_q, ...) stay in range for every
            // current_q from 1 to 20.
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            answered.add(0);
            // Each option button passes its fixed number 1 to 4 to select_option, which compares
            // it with correct_op to score the answer.
            btn_op1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    select_option(1);
                }
            });
            btn_op2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    select_option(2);
                }
            });
            btn_op3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    select_option(3);
                }
            });
            btn_op4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    select_option(4);
                }
            });
            btn_show.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reveals the answer key of the question on screen as a letter, 1 to A through
                    // 4 to D. It does not change the scores or the answered list, so it can be
                    // pressed any number of times, and a key outside 1 to 4 shows nothing.
                    if (correct_op == 1) make_toast("THE CORRECT OPTION IS 'A' ");
                    else if (correct_op == 2) make_toast("THE CORRECT OPTION IS 'B' ");
                    else if (correct_op == 3) make_toast("THE CORRECT OPTION IS 'C' ");
                    else if (correct_op == 4) make_toast("THE CORRECT OPTION IS 'D' ");
                }
            });
            // Prev and next move one question at a time; change_q handles both ends, so they never
            // step outside 1 to 20.
            btn_prev.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    change_q(-1);
                }
            });
            // Submission always goes through submit_popup, so the user is warned about unanswered
            // questions before the result screen replaces the test.
            btn_submit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    submit_popup();
                }
            });
            btn_next.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    change_q(1);
                }
            });

            //===== rate stuff ======
            btn_result_rate.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Opens app_link with ACTION_VIEW, letting the system pick an app that handles
                    // the link; startActivity throws ActivityNotFoundException if no app does.
                    Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                    startActivity(in);
                }
            });
            btn_result_back.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // If the interstitial is ready it is shown, and its onAdClosed finishes the
                    // activity; otherwise the activity ends at once, so the user leaves either
                    // way.
                    if (inter.isLoaded()) inter.show();
                    else finish();
                }
            });
        }
    }
    //========= functions =====
    public void select_option(int op_num)
    {
        // Scores the answer right away from the current correct_op: if correct_op is 3 and option
        // 3 is pressed, total_correct goes up by one, and any other option raises total_wrong.
        // Each question is scored once only because the option buttons are disabled below, and
        // change_q keeps them disabled while the answered slot is nonzero.
        if (op_num == correct_op) total_correct += 1;
        else total_wrong += 1;
        // Green marks the chosen option, not whether it was right; the right answer is only
        // revealed through btn_show.
        if (op_num == 1) btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        else if (op_num == 2) btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        else if (op_num == 3) btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        else if (op_num == 4) btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        // Records the pick under the current question number, so change_q can redraw the highlight
        // and lock the buttons when the user returns to this question.
        answered.set(current_q, op_num);
        button_status("disable");
    }

    /**
     * Turns all four option buttons on for "enable" or off for "disable". Any other string,
     * including a different letter case, leaves them unchanged, and a null status throws
     * NullPointerException from equals.
     */
    public void button_status(String status)
    {
        if (status.equals("disable"))
        {
            btn_op1.setEnabled(false);
            btn_op2.setEnabled(false);
            btn_op3.setEnabled(false);
            btn_op4.setEnabled(false);
        }
        else if (status.equals("enable"))
        {
            btn_op1.setEnabled(true);
            btn_op2.setEnabled(true);
            btn_op3.setEnabled(true);
            btn_op4.setEnabled(true);
        }
    }

    /**
     * Moves by action (the buttons pass -1 or +1) and then redraws the screen for the new
     * question. Stepping past either end restores the old number, shows a toast and redraws
     * nothing, so the screen keeps its current question.
     */
    public void change_q(int action)
    {
        // The bounds checks below test only 0 and 21, so action must be -1 or +1. With a larger
        // step, for example +5 from 18, current_q becomes 23, no array matches, and
        // answered.get(23) throws inside the try, which is reported as a toast.
        current_q = current_q + action;
        // Example: on question 1, prev gives current_q 0, which is reset to 1 with a toast; on
        // question 20, next gives 21, which is reset to 20 with a prompt to submit.
        if (current_q == 0)
        {
            current_q = 1;
            make_toast("THIS IS THE FIRST QUESTION!");
        }
        else if (current_q == 21)
        {
            current_q = 20;
            make_toast("THIS IS THE LAST QUESTION. NOW SUBMIT THE TEST....");
        }
        else
        {
            // The chain picks the array for current_q and copies its question, four option labels
            // and answer key onto the screen; correct_op must be refreshed here, since
            // select_option scores against whatever value it holds.
            if (current_q == 1)
            {
                tv_q.setText(array_q1[0]);
                btn_op1.setText(array_q1[1]);
                btn_op2.setText(array_q1[2]);
                btn_op3.setText(array_q1[3]);
                btn_op4.setText(array_q1[4]);
                correct_op = Integer.parseInt(array_q1[5]);
            }
            else if (current_q == 2)
            {
                tv_q.setText(array_q2[0]);
                btn_op1.setText(array_q2[1]);
                btn_op2.setText(array_q2[2]);
                btn_op3.setText(array_q2[3]);
                btn_op4.setText(array_q2[4]);
                correct_op = Integer.parseInt(array_q2[5]);
            }
            else if (current_q == 3)
            {
                tv_q.setText(array_q3[0]);
                btn_op1.setText(array_q3[1]);
                btn_op2.setText(array_q3[2]);
                btn_op3.setText(array_q3[3]);
                btn_op4.setText(array_q3[4]);
                correct_op = Integer.parseInt(array_q3[5]);
            }
            else if (current_q == 4)
            {
                tv_q.setText(array_q4[0]);
                btn_op1.setText(array_q4[1]);
                btn_op2.setText(array_q4[2]);
                btn_op3.setText(array_q4[3]);
                btn_op4.setText(array_q4[4]);
                correct_op = Integer.parseInt(array_q4[5]);
            }
            else if (current_q == 5)
            {
                tv_q.setText(array_q5[0]);
                btn_op1.setText(array_q5[1]);
                btn_op2.setText(array_q5[2]);
                btn_op3.setText(array_q5[3]);
                btn_op4.setText(array_q5[4]);
                correct_op = Integer.parseInt(array_q5[5]);
            }
            else if (current_q == 6)
            {
                tv_q.setText(array_q6[0]);
                btn_op1.setText(array_q6[1]);
                btn_op2.setText(array_q6[2]);
                btn_op3.setText(array_q6[3]);
                btn_op4.setText(array_q6[4]);
                correct_op = Integer.parseInt(array_q6[5]);
            }
            else if (current_q == 7)
            {
                tv_q.setText(array_q7[0]);
                btn_op1.setText(array_q7[1]);
                btn_op2.setText(array_q7[2]);
                btn_op3.setText(array_q7[3]);
                btn_op4.setText(array_q7[4]);
                correct_op = Integer.parseInt(array_q7[5]);
            }
            else if (current_q == 8)
            {
                tv_q.setText(array_q8[0]);
                btn_op1.setText(array_q8[1]);
                btn_op2.setText(array_q8[2]);
                btn_op3.setText(array_q8[3]);
                btn_op4.setText(array_q8[4]);
                correct_op = Integer.parseInt(array_q8[5]);
            }
            else if (current_q == 9)
            {
                tv_q.setText(array_q9[0]);
                btn_op1.setText(array_q9[1]);
                btn_op2.setText(array_q9[2]);
                btn_op3.setText(array_q9[3]);
                btn_op4.setText(array_q9[4]);
                correct_op = Integer.parseInt(array_q9[5]);
            }
            else if (current_q == 10)
            {
                tv_q.setText(array_q10[0]);
                btn_op1.setText(array_q10[1]);
                btn_op2.setText(array_q10[2]);
                btn_op3.setText(array_q10[3]);
                btn_op4.setText(array_q10[4]);
                correct_op = Integer.parseInt(array_q10[5]);
            }
            else if (current_q == 11)
            {
                tv_q.setText(array_q11[0]);
                btn_op1.setText(array_q11[1]);
                btn_op2.setText(array_q11[2]);
                btn_op3.setText(array_q11[3]);
                btn_op4.setText(array_q11[4]);
                correct_op = Integer.parseInt(array_q11[5]);
            }
            else if (current_q == 12)
            {
                tv_q.setText(array_q12[0]);
                btn_op1.setText(array_q12[1]);
                btn_op2.setText(array_q12[2]);
                btn_op3.setText(array_q12[3]);
                btn_op4.setText(array_q12[4]);
                correct_op = Integer.parseInt(array_q12[5]);
            }
            else if (current_q == 13)
            {
                tv_q.setText(array_q13[0]);
                btn_op1.setText(array_q13[1]);
                btn_op2.setText(array_q13[2]);
                btn_op3.setText(array_q13[3]);
                btn_op4.setText(array_q13[4]);
                correct_op = Integer.parseInt(array_q13[5]);
            }
            else if (current_q == 14)
            {
                tv_q.setText(array_q14[0]);
                btn_op1.setText(array_q14[1]);
                btn_op2.setText(array_q14[2]);
                btn_op3.setText(array_q14[3]);
                btn_op4.setText(array_q14[4]);
                correct_op = Integer.parseInt(array_q14[5]);
            }
            else if (current_q == 15)
            {
                tv_q.setText(array_q15[0]);
                btn_op1.setText(array_q15[1]);
                btn_op2.setText(array_q15[2]);
                btn_op3.setText(array_q15[3]);
                btn_op4.setText(array_q15[4]);
                correct_op = Integer.parseInt(array_q15[5]);
            }
            else if (current_q == 16)
            {
                tv_q.setText(array_q16[0]);
                btn_op1.setText(array_q16[1]);
                btn_op2.setText(array_q16[2]);
                btn_op3.setText(array_q16[3]);
                btn_op4.setText(array_q16[4]);
                correct_op = Integer.parseInt(array_q16[5]);
            }
            else if (current_q == 17)
            {
                tv_q.setText(array_q17[0]);
                btn_op1.setText(array_q17[1]);
                btn_op2.setText(array_q17[2]);
                btn_op3.setText(array_q17[3]);
                btn_op4.setText(array_q17[4]);
                correct_op = Integer.parseInt(array_q17[5]);
            }
            else if (current_q == 18)
            {
                tv_q.setText(array_q18[0]);
                btn_op1.setText(array_q18[1]);
                btn_op2.setText(array_q18[2]);
                btn_op3.setText(array_q18[3]);
                btn_op4.setText(array_q18[4]);
                correct_op = Integer.parseInt(array_q18[5]);
            }
            else if (current_q == 19)
            {
                tv_q.setText(array_q19[0]);
                btn_op1.setText(array_q19[1]);
                btn_op2.setText(array_q19[2]);
                btn_op3.setText(array_q19[3]);
                btn_op4.setText(array_q19[4]);
                correct_op = Integer.parseInt(array_q19[5]);
            }
            else if (current_q == 20)
            {
                tv_q.setText(array_q20[0]);
                btn_op1.setText(array_q20[1]);
                btn_op2.setText(array_q20[2]);
                btn_op3.setText(array_q20[3]);
                btn_op4.setText(array_q20[4]);
                correct_op = Integer.parseInt(array_q20[5]);
            }

            //== changing color of button if already answered ==
            try
            {
                // Both branches reset all four labels to white so a highlight from the previous
                // question does not carry over; only the enabled state differs, open for an
                // unanswered question and locked for an answered one. Any exception from
                // answered.get is caught below and shown as a toast.
                if (answered.get(current_q) == 0)
                {
                    button_status("enable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                }
                else
                {
                    button_status("disable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                }
                // Repaints the option saved in answered in green. Example: if question 7 was
                // answered with option 2, returning to question 7 leaves the buttons disabled and
                // btn_op2 green.
                if (answered.get(current_q) == 1) btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                else if (answered.get(current_q) == 2) btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                else if (answered.get(current_q) == 3) btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                else if (answered.get(current_q) == 4) btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
            }
            catch (Exception e) {make_toast("Error in finding prev. option. \n Error: " + e);}
        }
    }

    /**
     * Shows a short toast through the application context; it carries the hint, the boundary
     * messages and the error report from change_q.
     */
    public void make_toast(String msg)
    {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes both totals into the result buttons, picks one medal image, then hides the test panel
     * and shows the result panel. That panel swap is what makes onBackPressed switch from opening
     * the submit flow to leaving the activity.
     */
    public void submit()
    {
        // Unanswered questions appear in neither count: with 12 correct and 5 wrong the panel
        // shows Correct : 12 and Wrong : 5, and the 3 skipped questions are not listed.
        btn_total_correct.setText("Correct : " + Integer.toString(total_correct));
        btn_total_wrong.setText("Wrong : " + Integer.toString(total_wrong));

        //===== which medal to show stuff ======
        if (total_correct < 11)
        {
            // The medal is chosen by hiding the other two images, so all three must be visible
            // before this runs; with 10 or fewer correct, only bronze stays visible.
            img_silver.setVisibility(View.GONE);
            img_gold.setVisibility(View.GONE);
        }
        else if (total_correct > 10 && total_correct < 16)
        {
            // From 11 to 15 correct only silver stays visible; for example, 13 correct hides gold
            // and bronze.
            img_gold.setVisibility(View.GONE);
            img_bronze.setVisibility(View.GONE);
        }
        else if (total_correct > 15)
        {
            // From 16 to 20 correct only gold stays visible; the three ranges cover every count,
            // so starting from three visible images exactly one remains.
            img_bronze.setVisibility(View.GONE);
            img_silver.setVisibility(View.GONE);
        }
        // Both calls are needed, because onBackPressed checks whether layout_test is visible to
        // decide whether the test is still running.
        layout_test.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
    }

    /**
     * Counts unanswered questions from the totals, since each select_option call raises exactly
     * one of them. With none left it submits straight away; otherwise it asks first.
     */
    public void submit_popup()
    {
        // Example: 12 correct and 5 wrong give 20 - 17 = 3 unattempted, so the dialog reports 3
        // questions.
        int unattempted_ques = 20 - (total_correct + total_wrong);
        if (unattempted_ques == 0) submit();
        else
        {
            // Yes calls submit. No passes a null listener, which only dismisses the dialog and
            // leaves the test running with the scores unchanged.
            new AlertDialog.Builder(this).setTitle("Submit Test").setMessage("you have " + unattempted_ques + " questions Unattempted. do you want to submit anyway?").setPositiveButton("yes", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    submit();
                }
            }).setNegativeButton("no", null).show();
        }
    }

    //==== test flow ====
    //===== what to do at back press =======
    @Override
    public void onBackPressed()
    {
        // While the test panel is visible, back does not leave; it opens the same submit flow as
        // btn_submit, so the user must submit or cancel the dialog instead of exiting mid-test.
        if (layout_test.getVisibility() == View.VISIBLE)
        {
            submit_popup();
        }
        else
        {
            // After submitting, back behaves like btn_result_back: it shows the loaded
            // interstitial, whose closing finishes the activity, or finishes at once.
            if (inter.isLoaded()) inter.show();
            else finish();
        }
    }
}
