/*
 * Runs a twenty-question, four-option quiz on one screen. Each question's text, options and
 * correct option number are read from string resources into a six-element array, and change_q
 * copies the array for current_q into the question text view and the four option buttons. Tapping
 * an option goes through select_option, which scores the tap against correct_op, records the
 * choice in answered and locks the options; change_q relocks any answered question when it is
 * shown again, so it cannot be scored twice. Submitting, either at once when all twenty are
 * attempted or after a confirmation dialog, swaps the test layout for a result layout with the
 * counts and one medal image. Leaving the result screen shows the interstitial ad if it has
 * loaded, and its close listener finishes the activity; otherwise the activity finishes at once.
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
 * Keeps all quiz state in fields that the anonymous listeners created in onCreate read and write.
 * Android delivers those clicks and the back press on the main thread, so the fields are never
 * touched concurrently.
 */
public class test1 extends AppCompatActivity {

    //questions variables...
    String array_q1[],array_q2[],array_q3[],array_q4[],array_q5[],array_q6[],array_q7[],array_q8[],array_q9[],array_q10[],array_q11[],array_q12[],array_q13[],array_q14[],array_q15[],array_q16[],array_q17[],array_q18[],array_q19[],array_q20[];


    //activity components
    Button btn_op1, btn_op2, btn_op3, btn_op4, btn_show, btn_prev, btn_submit, btn_next;

    //activity components
    TextView tv_q;

    //question layout and result layout
    LinearLayout layout_result, layout_test;

    //result layoout variables
    Button btn_total_correct, btn_total_wrong, btn_result_back, btn_result_rate;
    /**
     * All three medal images start in the layout, and submit hides two of them so that only the
     * one matching the score remains.
     */
    ImageView img_bronze, img_gold, img_silver;

    /**
     * correct_op is the 1-based number of the correct option for the question on screen, parsed
     * from element 5 of its array. Each answered question raises exactly one of total_correct and
     * total_wrong, so their sum is the number of attempted questions that submit_popup subtracts
     * from 20. current_q stays within 1..20 and is used directly as an index into answered.
     */
    int correct_op, total_correct, total_wrong, current_q;
    /**
     * Link opened by the rate button through an ACTION_VIEW intent, so Android picks whichever app
     * handles that URI.
     */
    String app_link;

    //array for keeping track of answered questions...
    //if answered question then stores selected answer
    ArrayList<Integer> answered;

    //banner and interstitial ads ...
    AdView banner;
    /**
     * Interstitial shown on the way out of the result screen; its close listener calls finish, so
     * the exit waits until the ad is dismissed.
     */
    InterstitialAd inter;
    Boolean middle_ad;//variable for ads after answering middle question...


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or those lookups find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);

        middle_ad=false;

        //allocating memory to the variables...
        //each array holds the question, the four options and the correct option number
        array_q1 = new String[6];
        // Every question array uses the same layout: index 0 holds the question text, 1 to 4 hold
        // the options shown on btn_op1 to btn_op4, and 5 holds the correct option number as text.
        // change_q and the line that sets correct_op parse that last string with Integer.parseInt,
        // so the resource must be a plain integer; a non-numeric value throws
        // NumberFormatException, and a number outside 1..4 can never match a tapped option.
        array_q1[0] = getApplicationContext().getResources().getString(R.string.t1_q1);
        array_q1[1] = getApplicationContext().getResources().getString(R.string.t1_q1_o1);
        array_q1[2] = getApplicationContext().getResources().getString(R.string.t1_q1_o2);
        array_q1[3] = getApplicationContext().getResources().getString(R.string.t1_q1_o3);
        array_q1[4] = getApplicationContext().getResources().getString(R.string.t1_q1_o4);
        array_q1[5] = getApplicationContext().getResources().getString(R.string.t1_q1_oc);


        array_q2 = new String[6];
        array_q2[0] = getApplicationContext().getResources().getString(R.string.t1_q2);
        array_q2[1] = getApplicationContext().getResources().getString(R.string.t1_q2_o1);
        array_q2[2] = getApplicationContext().getResources().getString(R.string.t1_q2_o2);
        array_q2[3] = getApplicationContext().getResources().getString(R.string.t1_q2_o3);
        array_q2[4] = getApplicationContext().getResources().getString(R.string.t1_q2_o4);
        array_q2[5] = getApplicationContext().getResources().getString(R.string.t1_q2_oc);


        array_q3 = new String[6];
        array_q3[0] = getApplicationContext().getResources().getString(R.string.t1_q3);
        array_q3[1] = getApplicationContext().getResources().getString(R.string.t1_q3_o1);
        array_q3[2] = getApplicationContext().getResources().getString(R.string.t1_q3_o2);
        array_q3[3] = getApplicationContext().getResources().getString(R.string.t1_q3_o3);
        array_q3[4] = getApplicationContext().getResources().getString(R.string.t1_q3_o4);
        array_q3[5] = getApplicationContext().getResources().getString(R.string.t1_q3_oc);


        array_q4 = new String[6];
        array_q4[0] = getApplicationContext().getResources().getString(R.string.t1_q4);
        array_q4[1] = getApplicationContext().getResources().getString(R.string.t1_q4_o1);
        array_q4[2] = getApplicationContext().getResources().getString(R.string.t1_q4_o2);
        array_q4[3] = getApplicationContext().getResources().getString(R.string.t1_q4_o3);
        array_q4[4] = getApplicationContext().getResources().getString(R.string.t1_q4_o4);
        array_q4[5] = getApplicationContext().getResources().getString(R.string.t1_q4_oc);

        array_q5 = new String[6];
        array_q5[0] = getApplicationContext().getResources().getString(R.string.t1_q5);
        array_q5[1] = getApplicationContext().getResources().getString(R.string.t1_q5_o1);
        array_q5[2] = getApplicationContext().getResources().getString(R.string.t1_q5_o2);
        array_q5[3] = getApplicationContext().getResources().getString(R.string.t1_q5_o3);
        array_q5[4] = getApplicationContext().getResources().getString(R.string.t1_q5_o4);
        array_q5[5] = getApplicationContext().getResources().getString(R.string.t1_q5_oc);

        array_q6 = new String[6];
        array_q6[0] = getApplicationContext().getResources().getString(R.string.t1_q6);
        array_q6[1] = getApplicationContext().getResources().getString(R.string.t1_q6_o1);
        array_q6[2] = getApplicationContext().getResources().getString(R.string.t1_q6_o2);
        array_q6[3] = getApplicationContext().getResources().getString(R.string.t1_q6_o3);
        array_q6[4] = getApplicationContext().getResources().getString(R.string.t1_q6_o4);
        array_q6[5] = getApplicationContext().getResources().getString(R.string.t1_q6_oc);

        array_q7 = new String[6];
        array_q7[0] = getApplicationContext().getResources().getString(R.string.t1_q7);
        array_q7[1] = getApplicationContext().getResources().getString(R.string.t1_q7_o1);
        array_q7[2] = getApplicationContext().getResources().getString(R.string.t1_q7_o2);
        array_q7[3] = getApplicationContext().getResources().getString(R.string.t1_q7_o3);
        array_q7[4] = getApplicationContext().getResources().getString(R.string.t1_q7_o4);
        array_q7[5] = getApplicationContext().getResources().getString(R.string.t1_q7_oc);

        array_q8 = new String[6];
        array_q8[0] = getApplicationContext().getResources().getString(R.string.t1_q8);
        array_q8[1] = getApplicationContext().getResources().getString(R.string.t1_q8_o1);
        array_q8[2] = getApplicationContext().getResources().getString(R.string.t1_q8_o2);
        array_q8[3] = getApplicationContext().getResources().getString(R.string.t1_q8_o3);
        array_q8[4] = getApplicationContext().getResources().getString(R.string.t1_q8_o4);
        array_q8[5] = getApplicationContext().getResources().getString(R.string.t1_q8_oc);

        array_q9 = new String[6];
        array_q9[0] = getApplicationContext().getResources().getString(R.string.t1_q9);
        array_q9[1] = getApplicationContext().getResources().getString(R.string.t1_q9_o1);
        array_q9[2] = getApplicationContext().getResources().getString(R.string.t1_q9_o2);
        array_q9[3] = getApplicationContext().getResources().getString(R.string.t1_q9_o3);
        array_q9[4] = getApplicationContext().getResources().getString(R.string.t1_q9_o4);
        array_q9[5] = getApplicationContext().getResources().getString(R.string.t1_q9_oc);

        array_q10 = new String[6];
        array_q10[0] = getApplicationContext().getResources().getString(R.string.t1_q10);
        array_q10[1] = getApplicationContext().getResources().getString(R.string.t1_q10_o1);
        array_q10[2] = getApplicationContext().getResources().getString(R.string.t1_q10_o2);
        array_q10[3] = getApplicationContext().getResources().getString(R.string.t1_q10_o3);
        array_q10[4] = getApplicationContext().getResources().getString(R.string.t1_q10_o4);
        array_q10[5] = getApplicationContext().getResources().getString(R.string.t1_q10_oc);


        array_q11 = new String[6];
        array_q11[0] = getApplicationContext().getResources().getString(R.string.t1_q11);
        array_q11[1] = getApplicationContext().getResources().getString(R.string.t1_q11_o1);
        array_q11[2] = getApplicationContext().getResources().getString(R.string.t1_q11_o2);
        array_q11[3] = getApplicationContext().getResources().getString(R.string.t1_q11_o3);
        array_q11[4] = getApplicationContext().getResources().getString(R.string.t1_q11_o4);
        array_q11[5] = getApplicationContext().getResources().getString(R.string.t1_q11_oc);

        array_q12 = new String[6];
        array_q12[0] = getApplicationContext().getResources().getString(R.string.t1_q12);
        array_q12[1] = getApplicationContext().getResources().getString(R.string.t1_q12_o1);
        array_q12[2] = getApplicationContext().getResources().getString(R.string.t1_q12_o2);
        array_q12[3] = getApplicationContext().getResources().getString(R.string.t1_q12_o3);
        array_q12[4] = getApplicationContext().getResources().getString(R.string.t1_q12_o4);
        array_q12[5] = getApplicationContext().getResources().getString(R.string.t1_q12_oc);

        array_q13 = new String[6];
        array_q13[0] = getApplicationContext().getResources().getString(R.string.t1_q13);
        array_q13[1] = getApplicationContext().getResources().getString(R.string.t1_q13_o1);
        array_q13[2] = getApplicationContext().getResources().getString(R.string.t1_q13_o2);
        array_q13[3] = getApplicationContext().getResources().getString(R.string.t1_q13_o3);
        array_q13[4] = getApplicationContext().getResources().getString(R.string.t1_q13_o4);
        array_q13[5] = getApplicationContext().getResources().getString(R.string.t1_q13_oc);

        array_q14 = new String[6];
        array_q14[0] = getApplicationContext().getResources().getString(R.string.t1_q14);
        array_q14[1] = getApplicationContext().getResources().getString(R.string.t1_q14_o1);
        array_q14[2] = getApplicationContext().getResources().getString(R.string.t1_q14_o2);
        array_q14[3] = getApplicationContext().getResources().getString(R.string.t1_q14_o3);
        array_q14[4] = getApplicationContext().getResources().getString(R.string.t1_q14_o4);
        array_q14[5] = getApplicationContext().getResources().getString(R.string.t1_q14_oc);

        array_q15 = new String[6];
        array_q15[0] = getApplicationContext().getResources().getString(R.string.t1_q15);
        array_q15[1] = getApplicationContext().getResources().getString(R.string.t1_q15_o1);
        array_q15[2] = getApplicationContext().getResources().getString(R.string.t1_q15_o2);
        array_q15[3] = getApplicationContext().getResources().getString(R.string.t1_q15_o3);
        array_q15[4] = getApplicationContext().getResources().getString(R.string.t1_q15_o4);
        array_q15[5] = getApplicationContext().getResources().getString(R.string.t1_q15_oc);

        array_q16 = new String[6];
        array_q16[0] = getApplicationContext().getResources().getString(R.string.t1_q16);
        array_q16[1] = getApplicationContext().getResources().getString(R.string.t1_q16_o1);
        array_q16[2] = getApplicationContext().getResources().getString(R.string.t1_q16_o2);
        array_q16[3] = getApplicationContext().getResources().getString(R.string.t1_q16_o3);
        array_q16[4] = getApplicationContext().getResources().getString(R.string.t1_q16_o4);
        array_q16[5] = getApplicationContext().getResources().getString(R.string.t1_q16_oc);

        array_q17 = new String[6];
        array_q17[0] = getApplicationContext().getResources().getString(R.string.t1_q17);
        array_q17[1] = getApplicationContext().getResources().getString(R.string.t1_q17_o1);
        array_q17[2] = getApplicationContext().getResources().getString(R.string.t1_q17_o2);
        array_q17[3] = getApplicationContext().getResources().getString(R.string.t1_q17_o3);
        array_q17[4] = getApplicationContext().getResources().getString(R.string.t1_q17_o4);
        array_q17[5] = getApplicationContext().getResources().getString(R.string.t1_q17_oc);

        array_q18 = new String[6];
        array_q18[0] = getApplicationContext().getResources().getString(R.string.t1_q18);
        array_q18[1] = getApplicationContext().getResources().getString(R.string.t1_q18_o1);
        array_q18[2] = getApplicationContext().getResources().getString(R.string.t1_q18_o2);
        array_q18[3] = getApplicationContext().getResources().getString(R.string.t1_q18_o3);
        array_q18[4] = getApplicationContext().getResources().getString(R.string.t1_q18_o4);
        array_q18[5] = getApplicationContext().getResources().getString(R.string.t1_q18_oc);

        array_q19 = new String[6];
        array_q19[0] = getApplicationContext().getResources().getString(R.string.t1_q19);
        array_q19[1] = getApplicationContext().getResources().getString(R.string.t1_q19_o1);
        array_q19[2] = getApplicationContext().getResources().getString(R.string.t1_q19_o2);
        array_q19[3] = getApplicationContext().getResources().getString(R.string.t1_q19_o3);
        array_q19[4] = getApplicationContext().getResources().getString(R.string.t1_q19_o4);
        array_q19[5] = getApplicationContext().getResources().getString(R.string.t1_q19_oc);

        // Question 20 is the last one; change_q clamps current_q at 20, so no array beyond this is
        // ever read.
        array_q20 = new String[6];
        array_q20[0] = getApplicationContext().getResources().getString(R.string.t1_q20);
        array_q20[1] = getApplicationContext().getResources().getString(R.string.t1_q20_o1);
        array_q20[2] = getApplicationContext().getResources().getString(R.string.t1_q20_o2);
        array_q20[3] = getApplicationContext().getResources().getString(R.string.t1_q20_o3);
        array_q20[4] = getApplicationContext().getResources().getString(R.string.t1_q20_o4);
        array_q20[5] = getApplicationContext().getResources().getString(R.string.t1_q20_oc);

        //question layout components...
        btn_op1 = findViewById(R.id.btn_op1);
        // Every option button keeps the same view across questions, so change_q has to reset its
        // text, color and enabled state on each move.
        btn_op2 = findViewById(R.id.btn_op2);
        btn_op3 = findViewById(R.id.btn_op3);
        btn_op4 = findViewById(R.id.btn_op4);
        btn_show = findViewById(R.id.btn_show);
        btn_prev = findViewById(R.id.btn_prev);
        btn_submit = findViewById(R.id.btn_submit);
        btn_next = findViewById(R.id.btn_next);

        tv_q = findViewById(R.id.tv_q);

        //both layout
        layout_result = findViewById(R.id.layout_result);
        // Only one of these two layouts is visible at a time. submit hides layout_test and shows
        // layout_result, and onBackPressed checks layout_test's visibility to tell which phase the
        // user is in.
        layout_test = findViewById(R.id.layout_test);

        //result layout components...
        btn_total_correct = findViewById(R.id.btn_total_correct);
        btn_total_wrong = findViewById(R.id.btn_total_wrong);

        img_bronze = findViewById(R.id.img_bronze);
        img_gold = findViewById(R.id.img_gold);
        img_silver = findViewById(R.id.img_silver);

        // The result back button and the system back key on the result screen both end the
        // activity the same way, through the interstitial if it is ready.
        btn_result_back = findViewById(R.id.btn_result_back);
        btn_result_rate = findViewById(R.id.btn_result_rate);

        //setting the correct options according to the question...
        correct_op = Integer.parseInt(array_q1[5]);

        //resetting the variables to 0...
        total_correct = 0;
        // The counts start at zero and only grow through select_option; nothing lowers them, so a
        // choice that was tapped stays scored.
        total_wrong = 0;
        // current_q starts at 1 to match the correct_op parsed from array_q1 just above; from here
        // only change_q moves it.
        current_q=1;
        // The link is read once here and reused by each tap of the rate button.
        app_link = getApplicationContext().getResources().getString(R.string.app_link);

        //capacity for 21 entries; index 0 is unused, questions are 1..20
        answered = new ArrayList<Integer>(21);

        //loading the ads; closing the interstitial ends the activity
        inter = new InterstitialAd(this);
        // The banner ad loads as soon as the screen is created and needs no further handling.
        banner = findViewById(R.id.adView8);
        banner.loadAd(new AdRequest.Builder().build());
        // The ad unit ID is set before loadAd, which needs it to request the interstitial.
        inter.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        inter.loadAd(new AdRequest.Builder().build());
        // The listener is attached before anything can call show; show is only reached from the
        // result back button or onBackPressed, so a closed ad always ends the activity.
        inter.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                finish();
            }
        });

        //adding 21 entries and setting them all zero...
        answered.add(0);
        // Exactly 21 zeros are added, filling indices 0 to 20. ArrayList.set and get throw
        // IndexOutOfBoundsException for any index at or beyond size, and the initial capacity does
        // not change size, so these adds are what make answered.set(current_q, ...) work. For
        // example, current_q = 20 uses the 21st entry, and index 0 is never used. A value of 0
        // means unanswered; 1 to 4 is the option chosen.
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
        // This is index 20, the entry for the last question.
        answered.add(0);



        //btn on click listeners...
        btn_op1.setOnClickListener(new View.OnClickListener() {
            // Each option button passes its 1-based position, which select_option compares
            // directly with correct_op and stores in answered.
            @Override
            public void onClick(View view) {
                select_option(1);
            }
        });

        btn_op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_option(2);
            }
        });

        btn_op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_option(3);
            }
        });

        btn_op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select_option(4);
            }
        });

        // Reveals the answer to the question on screen as a letter, where 1 maps to A and 4 to D.
        // It changes neither the score nor answered, so the question can still be answered after
        // it. A correct_op outside 1..4 matches no branch, and no toast appears.
        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(correct_op==1){
                    make_toast("THE CORRECT OPTION IS 'A' ");
                }else if(correct_op==2){
                    make_toast("THE CORRECT OPTION IS 'B' ");
                }else if(correct_op==3){
                    make_toast("THE CORRECT OPTION IS 'C' ");
                }else if(correct_op==4){
                    make_toast("THE CORRECT OPTION IS 'D' ");
                }
            }
        });

        // Previous and next both go through change_q with a step of one, which also clamps at the
        // first and last question.
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_q(-1);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submitting always goes through submit_popup, which asks for confirmation only
                // when some questions are still unattempted.
                submit_popup();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_q(1);
            }
        });

        btn_result_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.parse turns the string resource into the data URI of the view intent, and
                // startActivity hands it to the system to resolve.
                Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(app_link));
                startActivity(in);
            }
        });

        btn_result_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoaded is false while the ad is still loading or after a failed load. In that
                // case the activity finishes directly, so the user is not left on the result
                // screen.
                if(inter.isLoaded()){
                    inter.show();
                }
                else{
                    finish();
                }
            }
        });

    }

    /**
     * Scores at tap time, not at submit. For example, with correct_op = 3 a tap on option 2 raises
     * total_wrong, turns btn_op2 green, stores 2 in answered at current_q and locks all four
     * options. Green marks the option the user chose, whether or not it was correct.
     */
    public void select_option(int option){

        if(option==correct_op){
            total_correct++;
        }else{
            total_wrong++;
        }
        if(option==1){
            btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }else if(option==2){
            btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }else if(option==3){
            btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }else if(option==4){
            btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }

        // Saving the choice lets change_q relock this question and highlight the same option again
        // when the user returns to it.
        answered.set(current_q, option);

        // Locking the options right after scoring keeps a second tap from counting again for the
        // same question.
        button_status("disable");

    }

    /**
     * Only the strings "disable" and "enable" do anything; any other value leaves the buttons as
     * they are. status must not be null, because equals is called on it.
     */
    public void button_status(String status){
        if(status.equals("disable")){

            btn_op1.setEnabled(false);
            btn_op2.setEnabled(false);
            btn_op3.setEnabled(false);
            btn_op4.setEnabled(false);

        }else if(status.equals("enable")){

            btn_op1.setEnabled(true);
            btn_op2.setEnabled(true);
            btn_op3.setEnabled(true);
            btn_op4.setEnabled(true);
        }
    }

    /**
     * Adds the step to current_q, then either clamps it or redraws the screen for the new
     * question. Callers pass only -1 or +1, so the only out-of-range results are 0 and 21, which
     * the first two branches catch. For example, pressing next on question 20 makes current_q 21,
     * which is reset to 20 with a toast, and the screen is left unchanged.
     */
    public void change_q(int change){
        current_q = current_q + change;
        // Moving back from question 1 restores current_q and leaves the current view untouched.
        if(current_q == 0){

            current_q=1;
            make_toast("THIS IS THE FIRST QUESTION!");

        }else if(current_q==21){
            current_q=20;
            make_toast("THIS IS THE LAST QUESTION. NOW SUBMIT THE TEST....");

        }else{

            // Copies the selected question array into the views and updates correct_op, which both
            // select_option and the show button read.
            if(current_q==1){
                tv_q.setText(array_q1[0]);
                btn_op1.setText(array_q1[1]);
                btn_op2.setText(array_q1[2]);
                btn_op3.setText(array_q1[3]);
                btn_op4.setText(array_q1[4]);
                correct_op=Integer.parseInt(array_q1[5]);

            }else if(current_q==2){
                tv_q.setText(array_q2[0]);
                btn_op1.setText(array_q2[1]);
                btn_op2.setText(array_q2[2]);
                btn_op3.setText(array_q2[3]);
                btn_op4.setText(array_q2[4]);
                correct_op=Integer.parseInt(array_q2[5]);

            }else if(current_q==3){
                tv_q.setText(array_q3[0]);
                btn_op1.setText(array_q3[1]);
                btn_op2.setText(array_q3[2]);
                btn_op3.setText(array_q3[3]);
                btn_op4.setText(array_q3[4]);
                correct_op=Integer.parseInt(array_q3[5]);

            }else if(current_q==4){
                tv_q.setText(array_q4[0]);
                btn_op1.setText(array_q4[1]);
                btn_op2.setText(array_q4[2]);
                btn_op3.setText(array_q4[3]);
                btn_op4.setText(array_q4[4]);
                correct_op=Integer.parseInt(array_q4[5]);

            }else if(current_q==5){
                tv_q.setText(array_q5[0]);
                btn_op1.setText(array_q5[1]);
                btn_op2.setText(array_q5[2]);
                btn_op3.setText(array_q5[3]);
                btn_op4.setText(array_q5[4]);
                correct_op=Integer.parseInt(array_q5[5]);

            }else if(current_q==6){
                tv_q.setText(array_q6[0]);
                btn_op1.setText(array_q6[1]);
                btn_op2.setText(array_q6[2]);
                btn_op3.setText(array_q6[3]);
                btn_op4.setText(array_q6[4]);
                correct_op=Integer.parseInt(array_q6[5]);

            }else if(current_q==7){
                tv_q.setText(array_q7[0]);
                btn_op1.setText(array_q7[1]);
                btn_op2.setText(array_q7[2]);
                btn_op3.setText(array_q7[3]);
                btn_op4.setText(array_q7[4]);
                correct_op=Integer.parseInt(array_q7[5]);

            }else if(current_q==8){
                tv_q.setText(array_q8[0]);
                btn_op1.setText(array_q8[1]);
                btn_op2.setText(array_q8[2]);
                btn_op3.setText(array_q8[3]);
                btn_op4.setText(array_q8[4]);
                correct_op=Integer.parseInt(array_q8[5]);

            }else if(current_q==9){
                tv_q.setText(array_q9[0]);
                btn_op1.setText(array_q9[1]);
                btn_op2.setText(array_q9[2]);
                btn_op3.setText(array_q9[3]);
                btn_op4.setText(array_q9[4]);
                correct_op=Integer.parseInt(array_q9[5]);

            }else if(current_q==10){
                tv_q.setText(array_q10[0]);
                btn_op1.setText(array_q10[1]);
                btn_op2.setText(array_q10[2]);
                btn_op3.setText(array_q10[3]);
                btn_op4.setText(array_q10[4]);
                correct_op=Integer.parseInt(array_q10[5]);

            }else if(current_q==11){
                tv_q.setText(array_q11[0]);
                btn_op1.setText(array_q11[1]);
                btn_op2.setText(array_q11[2]);
                btn_op3.setText(array_q11[3]);
                btn_op4.setText(array_q11[4]);
                correct_op=Integer.parseInt(array_q11[5]);

            }else if(current_q==12){
                tv_q.setText(array_q12[0]);
                btn_op1.setText(array_q12[1]);
                btn_op2.setText(array_q12[2]);
                btn_op3.setText(array_q12[3]);
                btn_op4.setText(array_q12[4]);
                correct_op=Integer.parseInt(array_q12[5]);

            }else if(current_q==13){
                tv_q.setText(array_q13[0]);
                btn_op1.setText(array_q13[1]);
                btn_op2.setText(array_q13[2]);
                btn_op3.setText(array_q13[3]);
                btn_op4.setText(array_q13[4]);
                correct_op=Integer.parseInt(array_q13[5]);

            }else if(current_q==14){
                tv_q.setText(array_q14[0]);
                btn_op1.setText(array_q14[1]);
                btn_op2.setText(array_q14[2]);
                btn_op3.setText(array_q14[3]);
                btn_op4.setText(array_q14[4]);
                correct_op=Integer.parseInt(array_q14[5]);

            }else if(current_q==15){
                tv_q.setText(array_q15[0]);
                btn_op1.setText(array_q15[1]);
                btn_op2.setText(array_q15[2]);
                btn_op3.setText(array_q15[3]);
                btn_op4.setText(array_q15[4]);
                correct_op=Integer.parseInt(array_q15[5]);

            }else if(current_q==16){
                tv_q.setText(array_q16[0]);
                btn_op1.setText(array_q16[1]);
                btn_op2.setText(array_q16[2]);
                btn_op3.setText(array_q16[3]);
                btn_op4.setText(array_q16[4]);
                correct_op=Integer.parseInt(array_q16[5]);

            }else if(current_q==17){
                tv_q.setText(array_q17[0]);
                btn_op1.setText(array_q17[1]);
                btn_op2.setText(array_q17[2]);
                btn_op3.setText(array_q17[3]);
                btn_op4.setText(array_q17[4]);
                correct_op=Integer.parseInt(array_q17[5]);

            }else if(current_q==18){
                tv_q.setText(array_q18[0]);
                btn_op1.setText(array_q18[1]);
                btn_op2.setText(array_q18[2]);
                btn_op3.setText(array_q18[3]);
                btn_op4.setText(array_q18[4]);
                correct_op=Integer.parseInt(array_q18[5]);

            }else if(current_q==19){
                tv_q.setText(array_q19[0]);
                btn_op1.setText(array_q19[1]);
                btn_op2.setText(array_q19[2]);
                btn_op3.setText(array_q19[3]);
                btn_op4.setText(array_q19[4]);
                correct_op=Integer.parseInt(array_q19[5]);

            }else if(current_q==20){
                tv_q.setText(array_q20[0]);
                btn_op1.setText(array_q20[1]);
                btn_op2.setText(array_q20[2]);
                btn_op3.setText(array_q20[3]);
                btn_op4.setText(array_q20[4]);
                correct_op=Integer.parseInt(array_q20[5]);
            }
            // Restores the option state for this question from answered, because the buttons still
            // carry the color and enabled state left by the previous question.
            try{

                // An unanswered question gets unlocked buttons. In both branches all four colors
                // reset to white, which clears a green highlight carried over from the previous
                // question.
                if(answered.get(current_q) == 0){

                    button_status("enable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));

                }else{

                    // An answered question stays locked, so revisiting it cannot change or
                    // re-score the stored choice.
                    button_status("disable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));

                }
                // Highlights the stored choice again. For example, if question 5 was answered with
                // option 3, going to question 6 and back finds answered.get(5) == 3, locks the
                // buttons and turns btn_op3 green.
                if(answered.get(current_q)== 1){
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if (answered.get(current_q) == 2){
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if (answered.get(current_q)== 3){
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if (answered.get(current_q)== 4){
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }

            }catch(Exception e){
                // Any exception while restoring the state is shown as a short toast that includes
                // its text, instead of ending the activity.
                make_toast("Error in finding prev. option. \n Error: "+ e);
            }

        }

    }


    /**
     * Uses the application context with the short duration for every message in this screen.
     */
    public void make_toast(String msg){
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills in the result screen. The three score bands cover every integer, so each call hides
     * exactly two medals: 0 to 10 correct leaves bronze, 11 to 15 leaves silver, and 16 or more
     * leaves gold. For example, total_correct = 12 fails the first test, passes the second and
     * hides gold and bronze, so silver remains.
     */
    public void submit(){
        String correct = "Correct : " + Integer.toString(total_correct);
        String wrong = "Wrong : " + Integer.toString(total_wrong);
        btn_total_correct.setText(correct);
        btn_total_wrong.setText(wrong);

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

        // Switching the layouts also changes onBackPressed, which from now on takes the exit path
        // instead of offering to submit.
        layout_test.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
    }

    /**
     * The unattempted count is 20 minus the answered total. For example, 14 answered questions
     * give a dialog saying 6 are unattempted, and 20 answered give 0, which submits without
     * asking. The negative button has a null listener, so it only closes the dialog and the test
     * continues.
     */
    public void submit_popup(){
        if(20-(total_correct+total_wrong) == 0){
            submit();
        }
        else{
            new AlertDialog.Builder(this)
                    .setTitle("Submit Test")
                    .setMessage("you have " + (20-(total_correct+total_wrong)) +" questions Unattempted. do you want to submit anyway?")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Confirming submits with the current counts; unattempted questions
                            // count as neither correct nor wrong.
                            submit();

                        }
                    }).setNegativeButton("no",null).show();
        }

    }
    /**
     * Replaces the default back behavior and never calls super. During the test, back opens the
     * submit flow instead of leaving. On the result screen it matches the result back button: the
     * interstitial is shown if it has loaded, and its close listener finishes the activity;
     * otherwise the activity finishes at once.
     */
    @Override
    public void onBackPressed(){

        if(layout_test.getVisibility()== View.VISIBLE ){
            submit_popup();
        }
        else{
            if(inter.isLoaded()){
                inter.show();
            }
            else{
                finish();
            }
        }
    }
}
