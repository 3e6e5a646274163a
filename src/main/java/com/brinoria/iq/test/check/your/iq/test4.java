/*
 * Runs a twenty-question multiple-choice test and then a result screen, both inside one activity.
 * onCreate loads every question from string resources into six-slot arrays, wires up the views and
 * buttons, and starts a banner ad and an interstitial ad. change_q copies one array into the
 * question text and the four option buttons and sets correct_op, which select_option checks
 * against when an option is tapped. The counts total_correct and total_wrong, and the answered
 * list indexed by question number, are the state every handler shares; submit_popup uses them to
 * count unattempted questions, and submit turns them into the result panel and a medal. Leaving
 * the result screen goes through the interstitial when one is loaded, and its close handler
 * finishes the activity unless middle_ad is set.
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
 * Activity that keeps the whole test state in fields. Questions are numbered 1 to 20, and
 * current_q must stay in that range because it indexes answered and picks which array is shown.
 */
public class test4 extends AppCompatActivity {

    /**
     * Option buttons 1 to 4 match the labels A to D in the show-answer toast and the values stored
     * in answered. Apart from back and rate, the result buttons only have their text set, by
     * submit.
     */
    Button btn_op1, btn_op2, btn_op3, btn_op4, btn_show, btn_next, btn_prev, btn_submit, btn_result_back, btn_result_rate, btn_total_correct, btn_total_wrong;
    /**
     * tv_q shows slot 0 of whichever question array change_q last chose.
     */
    TextView tv_q;
    /**
     * After submit, two of these images are hidden according to total_correct.
     */
    ImageView img_gold, img_silver, img_bronze;

    /**
     * Each question array has six slots: index 0 is the question text, 1 to 4 are the option
     * texts, and 5 is the number of the correct option, stored as a string.
     */
    String[] array_q1, array_q2, array_q3, array_q4, array_q5, array_q6, array_q7, array_q8, array_q9, array_q10;
    String[] array_q11, array_q12, array_q13, array_q14, array_q15, array_q16, array_q17, array_q18, array_q19, array_q20;

    /**
     * correct_op is the 1-based correct option of the question on screen and is replaced each time
     * change_q shows a question. total_correct plus total_wrong equals the number of questions
     * answered, because the option buttons are disabled after a pick and stay disabled when an
     * answered question is shown again.
     */
    int correct_op, total_correct, total_wrong, current_q;
    /**
     * URL that the rate button opens, read from a string resource in onCreate.
     */
    String app_link;
    /**
     * Index i holds the option (1 to 4) picked for question i, or 0 if it has no answer yet; index
     * 0 is never used.
     */
    ArrayList<Integer> answered;
    /**
     * submit swaps these two panels, and onBackPressed checks whether layout_test is visible to
     * tell if the test is still running.
     */
    LinearLayout layout_result, layout_test;
    /**
     * Interstitial shown when leaving the result screen; its close listener uses middle_ad to
     * decide between reloading and finishing.
     */
    InterstitialAd inter;
    /**
     * Banner ad view found by its layout id; it is loaded once in onCreate and not used again.
     */
    AdView banner;
    /**
     * Picks the branch in the interstitial's onAdClosed: true loads another ad and keeps the
     * activity open, false finishes the activity. It is a boxed Boolean, so it must be assigned
     * before the listener can run, as onCreate does; unboxing null in that if would throw
     * NullPointerException.
     */
    Boolean middle_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, and setContentView must come before every findViewById
        // below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test4);

        //questions options and their correct option by array
        array_q1 = new String[6];
        // Loading starts with question 1. The same six-slot layout repeats for all twenty arrays,
        // and change_q reads each array by these fixed slot numbers.
        array_q1[0] = getApplicationContext().getResources().getString(R.string.t4_q1);
        array_q1[1] = getApplicationContext().getResources().getString(R.string.t4_q1_o1);
        array_q1[2] = getApplicationContext().getResources().getString(R.string.t4_q1_o2);
        array_q1[3] = getApplicationContext().getResources().getString(R.string.t4_q1_o3);
        array_q1[4] = getApplicationContext().getResources().getString(R.string.t4_q1_o4);
        array_q1[5] = getApplicationContext().getResources().getString(R.string.t4_q1_oc);

        array_q2 = new String[6];
        array_q2[0] = getApplicationContext().getResources().getString(R.string.t4_q2);
        array_q2[1] = getApplicationContext().getResources().getString(R.string.t4_q2_o1);
        array_q2[2] = getApplicationContext().getResources().getString(R.string.t4_q2_o2);
        array_q2[3] = getApplicationContext().getResources().getString(R.string.t4_q2_o3);
        array_q2[4] = getApplicationContext().getResources().getString(R.string.t4_q2_o4);
        array_q2[5] = getApplicationContext().getResources().getString(R.string.t4_q2_oc);

        array_q3 = new String[6];
        array_q3[0] = getApplicationContext().getResources().getString(R.string.t4_q3);
        array_q3[1] = getApplicationContext().getResources().getString(R.string.t4_q3_o1);
        array_q3[2] = getApplicationContext().getResources().getString(R.string.t4_q3_o2);
        array_q3[3] = getApplicationContext().getResources().getString(R.string.t4_q3_o3);
        array_q3[4] = getApplicationContext().getResources().getString(R.string.t4_q3_o4);
        array_q3[5] = getApplicationContext().getResources().getString(R.string.t4_q3_oc);

        array_q4 = new String[6];
        array_q4[0] = getApplicationContext().getResources().getString(R.string.t4_q4);
        array_q4[1] = getApplicationContext().getResources().getString(R.string.t4_q4_o1);
        array_q4[2] = getApplicationContext().getResources().getString(R.string.t4_q4_o2);
        array_q4[3] = getApplicationContext().getResources().getString(R.string.t4_q4_o3);
        array_q4[4] = getApplicationContext().getResources().getString(R.string.t4_q4_o4);
        array_q4[5] = getApplicationContext().getResources().getString(R.string.t4_q4_oc);

        array_q5 = new String[6];
        array_q5[0] = getApplicationContext().getResources().getString(R.string.t4_q5);
        array_q5[1] = getApplicationContext().getResources().getString(R.string.t4_q5_o1);
        array_q5[2] = getApplicationContext().getResources().getString(R.string.t4_q5_o2);
        array_q5[3] = getApplicationContext().getResources().getString(R.string.t4_q5_o3);
        array_q5[4] = getApplicationContext().getResources().getString(R.string.t4_q5_o4);
        array_q5[5] = getApplicationContext().getResources().getString(R.string.t4_q5_oc);

        array_q6 = new String[6];
        array_q6[0] = getApplicationContext().getResources().getString(R.string.t4_q6);
        array_q6[1] = getApplicationContext().getResources().getString(R.string.t4_q6_o1);
        array_q6[2] = getApplicationContext().getResources().getString(R.string.t4_q6_o2);
        array_q6[3] = getApplicationContext().getResources().getString(R.string.t4_q6_o3);
        array_q6[4] = getApplicationContext().getResources().getString(R.string.t4_q6_o4);
        array_q6[5] = getApplicationContext().getResources().getString(R.string.t4_q6_oc);

        array_q7 = new String[6];
        array_q7[0] = getApplicationContext().getResources().getString(R.string.t4_q7);
        array_q7[1] = getApplicationContext().getResources().getString(R.string.t4_q7_o1);
        array_q7[2] = getApplicationContext().getResources().getString(R.string.t4_q7_o2);
        array_q7[3] = getApplicationContext().getResources().getString(R.string.t4_q7_o3);
        array_q7[4] = getApplicationContext().getResources().getString(R.string.t4_q7_o4);
        array_q7[5] = getApplicationContext().getResources().getString(R.string.t4_q7_oc);

        array_q8 = new String[6];
        array_q8[0] = getApplicationContext().getResources().getString(R.string.t4_q8);
        array_q8[1] = getApplicationContext().getResources().getString(R.string.t4_q8_o1);
        array_q8[2] = getApplicationContext().getResources().getString(R.string.t4_q8_o2);
        array_q8[3] = getApplicationContext().getResources().getString(R.string.t4_q8_o3);
        array_q8[4] = getApplicationContext().getResources().getString(R.string.t4_q8_o4);
        array_q8[5] = getApplicationContext().getResources().getString(R.string.t4_q8_oc);

        array_q9 = new String[6];
        array_q9[0] = getApplicationContext().getResources().getString(R.string.t4_q9);
        array_q9[1] = getApplicationContext().getResources().getString(R.string.t4_q9_o1);
        array_q9[2] = getApplicationContext().getResources().getString(R.string.t4_q9_o2);
        array_q9[3] = getApplicationContext().getResources().getString(R.string.t4_q9_o3);
        array_q9[4] = getApplicationContext().getResources().getString(R.string.t4_q9_o4);
        array_q9[5] = getApplicationContext().getResources().getString(R.string.t4_q9_oc);

        array_q10 = new String[6];
        array_q10[0] = getApplicationContext().getResources().getString(R.string.t4_q10);
        array_q10[1] = getApplicationContext().getResources().getString(R.string.t4_q10_o1);
        array_q10[2] = getApplicationContext().getResources().getString(R.string.t4_q10_o2);
        array_q10[3] = getApplicationContext().getResources().getString(R.string.t4_q10_o3);
        array_q10[4] = getApplicationContext().getResources().getString(R.string.t4_q10_o4);
        array_q10[5] = getApplicationContext().getResources().getString(R.string.t4_q10_oc);

        array_q11 = new String[6];
        array_q11[0] = getApplicationContext().getResources().getString(R.string.t4_q11);
        array_q11[1] = getApplicationContext().getResources().getString(R.string.t4_q11_o1);
        array_q11[2] = getApplicationContext().getResources().getString(R.string.t4_q11_o2);
        array_q11[3] = getApplicationContext().getResources().getString(R.string.t4_q11_o3);
        array_q11[4] = getApplicationContext().getResources().getString(R.string.t4_q11_o4);
        array_q11[5] = getApplicationContext().getResources().getString(R.string.t4_q11_oc);

        array_q12 = new String[6];
        array_q12[0] = getApplicationContext().getResources().getString(R.string.t4_q12);
        array_q12[1] = getApplicationContext().getResources().getString(R.string.t4_q12_o1);
        array_q12[2] = getApplicationContext().getResources().getString(R.string.t4_q12_o2);
        array_q12[3] = getApplicationContext().getResources().getString(R.string.t4_q12_o3);
        array_q12[4] = getApplicationContext().getResources().getString(R.string.t4_q12_o4);
        array_q12[5] = getApplicationContext().getResources().getString(R.string.t4_q12_oc);

        array_q13 = new String[6];
        array_q13[0] = getApplicationContext().getResources().getString(R.string.t4_q13);
        array_q13[1] = getApplicationContext().getResources().getString(R.string.t4_q13_o1);
        array_q13[2] = getApplicationContext().getResources().getString(R.string.t4_q13_o2);
        array_q13[3] = getApplicationContext().getResources().getString(R.string.t4_q13_o3);
        array_q13[4] = getApplicationContext().getResources().getString(R.string.t4_q13_o4);
        array_q13[5] = getApplicationContext().getResources().getString(R.string.t4_q13_oc);

        array_q14 = new String[6];
        array_q14[0] = getApplicationContext().getResources().getString(R.string.t4_q14);
        array_q14[1] = getApplicationContext().getResources().getString(R.string.t4_q14_o1);
        array_q14[2] = getApplicationContext().getResources().getString(R.string.t4_q14_o2);
        array_q14[3] = getApplicationContext().getResources().getString(R.string.t4_q14_o3);
        array_q14[4] = getApplicationContext().getResources().getString(R.string.t4_q14_o4);
        array_q14[5] = getApplicationContext().getResources().getString(R.string.t4_q14_oc);

        array_q15 = new String[6];
        array_q15[0] = getApplicationContext().getResources().getString(R.string.t4_q15);
        array_q15[1] = getApplicationContext().getResources().getString(R.string.t4_q15_o1);
        array_q15[2] = getApplicationContext().getResources().getString(R.string.t4_q15_o2);
        array_q15[3] = getApplicationContext().getResources().getString(R.string.t4_q15_o3);
        array_q15[4] = getApplicationContext().getResources().getString(R.string.t4_q15_o4);
        array_q15[5] = getApplicationContext().getResources().getString(R.string.t4_q15_oc);

        array_q16 = new String[6];
        array_q16[0] = getApplicationContext().getResources().getString(R.string.t4_q16);
        array_q16[1] = getApplicationContext().getResources().getString(R.string.t4_q16_o1);
        array_q16[2] = getApplicationContext().getResources().getString(R.string.t4_q16_o2);
        array_q16[3] = getApplicationContext().getResources().getString(R.string.t4_q16_o3);
        array_q16[4] = getApplicationContext().getResources().getString(R.string.t4_q16_o4);
        array_q16[5] = getApplicationContext().getResources().getString(R.string.t4_q16_oc);

        array_q17 = new String[6];
        array_q17[0] = getApplicationContext().getResources().getString(R.string.t4_q17);
        array_q17[1] = getApplicationContext().getResources().getString(R.string.t4_q17_o1);
        array_q17[2] = getApplicationContext().getResources().getString(R.string.t4_q17_o2);
        array_q17[3] = getApplicationContext().getResources().getString(R.string.t4_q17_o3);
        array_q17[4] = getApplicationContext().getResources().getString(R.string.t4_q17_o4);
        array_q17[5] = getApplicationContext().getResources().getString(R.string.t4_q17_oc);

        array_q18 = new String[6];
        array_q18[0] = getApplicationContext().getResources().getString(R.string.t4_q18);
        array_q18[1] = getApplicationContext().getResources().getString(R.string.t4_q18_o1);
        array_q18[2] = getApplicationContext().getResources().getString(R.string.t4_q18_o2);
        array_q18[3] = getApplicationContext().getResources().getString(R.string.t4_q18_o3);
        array_q18[4] = getApplicationContext().getResources().getString(R.string.t4_q18_o4);
        array_q18[5] = getApplicationContext().getResources().getString(R.string.t4_q18_oc);

        array_q19 = new String[6];
        array_q19[0] = getApplicationContext().getResources().getString(R.string.t4_q19);
        array_q19[1] = getApplicationContext().getResources().getString(R.string.t4_q19_o1);
        array_q19[2] = getApplicationContext().getResources().getString(R.string.t4_q19_o2);
        array_q19[3] = getApplicationContext().getResources().getString(R.string.t4_q19_o3);
        array_q19[4] = getApplicationContext().getResources().getString(R.string.t4_q19_o4);
        array_q19[5] = getApplicationContext().getResources().getString(R.string.t4_q19_oc);

        array_q20 = new String[6];
        array_q20[0] = getApplicationContext().getResources().getString(R.string.t4_q20);
        array_q20[1] = getApplicationContext().getResources().getString(R.string.t4_q20_o1);
        array_q20[2] = getApplicationContext().getResources().getString(R.string.t4_q20_o2);
        array_q20[3] = getApplicationContext().getResources().getString(R.string.t4_q20_o3);
        array_q20[4] = getApplicationContext().getResources().getString(R.string.t4_q20_o4);
        array_q20[5] = getApplicationContext().getResources().getString(R.string.t4_q20_oc);


        //buttons initialization
        btn_op1 = findViewById(R.id.btn_op1);
        // All four option buttons must be found here, because select_option, button_status and
        // change_q use them without null checks.
        btn_op2 = findViewById(R.id.btn_op2);
        btn_op3 = findViewById(R.id.btn_op3);
        btn_op4 = findViewById(R.id.btn_op4);
        btn_show = findViewById(R.id.btn_show);
        btn_prev = findViewById(R.id.btn_prev);
        btn_submit = findViewById(R.id.btn_submit);
        btn_next = findViewById(R.id.btn_next);
        tv_q = findViewById(R.id.tv_q);

        //result buttons initialization
        layout_result = findViewById(R.id.layout_result);
        // The result-panel views are looked up at start-up, though only submit fills them in.
        layout_test = findViewById(R.id.layout_test);
        btn_total_correct = findViewById(R.id.btn_total_correct);
        btn_total_wrong = findViewById(R.id.btn_total_wrong);
        img_bronze = findViewById(R.id.img_bronze);
        img_gold = findViewById(R.id.img_gold);
        img_silver = findViewById(R.id.img_silver);
        btn_result_back = findViewById(R.id.btn_result_back);
        btn_result_rate = findViewById(R.id.btn_result_rate);


        // Seeds correct_op with question 1's key, because select_option can run before change_q
        // has ever been called. parseInt throws NumberFormatException if the resource is not a
        // plain integer, and a key outside 1 to 4 matches no button, so every answer-key string
        // must hold a digit from 1 to 4.
        correct_op = Integer.parseInt(array_q1[5]);
        total_correct = 0;
        total_wrong = 0;
        // Starts on question 1, so the first press of previous gives 0, which change_q pulls back
        // to 1.
        current_q = 1;
        // Read once here; the rate button reuses this value each time it is tapped.
        app_link = getApplicationContext().getResources().getString(R.string.app_link);

        // The 21 passed here is only the initial capacity. The list stays empty until the add
        // calls below, and set or get on an empty list throws IndexOutOfBoundsException.
        answered = new ArrayList<>(21); //stores which option was selected for each question (0 = unanswered)
        //interstitial and banner variable init
        inter = new InterstitialAd(this);
        // The banner's ad request is separate from the interstitial's and has no listener
        // attached.
        banner = findViewById(R.id.adView8);
        // Starts false, so closing an interstitial shown from the result screen takes the finish
        // branch.
        middle_ad = false;



        //Ad CODE
        // The banner ad loads on its own and plays no part in the test flow.
        banner.loadAd(new AdRequest.Builder().build());

        //interstitial ad banner
        inter.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));

        // The ad unit id has to be set before loadAd. Loading starts now so an ad may be ready by
        // the time the user leaves the result screen, and isLoaded is checked before every show.
        inter.loadAd(new AdRequest.Builder().build());
        // Every interstitial close passes through this listener, so this is the one place where
        // the activity finishes after an ad has been shown.
        inter.setAdListener(new AdListener(){

            @Override
            public void onAdClosed(){
                // A shown interstitial has to be requested again before isLoaded reports true,
                // which is why the middle branch issues a new load instead of finishing.
                if(middle_ad){ //if it is a interstitial ad of middle/start of test then load new ad
                    // Cleared before reloading, so the next close takes the finish branch unless
                    // something sets the flag again.
                    middle_ad = false;
                    inter.loadAd(new AdRequest.Builder().build());
                }
                else { //else if it is a ad on test completion then close the activity
                    // Both the result back button and the phone back key on the result screen show
                    // the ad first, so the activity closes only when the user dismisses it.
                    finish();
                }

            }
        });

        //add 21 entries in ArrayList (index 0 unused) for the answered question in test
        answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);
        // 21 zeros are added in all (8 + 8 + 5), giving indexes 0 to 20. With fewer entries, set
        // or get for question 20 would throw IndexOutOfBoundsException.
        answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);
        answered.add(0);answered.add(0);answered.add(0);answered.add(0);answered.add(0);


        //button listeners
        btn_op1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each option button passes its own 1-based position, which is the value compared
                // with correct_op and stored in answered.
                select_option(1);
            }
        });
        btn_op2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                select_option(2);
            }
        });
        btn_op3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                select_option(3);
            }
        });
        btn_op4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                select_option(4);
            }
        });
        btn_show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reveals the key of whichever question is on screen, since change_q refreshes
                // correct_op. A key outside 1 to 4 shows no toast. It leaves the counts and
                // answered alone, so the user can see the answer and still pick an option.
                if(correct_op == 1){
                    make_toast("THE CORRECT OPTION IS 'A' ");
                }
                else if(correct_op == 2){
                    make_toast("THE CORRECT OPTION IS 'B' ");
                }
                else if(correct_op == 3){
                    make_toast("THE CORRECT OPTION IS 'C' ");
                }
                else if(correct_op == 4){
                    make_toast("THE CORRECT OPTION IS 'D' ");
                }
            }
        });
        btn_prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On question 1, change_q resets the position and shows a toast without redrawing.
                change_q(-1);//change question to previous
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes through the popup, not submit, so that unattempted questions are confirmed
                // first.
                submit_popup();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On question 20, next shows a toast asking the user to submit instead of moving
                // on.
                change_q(1); //change question to next
            }
        });
        btn_result_rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system choose an app for the link; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                startActivity(in);
            }
        });
        // Leaves the result screen; what happens after the ad is decided by the close listener set
        // in onCreate.
        btn_result_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isLoaded is false while a request is still pending or has failed, and in that
                // case the user leaves at once with no ad.
                if(inter.isLoaded()){ //if ad loaded then show ad; the activity finishes when it is closed
                    inter.show();
                }
                else{
                    finish();
                }
            }
        });


    }

    //when user select any option
    public void select_option(int option){

        // Scores the pick straight away, so correct_op must already hold the key of the question
        // on screen, which onCreate and change_q ensure. For example, on a question whose key is
        // "3", tapping the second button adds 1 to total_wrong and stores 2 in answered.
        if (option == correct_op) { //if selected option is correct
            total_correct = total_correct + 1;
        } else {
            total_wrong = total_wrong + 1;
        }

        //highlight the selected option
        if(option==1) {
            // Only the picked button turns green, whether the pick is right or wrong, so the
            // correct answer is not revealed here.
            btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        else if(option==2) {
            btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        else if(option==3) {
            btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        else if(option==4) {
            btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }

        // Storing the choice lets change_q restore the green highlight and the disabled state when
        // the user returns to this question.
        answered.set(current_q, option); //adding data in arraylist
        // Disabling all four buttons stops a question from being scored twice, which keeps
        // total_correct + total_wrong equal to the number of non-zero entries in answered.
        button_status("disable");  //disable option buttons


    }

    //status can be enable or disable
    public void button_status(String status){
        // Accepts only the exact literals "disable" and "enable". Any other value, including a
        // different case, leaves the buttons unchanged, and a null status throws
        // NullPointerException.
        if(status.equals("disable")) {
            btn_op1.setEnabled(false);
            btn_op2.setEnabled(false);
            btn_op3.setEnabled(false);
            btn_op4.setEnabled(false);
        }
        else if(status.equals("enable")) {
            btn_op1.setEnabled(true);
            btn_op2.setEnabled(true);
            btn_op3.setEnabled(true);
            btn_op4.setEnabled(true);
        }
    }

    //make toast message on screen with the message text
    public void make_toast(String text){
        // Short toast built on the application context; every toast message in this class goes
        // through here.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    //change question according to value of change
    // if change is -1 then change question to previous else to next
    public void change_q(int change){
        // change is expected to be -1 or 1. The bounds checks below catch only 0 and 21, so a
        // larger step would get past them and leave current_q out of range.
        current_q = current_q + change;
        // For example, on question 1, previous gives 0, which is reset to 1. The screen is not
        // redrawn because it already shows question 1.
        if(current_q == 0) { //if current page is 1st page and click to previous then show toast instead
            current_q = 1;
            make_toast("THIS IS THE FIRST QUESTION!");

        }

        else if(current_q == 21) { //if current page is last page and click to next then show toast instead
            // For example, on question 20, next gives 21, which is reset to 20 with a reminder
            // toast; the test only ends through the submit path.
            current_q = 20;
            make_toast("THIS IS THE LAST QUESTION. NOW SUBMIT THE TEST....");

        }

        else{
            // Copies the six slots of the chosen array to the screen: slot 0 to the question text,
            // slots 1 to 4 to the option buttons in order, and slot 5 parsed into correct_op.
            if(current_q == 1) {
                tv_q.setText(array_q1[0]);
                btn_op1.setText(array_q1[1]);
                btn_op2.setText(array_q1[2]);
                btn_op3.setText(array_q1[3]);
                btn_op4.setText(array_q1[4]);
                // From here on, select_option and the show-answer button judge against this
                // question's key.
                correct_op = Integer.parseInt(array_q1[5]);
            }
            else if(current_q == 2) {
                tv_q.setText(array_q2[0]);
                btn_op1.setText(array_q2[1]);
                btn_op2.setText(array_q2[2]);
                btn_op3.setText(array_q2[3]);
                btn_op4.setText(array_q2[4]);
                correct_op = Integer.parseInt(array_q2[5]);
            }
            else if(current_q == 3) {
                tv_q.setText(array_q3[0]);
                btn_op1.setText(array_q3[1]);
                btn_op2.setText(array_q3[2]);
                btn_op3.setText(array_q3[3]);
                btn_op4.setText(array_q3[4]);
                correct_op = Integer.parseInt(array_q3[5]);
            }
            else if(current_q == 4) {
                tv_q.setText(array_q4[0]);
                btn_op1.setText(array_q4[1]);
                btn_op2.setText(array_q4[2]);
                btn_op3.setText(array_q4[3]);
                btn_op4.setText(array_q4[4]);
                correct_op = Integer.parseInt(array_q4[5]);
            }
            else if(current_q == 5) {
                tv_q.setText(array_q5[0]);
                btn_op1.setText(array_q5[1]);
                btn_op2.setText(array_q5[2]);
                btn_op3.setText(array_q5[3]);
                btn_op4.setText(array_q5[4]);
                correct_op = Integer.parseInt(array_q5[5]);
            }
            else if(current_q == 6) {
                tv_q.setText(array_q6[0]);
                btn_op1.setText(array_q6[1]);
                btn_op2.setText(array_q6[2]);
                btn_op3.setText(array_q6[3]);
                btn_op4.setText(array_q6[4]);
                correct_op = Integer.parseInt(array_q6[5]);
            }
            else if(current_q == 7) {
                tv_q.setText(array_q7[0]);
                btn_op1.setText(array_q7[1]);
                btn_op2.setText(array_q7[2]);
                btn_op3.setText(array_q7[3]);
                btn_op4.setText(array_q7[4]);
                correct_op = Integer.parseInt(array_q7[5]);
            }
            else if(current_q == 8) {
                tv_q.setText(array_q8[0]);
                btn_op1.setText(array_q8[1]);
                btn_op2.setText(array_q8[2]);
                btn_op3.setText(array_q8[3]);
                btn_op4.setText(array_q8[4]);
                correct_op = Integer.parseInt(array_q8[5]);
            }
            else if(current_q == 9) {
                tv_q.setText(array_q9[0]);
                btn_op1.setText(array_q9[1]);
                btn_op2.setText(array_q9[2]);
                btn_op3.setText(array_q9[3]);
                btn_op4.setText(array_q9[4]);
                correct_op = Integer.parseInt(array_q9[5]);
            }
            else if(current_q == 10) {
                tv_q.setText(array_q10[0]);
                btn_op1.setText(array_q10[1]);
                btn_op2.setText(array_q10[2]);
                btn_op3.setText(array_q10[3]);
                btn_op4.setText(array_q10[4]);
                correct_op = Integer.parseInt(array_q10[5]);
            }
            else if(current_q == 11) {
                tv_q.setText(array_q11[0]);
                btn_op1.setText(array_q11[1]);
                btn_op2.setText(array_q11[2]);
                btn_op3.setText(array_q11[3]);
                btn_op4.setText(array_q11[4]);
                correct_op = Integer.parseInt(array_q11[5]);
            }
            else if(current_q == 12) {
                tv_q.setText(array_q12[0]);
                btn_op1.setText(array_q12[1]);
                btn_op2.setText(array_q12[2]);
                btn_op3.setText(array_q12[3]);
                btn_op4.setText(array_q12[4]);
                correct_op = Integer.parseInt(array_q12[5]);
            }
            else if(current_q == 13) {
                tv_q.setText(array_q13[0]);
                btn_op1.setText(array_q13[1]);
                btn_op2.setText(array_q13[2]);
                btn_op3.setText(array_q13[3]);
                btn_op4.setText(array_q13[4]);
                correct_op = Integer.parseInt(array_q13[5]);
            }
            else if(current_q == 14) {
                tv_q.setText(array_q14[0]);
                btn_op1.setText(array_q14[1]);
                btn_op2.setText(array_q14[2]);
                btn_op3.setText(array_q14[3]);
                btn_op4.setText(array_q14[4]);
                correct_op = Integer.parseInt(array_q14[5]);
            }
            else if(current_q == 15) {
                tv_q.setText(array_q15[0]);
                btn_op1.setText(array_q15[1]);
                btn_op2.setText(array_q15[2]);
                btn_op3.setText(array_q15[3]);
                btn_op4.setText(array_q15[4]);
                correct_op = Integer.parseInt(array_q15[5]);
            }
            else if(current_q == 16) {
                tv_q.setText(array_q16[0]);
                btn_op1.setText(array_q16[1]);
                btn_op2.setText(array_q16[2]);
                btn_op3.setText(array_q16[3]);
                btn_op4.setText(array_q16[4]);
                correct_op = Integer.parseInt(array_q16[5]);
            }
            else if(current_q == 17) {
                tv_q.setText(array_q17[0]);
                btn_op1.setText(array_q17[1]);
                btn_op2.setText(array_q17[2]);
                btn_op3.setText(array_q17[3]);
                btn_op4.setText(array_q17[4]);
                correct_op = Integer.parseInt(array_q17[5]);
            }
            else if(current_q == 18) {
                tv_q.setText(array_q18[0]);
                btn_op1.setText(array_q18[1]);
                btn_op2.setText(array_q18[2]);
                btn_op3.setText(array_q18[3]);
                btn_op4.setText(array_q18[4]);
                correct_op = Integer.parseInt(array_q18[5]);
            }
            else if(current_q == 19) {
                tv_q.setText(array_q19[0]);
                btn_op1.setText(array_q19[1]);
                btn_op2.setText(array_q19[2]);
                btn_op3.setText(array_q19[3]);
                btn_op4.setText(array_q19[4]);
                correct_op = Integer.parseInt(array_q19[5]);
            }
            else if(current_q == 20) {
                tv_q.setText(array_q20[0]);
                btn_op1.setText(array_q20[1]);
                btn_op2.setText(array_q20[2]);
                btn_op3.setText(array_q20[3]);
                btn_op4.setText(array_q20[4]);
                correct_op = Integer.parseInt(array_q20[5]);
            }

            // The four buttons are shared by every question and still carry the previous
            // question's colour and enabled state, so their state is rebuilt from answered after
            // each new question is shown.
            try {
                // 0 means unanswered, so the options are enabled again and all text is reset to
                // white; this stops a green highlight from the last question from carrying over.
                if(answered.get(current_q) == 0){
                    button_status("enable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                }
                else{
                    // An answered question keeps its buttons disabled, so going back cannot score
                    // it twice. Colours are reset to white first so only the stored pick is
                    // coloured below.
                    button_status("disable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                }
                // Reapplies green to the stored pick; for example, if answered holds 4 for this
                // question, only the fourth button is coloured.
                if(answered.get(current_q) == 1) {
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if(answered.get(current_q) == 2) {
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if(answered.get(current_q) == 3) {
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if(answered.get(current_q) == 4) {
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }

            }
            catch(Exception e){
                // An exception while reading the stored option, such as an index outside the list,
                // is reported in a toast instead of ending the activity. By then the question text
                // and correct_op have already been updated.
                make_toast("Error in finding prev. option. \n Error: "+e);
            }

        }

    }
    //end of change question

    //submit the test
    public void submit(){
        // The counts come straight from select_option; unattempted questions count toward neither.
        String correct = "Correct : "+Integer.toString(total_correct);
        String wrong = "Wrong : "+Integer.toString(total_wrong);
        btn_total_correct.setText(correct);
        btn_total_wrong.setText(wrong);

        // Medal bands by total_correct out of 20: 0 to 10 keeps bronze, 11 to 15 keeps silver, 16
        // to 20 keeps gold. For example, 13 correct fails the first test and passes the second, so
        // gold and bronze are hidden. The three ranges cover every integer, so two images are
        // always hidden.
        if(total_correct < 11){
            img_silver.setVisibility(View.GONE);
            img_gold.setVisibility(View.GONE);
        }
        else if(total_correct > 10 && total_correct < 16){
            img_gold.setVisibility(View.GONE);
            img_bronze.setVisibility(View.GONE);
        }
        else if(total_correct > 15){
            img_bronze.setVisibility(View.GONE);
            img_silver.setVisibility(View.GONE);
        }

        // Swapping panels also changes the back key: once layout_test is gone, onBackPressed
        // leaves the screen instead of asking to submit.
        layout_test.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);

    }

    //submit test popup
    public void submit_popup(){
        // Unattempted count is 20 minus the answers recorded; for example, 14 answered leaves 6,
        // and the dialog asks before submitting.
        int left = 20 - (total_correct+total_wrong);

        // When every question is answered, the result shows at once with no dialog.
        if(left == 0){
            submit();
        }
        else {
            // "no" passes a null listener, which only closes the dialog, so the user stays on the
            // test with all counts unchanged.
            new AlertDialog.Builder(this)
                    .setTitle("Submit Test")
                    .setMessage("you have " + left + " questions Unattempted. do you want to submit anyway?")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener(){
                        // Submission happens only on the positive choice.
                        @Override
                        public void onClick(DialogInterface dialog, int which){
                            submit();
                        }

                    })
                    .setNegativeButton("no", null)
                    .show();

        }

    }


    //when user click on back button in phone
    @Override
    public void onBackPressed() {

        // While the test panel is showing, back never leaves the activity; it opens the same
        // submit confirmation as the submit button.
        if(layout_test.getVisibility() == View.VISIBLE){
            submit_popup();
        }
        else {
            // On the result screen, back follows the same ad-then-finish rule as the result back
            // button.
            if (inter.isLoaded()) { //if ad loaded then show ad; the activity finishes when it is closed
                inter.show();
            } else {
                finish();
            }
        }

    }



}
