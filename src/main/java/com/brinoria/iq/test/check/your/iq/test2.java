/*
 * Runs a twenty-question quiz screen in which each question has four options, followed by a result
 * view, with banner and interstitial ads. onCreate reads each question's text, its four options
 * and its correct-option number from string resources into its own six-slot array, looks up the
 * views, starts the ad loads and wires every button. The fields current_q, correct_op,
 * total_correct, total_wrong and answered are shared state. select_option writes them when an
 * option is tapped, and change_q reads them as the user steps between questions. Submitting, from
 * the submit button or the back key, goes through submit_popup, which asks for confirmation while
 * questions remain and then calls submit to show totals and a medal. Leaving the result view shows
 * the interstitial if it has loaded, and closing that ad finishes the activity.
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
 * All quiz state is kept in fields because the anonymous listeners created in onCreate read and
 * change it directly.
 */
public class test2 extends AppCompatActivity {

    /**
     * The first four buttons stand for option numbers 1 to 4, which their listeners pass to
     * select_option. The other four reveal the answer, step back, submit and step forward.
     */
    Button btn_op1, btn_op2, btn_op3, btn_op4, btn_show, btn_prev, btn_submit, btn_next;
    TextView tv_q;
    /**
     * correct_op is the 1-based correct option of the question on screen, and change_q reloads it
     * on each move. total_correct and total_wrong count answers, and they only grow. current_q
     * runs from 1 to 20 once change_q has clamped it.
     */
    int correct_op, total_correct, total_wrong, current_q;
    /**
     * Each array has six slots: slot 0 is the question text, slots 1 to 4 are the labels for
     * option buttons A to D, and slot 5 is the correct option number as a decimal string that
     * later goes through Integer.parseInt.
     */
    String[] array_q1, array_q2, array_q3, array_q4, array_q5, array_q6, array_q7, array_q8, array_q9, array_q10, array_q11, array_q12, array_q13, array_q14, array_q15, array_q16, array_q17, array_q18, array_q19, array_q20;
    /**
     * Both layouts sit in one screen. submit hides the test layout and shows the result layout,
     * and onBackPressed checks the test layout's visibility to tell which phase is active.
     */
    LinearLayout layout_result, layout_test;
    Button btn_total_correct, btn_total_wrong;
    /**
     * submit hides two of these three images according to the number of correct answers, so the
     * one left visible is the medal earned.
     */
    ImageView img_bronze, img_gold, img_silver;
    Button btn_result_back, btn_result_rate;
    String app_link;
    /**
     * Indexed by question number, so slot 0 is padding and slots 1 to 20 hold the chosen option, 1
     * to 4, or 0 while the question is unanswered.
     */
    ArrayList<Integer> answered;
    /**
     * The interstitial is loaded once in onCreate and shown when the user leaves the result view.
     * Its close listener decides whether the activity ends.
     */
    InterstitialAd inter;
    AdView banner;
    /**
     * Read by the interstitial's close handler: true means reset this flag and reload the ad,
     * false means finish the activity.
     */
    Boolean middle_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups would
        // return null.
        setContentView(R.layout.activity_test2);

        // Every question block follows the same pattern of text, four options and a correct-option
        // string from resources t2_qN, t2_qN_o1 to t2_qN_o4 and t2_qN_oc. Adding a question means
        // a new field, a new block here, a new branch in change_q, and changes to the fixed counts
        // 20 and 21 used below.
        array_q1=new String[6];
        array_q1[0]=getApplicationContext().getResources().getString(R.string.t2_q1);
        array_q1[1]=getApplicationContext().getResources().getString(R.string.t2_q1_o1);
        array_q1[2]=getApplicationContext().getResources().getString(R.string.t2_q1_o2);
        array_q1[3]=getApplicationContext().getResources().getString(R.string.t2_q1_o3);
        array_q1[4]=getApplicationContext().getResources().getString(R.string.t2_q1_o4);
        array_q1[5]=getApplicationContext().getResources().getString(R.string.t2_q1_oc);
        array_q2=new String[6];
        array_q2[0]=getApplicationContext().getResources().getString(R.string.t2_q2);
        array_q2[1]=getApplicationContext().getResources().getString(R.string.t2_q2_o1);
        array_q2[2]=getApplicationContext().getResources().getString(R.string.t2_q2_o2);
        array_q2[3]=getApplicationContext().getResources().getString(R.string.t2_q2_o3);
        array_q2[4]=getApplicationContext().getResources().getString(R.string.t2_q2_o4);
        array_q2[5]=getApplicationContext().getResources().getString(R.string.t2_q2_oc);
        array_q3=new String[6];
        array_q3[0]=getApplicationContext().getResources().getString(R.string.t2_q3);
        array_q3[1]=getApplicationContext().getResources().getString(R.string.t2_q3_o1);
        array_q3[2]=getApplicationContext().getResources().getString(R.string.t2_q3_o2);
        array_q3[3]=getApplicationContext().getResources().getString(R.string.t2_q3_o3);
        array_q3[4]=getApplicationContext().getResources().getString(R.string.t2_q3_o4);
        array_q3[5]=getApplicationContext().getResources().getString(R.string.t2_q3_oc);
        array_q4=new String[6];
        array_q4[0]=getApplicationContext().getResources().getString(R.string.t2_q4);
        array_q4[1]=getApplicationContext().getResources().getString(R.string.t2_q4_o1);
        array_q4[2]=getApplicationContext().getResources().getString(R.string.t2_q4_o2);
        array_q4[3]=getApplicationContext().getResources().getString(R.string.t2_q4_o3);
        array_q4[4]=getApplicationContext().getResources().getString(R.string.t2_q4_o4);
        array_q4[5]=getApplicationContext().getResources().getString(R.string.t2_q4_oc);
        array_q5=new String[6];
        array_q5[0]=getApplicationContext().getResources().getString(R.string.t2_q5);
        array_q5[1]=getApplicationContext().getResources().getString(R.string.t2_q5_o1);
        array_q5[2]=getApplicationContext().getResources().getString(R.string.t2_q5_o2);
        array_q5[3]=getApplicationContext().getResources().getString(R.string.t2_q5_o3);
        array_q5[4]=getApplicationContext().getResources().getString(R.string.t2_q5_o4);
        array_q5[5]=getApplicationContext().getResources().getString(R.string.t2_q5_oc);
        array_q6=new String[6];
        array_q6[0]=getApplicationContext().getResources().getString(R.string.t2_q6);
        array_q6[1]=getApplicationContext().getResources().getString(R.string.t2_q6_o1);
        array_q6[2]=getApplicationContext().getResources().getString(R.string.t2_q6_o2);
        array_q6[3]=getApplicationContext().getResources().getString(R.string.t2_q6_o3);
        array_q6[4]=getApplicationContext().getResources().getString(R.string.t2_q6_o4);
        array_q6[5]=getApplicationContext().getResources().getString(R.string.t2_q6_oc);
        array_q7=new String[6];
        array_q7[0]=getApplicationContext().getResources().getString(R.string.t2_q7);
        array_q7[1]=getApplicationContext().getResources().getString(R.string.t2_q7_o1);
        array_q7[2]=getApplicationContext().getResources().getString(R.string.t2_q7_o2);
        array_q7[3]=getApplicationContext().getResources().getString(R.string.t2_q7_o3);
        array_q7[4]=getApplicationContext().getResources().getString(R.string.t2_q7_o4);
        array_q7[5]=getApplicationContext().getResources().getString(R.string.t2_q7_oc);
        array_q8=new String[6];
        array_q8[0]=getApplicationContext().getResources().getString(R.string.t2_q8);
        array_q8[1]=getApplicationContext().getResources().getString(R.string.t2_q8_o1);
        array_q8[2]=getApplicationContext().getResources().getString(R.string.t2_q8_o2);
        array_q8[3]=getApplicationContext().getResources().getString(R.string.t2_q8_o3);
        array_q8[4]=getApplicationContext().getResources().getString(R.string.t2_q8_o4);
        array_q8[5]=getApplicationContext().getResources().getString(R.string.t2_q8_oc);
        array_q9=new String[6];
        array_q9[0]=getApplicationContext().getResources().getString(R.string.t2_q9);
        array_q9[1]=getApplicationContext().getResources().getString(R.string.t2_q9_o1);
        array_q9[2]=getApplicationContext().getResources().getString(R.string.t2_q9_o2);
        array_q9[3]=getApplicationContext().getResources().getString(R.string.t2_q9_o3);
        array_q9[4]=getApplicationContext().getResources().getString(R.string.t2_q9_o4);
        array_q9[5]=getApplicationContext().getResources().getString(R.string.t2_q9_oc);
        array_q10=new String[6];
        array_q10[0]=getApplicationContext().getResources().getString(R.string.t2_q10);
        array_q10[1]=getApplicationContext().getResources().getString(R.string.t2_q10_o1);
        array_q10[2]=getApplicationContext().getResources().getString(R.string.t2_q10_o2);
        array_q10[3]=getApplicationContext().getResources().getString(R.string.t2_q10_o3);
        array_q10[4]=getApplicationContext().getResources().getString(R.string.t2_q10_o4);
        array_q10[5]=getApplicationContext().getResources().getString(R.string.t2_q10_oc);
        array_q11=new String[6];
        array_q11[0]=getApplicationContext().getResources().getString(R.string.t2_q11);
        array_q11[1]=getApplicationContext().getResources().getString(R.string.t2_q11_o1);
        array_q11[2]=getApplicationContext().getResources().getString(R.string.t2_q11_o2);
        array_q11[3]=getApplicationContext().getResources().getString(R.string.t2_q11_o3);
        array_q11[4]=getApplicationContext().getResources().getString(R.string.t2_q11_o4);
        array_q11[5]=getApplicationContext().getResources().getString(R.string.t2_q11_oc);
        array_q12=new String[6];
        array_q12[0]=getApplicationContext().getResources().getString(R.string.t2_q12);
        array_q12[1]=getApplicationContext().getResources().getString(R.string.t2_q12_o1);
        array_q12[2]=getApplicationContext().getResources().getString(R.string.t2_q12_o2);
        array_q12[3]=getApplicationContext().getResources().getString(R.string.t2_q12_o3);
        array_q12[4]=getApplicationContext().getResources().getString(R.string.t2_q12_o4);
        array_q12[5]=getApplicationContext().getResources().getString(R.string.t2_q12_oc);
        array_q13=new String[6];
        array_q13[0]=getApplicationContext().getResources().getString(R.string.t2_q13);
        array_q13[1]=getApplicationContext().getResources().getString(R.string.t2_q13_o1);
        array_q13[2]=getApplicationContext().getResources().getString(R.string.t2_q13_o2);
        array_q13[3]=getApplicationContext().getResources().getString(R.string.t2_q13_o3);
        array_q13[4]=getApplicationContext().getResources().getString(R.string.t2_q13_o4);
        array_q13[5]=getApplicationContext().getResources().getString(R.string.t2_q13_oc);
        array_q14=new String[6];
        array_q14[0]=getApplicationContext().getResources().getString(R.string.t2_q14);
        array_q14[1]=getApplicationContext().getResources().getString(R.string.t2_q14_o1);
        array_q14[2]=getApplicationContext().getResources().getString(R.string.t2_q14_o2);
        array_q14[3]=getApplicationContext().getResources().getString(R.string.t2_q14_o3);
        array_q14[4]=getApplicationContext().getResources().getString(R.string.t2_q14_o4);
        array_q14[5]=getApplicationContext().getResources().getString(R.string.t2_q14_oc);
        array_q15=new String[6];
        array_q15[0]=getApplicationContext().getResources().getString(R.string.t2_q15);
        array_q15[1]=getApplicationContext().getResources().getString(R.string.t2_q15_o1);
        array_q15[2]=getApplicationContext().getResources().getString(R.string.t2_q15_o2);
        array_q15[3]=getApplicationContext().getResources().getString(R.string.t2_q15_o3);
        array_q15[4]=getApplicationContext().getResources().getString(R.string.t2_q15_o4);
        array_q15[5]=getApplicationContext().getResources().getString(R.string.t2_q15_oc);
        array_q16=new String[6];
        array_q16[0]=getApplicationContext().getResources().getString(R.string.t2_q16);
        array_q16[1]=getApplicationContext().getResources().getString(R.string.t2_q16_o1);
        array_q16[2]=getApplicationContext().getResources().getString(R.string.t2_q16_o2);
        array_q16[3]=getApplicationContext().getResources().getString(R.string.t2_q16_o3);
        array_q16[4]=getApplicationContext().getResources().getString(R.string.t2_q16_o4);
        array_q16[5]=getApplicationContext().getResources().getString(R.string.t2_q16_oc);
        array_q17=new String[6];
        array_q17[0]=getApplicationContext().getResources().getString(R.string.t2_q17);
        array_q17[1]=getApplicationContext().getResources().getString(R.string.t2_q17_o1);
        array_q17[2]=getApplicationContext().getResources().getString(R.string.t2_q17_o2);
        array_q17[3]=getApplicationContext().getResources().getString(R.string.t2_q17_o3);
        array_q17[4]=getApplicationContext().getResources().getString(R.string.t2_q17_o4);
        array_q17[5]=getApplicationContext().getResources().getString(R.string.t2_q17_oc);
        array_q18=new String[6];
        array_q18[0]=getApplicationContext().getResources().getString(R.string.t2_q18);
        array_q18[1]=getApplicationContext().getResources().getString(R.string.t2_q18_o1);
        array_q18[2]=getApplicationContext().getResources().getString(R.string.t2_q18_o2);
        array_q18[3]=getApplicationContext().getResources().getString(R.string.t2_q18_o3);
        array_q18[4]=getApplicationContext().getResources().getString(R.string.t2_q18_o4);
        array_q18[5]=getApplicationContext().getResources().getString(R.string.t2_q18_oc);
        array_q19=new String[6];
        array_q19[0]=getApplicationContext().getResources().getString(R.string.t2_q19);
        array_q19[1]=getApplicationContext().getResources().getString(R.string.t2_q19_o1);
        array_q19[2]=getApplicationContext().getResources().getString(R.string.t2_q19_o2);
        array_q19[3]=getApplicationContext().getResources().getString(R.string.t2_q19_o3);
        array_q19[4]=getApplicationContext().getResources().getString(R.string.t2_q19_o4);
        array_q19[5]=getApplicationContext().getResources().getString(R.string.t2_q19_oc);
        array_q20=new String[6];
        array_q20[0]=getApplicationContext().getResources().getString(R.string.t2_q20);
        array_q20[1]=getApplicationContext().getResources().getString(R.string.t2_q20_o1);
        array_q20[2]=getApplicationContext().getResources().getString(R.string.t2_q20_o2);
        array_q20[3]=getApplicationContext().getResources().getString(R.string.t2_q20_o3);
        array_q20[4]=getApplicationContext().getResources().getString(R.string.t2_q20_o4);
        array_q20[5]=getApplicationContext().getResources().getString(R.string.t2_q20_oc);


        // The views are looked up before any listener that touches them is registered and before
        // correct_op is parsed.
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

        // Only question 1's answer key is loaded here; tv_q and the option buttons keep the text
        // the layout gives them until change_q first writes them. A t2_q1_oc value that is not a
        // decimal integer makes parseInt throw inside onCreate.
        correct_op = Integer.parseInt(array_q1[5]);
        total_correct = 0;
        total_wrong = 0;
        // current_q starts at 1 to match the 1-based indexing of the answered list and the
        // question arrays.
        current_q = 1;
        app_link = getApplicationContext().getResources().getString(R.string.app_link);
        // The 21 sets only the initial capacity. The list stays empty until the add calls below
        // give it its 21 elements.
        answered = new ArrayList<>(21);
        inter = new InterstitialAd(this);
        banner = findViewById(R.id.adView8);
        middle_ad = false;

        // Both ads start loading at creation, so the interstitial has time to be ready by the time
        // the result view is left. The unit id is set before loadAd is called on the interstitial.
        banner.loadAd(new AdRequest.Builder().build());
        inter.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        inter.loadAd(new AdRequest.Builder().build());

        // When the user closes the interstitial, it either reloads for another showing (middle_ad
        // true) or ends the activity (false). With the initial false, both back paths that show
        // the ad finish only after it closes.
        inter.setAdListener(new AdListener(){
            public void onAdClosed(){
                if(middle_ad){
                    middle_ad = false;
                    inter.loadAd(new AdRequest.Builder().build());
                }
                else{
                    finish();
                }
            }
        });

        // Twenty-one zeros make indexes 0 to 20 valid for answered.get and answered.set. Where the
        // list is read or written, current_q is already between 1 and 20, so index 0 goes
        // untouched.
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
        // Each option button passes its fixed position number, which select_option compares with
        // correct_op and stores in answered.
        btn_op1.setOnClickListener(new View.OnClickListener() {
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
        // Shows the current question's answer as a letter, mapping 1 to 4 onto A to D. A
        // correct_op outside that range shows nothing. Revealing changes neither the totals nor
        // the enabled state of the options.
        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(correct_op==1){
                    make_toast("THE CORRECT OPTION IS 'A' ");
                }
                else if(correct_op==2){
                    make_toast("THE CORRECT OPTION IS 'B' ");
                }
                else if(correct_op==3){
                    make_toast("THE CORRECT OPTION IS 'C' ");
                }
                else if(correct_op==4){
                    make_toast("THE CORRECT OPTION IS 'D' ");
                }
            }
        });
        // Prev and next move by one question. change_q stops at the first and last question
        // instead of wrapping around.
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_q(-1);
            }
        });
        // Submitting always goes through submit_popup, so the count of unanswered questions is
        // checked before the result view appears.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit_popup();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                change_q(1);
            }
        });

        // Opens app_link through whichever app handles ACTION_VIEW for that URI. If no app handles
        // it, startActivity throws ActivityNotFoundException.
        btn_result_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                startActivity(in);
            }
        });
        // If the interstitial has loaded, it is shown and its close handler finishes the activity.
        // Otherwise the activity finishes at once.
        btn_result_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Scores one answer for the question on screen and then locks its options. The buttons are
     * disabled afterwards, and change_q keeps them disabled when the user returns, so each
     * question adds to one total at most once. Example: correct_op is 3 and the user taps B, so
     * total_wrong rises by one, B turns green and answered[current_q] becomes 2.
     */
    public void select_option(int option) {
        if (option == correct_op) {
            total_correct = total_correct + 1;
        } else {
            total_wrong = total_wrong + 1;
        }

        // Green marks the option the user picked, right or wrong. It does not mark the correct
        // option.
        if (option == 1) {
            btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        } else if (option == 2) {
            btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        } else if (option == 3) {
            btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        } else if (option == 4) {
            btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        // Storing the choice lets change_q restore the green mark and the locked state when the
        // user comes back to this question.
        answered.set(current_q, option);
        button_status("disable");
    }

    /**
     * Turns the four option buttons on or off together. Any string other than "disable" or
     * "enable" leaves them as they are. The navigation, show and submit buttons are not touched,
     * so they stay usable after an answer.
     */
    public void button_status(String status) {
        if (status.equals("disable")) {
            btn_op1.setEnabled(false);
            btn_op2.setEnabled(false);
            btn_op3.setEnabled(false);
            btn_op4.setEnabled(false);
        } else if (status.equals("enable")) {
            btn_op1.setEnabled(true);
            btn_op2.setEnabled(true);
            btn_op3.setEnabled(true);
            btn_op4.setEnabled(true);
        }
    }

    /**
     * Moves by delta, clamps to 1 to 20, then loads that question and restores its answered state.
     * Callers pass only -1 or 1, so the checks for 0 and 21 catch every overshoot. Example: on
     * question 20 with delta 1, current_q becomes 21, is set back to 20 with a toast, and the
     * views keep showing question 20 unchanged.
     */
    public void change_q(int delta) {
        current_q = current_q + delta;
        if (current_q == 0) {
            current_q = 1;
            make_toast("THIS IS THE FIRST QUESTION!");
        } else if (current_q == 21) {
            current_q = 20;
            make_toast("THIS IS THE LAST QUESTION. NOW SUBMIT THE TEST....");
        } else {
            // Each branch copies one question array into the views and parses its slot 5 into
            // correct_op. A slot 5 that is not numeric throws NumberFormatException here, before
            // the try block below.
            if (current_q == 1) {
                tv_q.setText(array_q1[0]);
                btn_op1.setText(array_q1[1]);
                btn_op2.setText(array_q1[2]);
                btn_op3.setText(array_q1[3]);
                btn_op4.setText(array_q1[4]);
                correct_op = Integer.parseInt(array_q1[5]);
            }
            else if(current_q ==2){
                tv_q.setText(array_q2[0]);
                btn_op1.setText(array_q2[1]);
                btn_op2.setText(array_q2[2]);
                btn_op3.setText(array_q2[3]);
                btn_op4.setText(array_q2[4]);
                correct_op = Integer.parseInt(array_q2[5]);
            }
            else if(current_q ==3){
                tv_q.setText(array_q3[0]);
                btn_op1.setText(array_q3[1]);
                btn_op2.setText(array_q3[2]);
                btn_op3.setText(array_q3[3]);
                btn_op4.setText(array_q3[4]);
                correct_op = Integer.parseInt(array_q3[5]);
            }
            else if(current_q ==4){
                tv_q.setText(array_q4[0]);
                btn_op1.setText(array_q4[1]);
                btn_op2.setText(array_q4[2]);
                btn_op3.setText(array_q4[3]);
                btn_op4.setText(array_q4[4]);
                correct_op = Integer.parseInt(array_q4[5]);
            }
            else if(current_q ==5){
                tv_q.setText(array_q5[0]);
                btn_op1.setText(array_q5[1]);
                btn_op2.setText(array_q5[2]);
                btn_op3.setText(array_q5[3]);
                btn_op4.setText(array_q5[4]);
                correct_op = Integer.parseInt(array_q5[5]);
            }
            else if(current_q ==6){
                tv_q.setText(array_q6[0]);
                btn_op1.setText(array_q6[1]);
                btn_op2.setText(array_q6[2]);
                btn_op3.setText(array_q6[3]);
                btn_op4.setText(array_q6[4]);
                correct_op = Integer.parseInt(array_q6[5]);
            }
            else if(current_q ==7){
                tv_q.setText(array_q7[0]);
                btn_op1.setText(array_q7[1]);
                btn_op2.setText(array_q7[2]);
                btn_op3.setText(array_q7[3]);
                btn_op4.setText(array_q7[4]);
                correct_op = Integer.parseInt(array_q7[5]);
            }
            else if(current_q ==8){
                tv_q.setText(array_q8[0]);
                btn_op1.setText(array_q8[1]);
                btn_op2.setText(array_q8[2]);
                btn_op3.setText(array_q8[3]);
                btn_op4.setText(array_q8[4]);
                correct_op = Integer.parseInt(array_q8[5]);
            }
            else if(current_q ==9){
                tv_q.setText(array_q9[0]);
                btn_op1.setText(array_q9[1]);
                btn_op2.setText(array_q9[2]);
                btn_op3.setText(array_q9[3]);
                btn_op4.setText(array_q9[4]);
                correct_op = Integer.parseInt(array_q9[5]);
            }
            else if(current_q ==10){
                tv_q.setText(array_q10[0]);
                btn_op1.setText(array_q10[1]);
                btn_op2.setText(array_q10[2]);
                btn_op3.setText(array_q10[3]);
                btn_op4.setText(array_q10[4]);
                correct_op = Integer.parseInt(array_q10[5]);
            }
            else if(current_q ==11){
                tv_q.setText(array_q11[0]);
                btn_op1.setText(array_q11[1]);
                btn_op2.setText(array_q11[2]);
                btn_op3.setText(array_q11[3]);
                btn_op4.setText(array_q11[4]);
                correct_op = Integer.parseInt(array_q11[5]);
            }
            else if(current_q ==12){
                tv_q.setText(array_q12[0]);
                btn_op1.setText(array_q12[1]);
                btn_op2.setText(array_q12[2]);
                btn_op3.setText(array_q12[3]);
                btn_op4.setText(array_q12[4]);
                correct_op = Integer.parseInt(array_q12[5]);
            }
            else if(current_q ==13){
                tv_q.setText(array_q13[0]);
                btn_op1.setText(array_q13[1]);
                btn_op2.setText(array_q13[2]);
                btn_op3.setText(array_q13[3]);
                btn_op4.setText(array_q13[4]);
                correct_op = Integer.parseInt(array_q13[5]);
            }
            else if(current_q ==14){
                tv_q.setText(array_q14[0]);
                btn_op1.setText(array_q14[1]);
                btn_op2.setText(array_q14[2]);
                btn_op3.setText(array_q14[3]);
                btn_op4.setText(array_q14[4]);
                correct_op = Integer.parseInt(array_q14[5]);
            }
            else if(current_q ==15){
                tv_q.setText(array_q15[0]);
                btn_op1.setText(array_q15[1]);
                btn_op2.setText(array_q15[2]);
                btn_op3.setText(array_q15[3]);
                btn_op4.setText(array_q15[4]);
                correct_op = Integer.parseInt(array_q15[5]);
            }
            else if(current_q ==16){
                tv_q.setText(array_q16[0]);
                btn_op1.setText(array_q16[1]);
                btn_op2.setText(array_q16[2]);
                btn_op3.setText(array_q16[3]);
                btn_op4.setText(array_q16[4]);
                correct_op = Integer.parseInt(array_q16[5]);
            }
            else if(current_q ==17){
                tv_q.setText(array_q17[0]);
                btn_op1.setText(array_q17[1]);
                btn_op2.setText(array_q17[2]);
                btn_op3.setText(array_q17[3]);
                btn_op4.setText(array_q17[4]);
                correct_op = Integer.parseInt(array_q17[5]);
            }
            else if(current_q ==18){
                tv_q.setText(array_q18[0]);
                btn_op1.setText(array_q18[1]);
                btn_op2.setText(array_q18[2]);
                btn_op3.setText(array_q18[3]);
                btn_op4.setText(array_q18[4]);
                correct_op = Integer.parseInt(array_q18[5]);
            }
            else if(current_q ==19){
                tv_q.setText(array_q19[0]);
                btn_op1.setText(array_q19[1]);
                btn_op2.setText(array_q19[2]);
                btn_op3.setText(array_q19[3]);
                btn_op4.setText(array_q19[4]);
                correct_op = Integer.parseInt(array_q19[5]);
            }
            else if(current_q ==20){
                tv_q.setText(array_q20[0]);
                btn_op1.setText(array_q20[1]);
                btn_op2.setText(array_q20[2]);
                btn_op3.setText(array_q20[3]);
                btn_op4.setText(array_q20[4]);
                correct_op = Integer.parseInt(array_q20[5]);
            }
            // Every button is first reset to white, so the green mark from the previous question
            // does not carry over. The recorded choice for this question, if there is one, is then
            // painted green again.
            try {
                // A stored 0 means unanswered, so the options are enabled. Any stored option keeps
                // them locked, so a question cannot be scored twice.
                if (answered.get(current_q) == 0) {
                    button_status("enable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));

                }
                else{
                    button_status("disable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                }
                // Stored values 1 to 4 match the option buttons in order, and 0 paints nothing.
                if(answered.get(current_q)==1){
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if(answered.get(current_q)==2){
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if(answered.get(current_q)==3){
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
                else if(answered.get(current_q)==4){
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
                }
            }
            catch(Exception e){
                // Any exception while reading the stored choice or setting colours is shown to the
                // user as a toast with its text, and the activity keeps running.
                make_toast("Error in finding prev. option. \n Error: "+e);
            }
        }
    }

    public void make_toast(String message) {
        // Shared helper for the short messages at the edges of navigation, for the revealed
        // answers and for the error report in change_q.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills in the result view from the running totals and swaps layouts. It does not check how
     * many questions were answered; submit_popup does that before calling it.
     */
    public void submit(){
        String correct, wrong;
        correct = "Correct : " + Integer.toString(total_correct);
        wrong = "Wrong : " + Integer.toString(total_wrong);
        btn_total_correct.setText(correct);
        btn_total_wrong.setText(wrong);

        // Medal bands by number correct: 0 to 10 keeps bronze, 11 to 15 keeps silver, 16 to 20
        // keeps gold. Example: 12 correct fails the first test, matches 11 to 15, and hides gold
        // and bronze. The three conditions together cover every integer, so each call hides two
        // images.
        if (total_correct < 11) {
            img_silver.setVisibility(View.GONE);
            img_gold.setVisibility(View.GONE);
        } else if (total_correct > 10 && total_correct < 16) {
            img_gold.setVisibility(View.GONE);
            img_bronze.setVisibility(View.GONE);
        } else if (total_correct > 15) {
            img_bronze.setVisibility(View.GONE);
            img_silver.setVisibility(View.GONE);
        }
        // Hiding the test layout also moves onBackPressed from its submit prompt to its
        // ad-then-finish path.
        layout_test.setVisibility(View.GONE);
        layout_result.setVisibility(View.VISIBLE);
    }
    /**
     * Counts unanswered questions from the totals, since each answer adds one to exactly one of
     * them. Example: 9 correct and 5 wrong give 14 attempted and 6 unattempted, so the dialog asks
     * about 6 questions. With all 20 answered, it submits without asking.
     */
    public void submit_popup(){
        int attempted, unattempted;
        attempted = total_correct+total_wrong;
        unattempted = 20-attempted;
        if(unattempted == 0){
            submit();
        }
        else{
            // The "no" button has a null listener, so it only closes the dialog and the test stays
            // on screen with its state unchanged.
            new AlertDialog.Builder(this)
                    .setTitle("Submit Test")
                    .setMessage("you have "+unattempted+" questions Unattempted. do you want to submit anyway?")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs on the main thread when "yes" is tapped, so submit can change
                            // the views directly.
                            submit();
                        }
                    })
                    .setNegativeButton("no", null)
                    .show();
        }
    }

    @Override
    public void onBackPressed(){
        // During the test, back asks to submit rather than leaving. After submission it behaves
        // like the result view's back button.
        if(layout_test.getVisibility() == View.VISIBLE){
            submit_popup();
        }
        else {
            if (inter.isLoaded()) {
                inter.show();
            } else {
                finish();
            }
        }
    }
}
