/*
 * Runs a twenty-question multiple-choice test on one screen, then swaps to a result panel with a
 * medal. onCreate loads each question's text, four options and correct option number from string
 * resources into six-slot arrays, wires the buttons, and loads a banner ad and an interstitial ad.
 * change_q moves the 1-based current_q and redraws that question, and select_option scores a pick
 * against correct_op and records it in answered. Once a question's answer is recorded, change_q
 * keeps its option buttons disabled, so it is scored at most once. submit_popup is reached from
 * the submit button or Back, and submit fills in the totals, hides two of the three medal images
 * and shows the result layout.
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
 * Keeps all test state in fields that the click handlers share, so every handler reads and writes
 * the same current_q, correct_op, totals and answered list.
 */
public class test3 extends AppCompatActivity {
    /**
     * btn_op1 to btn_op4 show options A to D, and their position (1 to 4) is the option number
     * that select_option compares with correct_op and stores in answered.
     */
    Button btn_op1,btn_op2,btn_op3,btn_op4,btn_show,btn_prev,btn_submit,btn_next,btn_total_correct,btn_total_wrong,btn_result_back,btn_result_rate;
    TextView tv_q;
    LinearLayout layout_result,layout_test;
    ImageView img_bronze, img_silver, img_gold;
    /**
     * correct_op is the option number (1 to 4) that is right for the question now shown, and
     * change_q replaces it whenever it redraws. current_q is that question's 1-based index, from 1
     * to 20. total_correct plus total_wrong counts the questions answered so far.
     */
    int correct_op,total_correct,total_wrong,current_q;
    String app_link;
    /**
     * Each question array has six slots: index 0 holds the question text, indexes 1 to 4 hold
     * options A to D, and index 5 holds the correct option number as a string that is parsed with
     * Integer.parseInt.
     */
    String[] array_q1,array_q2,array_q3,array_q4,array_q5,array_q6,array_q7, array_q8,array_q9,array_q10,array_q11,array_q12,array_q13,array_q14;
    String[] array_q15,array_q16,array_q17,array_q18,array_q19,array_q20;
    /**
     * Indexed by question number: slot 0 is padding, and slots 1 to 20 hold 0 while a question is
     * unanswered or the chosen option number 1 to 4 once answered.
     */
    ArrayList<Integer> answered;
    InterstitialAd inter;
    AdView banner;
    /**
     * Chooses what happens when the interstitial closes: true reloads the ad and stays on this
     * screen, false finishes the activity.
     */
    Boolean middle_ad;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);

        // The same six-slot pattern repeats for all twenty questions, reading resources named
        // t3_qN, t3_qN_o1 to t3_qN_o4 and t3_qN_oc. A resource whose _oc text is not a whole
        // number makes Integer.parseInt throw NumberFormatException wherever it is parsed.
        array_q1 = new String[6];
        array_q1[0] = getApplicationContext().getResources().getString(R.string.t3_q1);array_q1[1] = getApplicationContext().getResources().getString(R.string.t3_q1_o1);
        array_q1[2] = getApplicationContext().getResources().getString(R.string.t3_q1_o2);array_q1[3] = getApplicationContext().getResources().getString(R.string.t3_q1_o3);
        array_q1[4] = getApplicationContext().getResources().getString(R.string.t3_q1_o4);
        array_q1[5] = getApplicationContext().getResources().getString(R.string.t3_q1_oc);

        array_q2 = new String[6];
        array_q2[0] = getApplicationContext().getResources().getString(R.string.t3_q2);array_q2[1] = getApplicationContext().getResources().getString(R.string.t3_q2_o1);
        array_q2[2] = getApplicationContext().getResources().getString(R.string.t3_q2_o2);array_q2[3] = getApplicationContext().getResources().getString(R.string.t3_q2_o3);
        array_q2[4] = getApplicationContext().getResources().getString(R.string.t3_q2_o4);
        array_q2[5] = getApplicationContext().getResources().getString(R.string.t3_q2_oc);

        array_q3 = new String[6];
        array_q3[0] = getApplicationContext().getResources().getString(R.string.t3_q3);array_q3[1] = getApplicationContext().getResources().getString(R.string.t3_q3_o1);
        array_q3[2] = getApplicationContext().getResources().getString(R.string.t3_q3_o2);array_q3[3] = getApplicationContext().getResources().getString(R.string.t3_q3_o3);
        array_q3[4] = getApplicationContext().getResources().getString(R.string.t3_q3_o4);
        array_q3[5] = getApplicationContext().getResources().getString(R.string.t3_q3_oc);

        array_q4 = new String[6];
        array_q4[0] = getApplicationContext().getResources().getString(R.string.t3_q4);array_q4[1] = getApplicationContext().getResources().getString(R.string.t3_q4_o1);
        array_q4[2] = getApplicationContext().getResources().getString(R.string.t3_q4_o2);array_q4[3] = getApplicationContext().getResources().getString(R.string.t3_q4_o3);
        array_q4[4] = getApplicationContext().getResources().getString(R.string.t3_q4_o4);
        array_q4[5] = getApplicationContext().getResources().getString(R.string.t3_q4_oc);

        array_q5 = new String[6];
        array_q5[0] = getApplicationContext().getResources().getString(R.string.t3_q5);array_q5[1] = getApplicationContext().getResources().getString(R.string.t3_q5_o1);
        array_q5[2] = getApplicationContext().getResources().getString(R.string.t3_q5_o2);array_q5[3] = getApplicationContext().getResources().getString(R.string.t3_q5_o3);
        array_q5[4] = getApplicationContext().getResources().getString(R.string.t3_q5_o4);
        array_q5[5] = getApplicationContext().getResources().getString(R.string.t3_q5_oc);

        array_q6 = new String[6];
        array_q6[0] = getApplicationContext().getResources().getString(R.string.t3_q6);array_q6[1] = getApplicationContext().getResources().getString(R.string.t3_q6_o1);
        array_q6[2] = getApplicationContext().getResources().getString(R.string.t3_q6_o2);array_q6[3] = getApplicationContext().getResources().getString(R.string.t3_q6_o3);
        array_q6[4] = getApplicationContext().getResources().getString(R.string.t3_q6_o4);
        array_q6[5] = getApplicationContext().getResources().getString(R.string.t3_q6_oc);

        array_q7 = new String[6];
        array_q7[0] = getApplicationContext().getResources().getString(R.string.t3_q7);array_q7[1] = getApplicationContext().getResources().getString(R.string.t3_q7_o1);
        array_q7[2] = getApplicationContext().getResources().getString(R.string.t3_q7_o2);array_q7[3] = getApplicationContext().getResources().getString(R.string.t3_q7_o3);
        array_q7[4] = getApplicationContext().getResources().getString(R.string.t3_q7_o4);
        array_q7[5] = getApplicationContext().getResources().getString(R.string.t3_q7_oc);

        array_q8 = new String[6];
        array_q8[0] = getApplicationContext().getResources().getString(R.string.t3_q8);array_q8[1] = getApplicationContext().getResources().getString(R.string.t3_q8_o1);
        array_q8[2] = getApplicationContext().getResources().getString(R.string.t3_q8_o2);array_q8[3] = getApplicationContext().getResources().getString(R.string.t3_q8_o3);
        array_q8[4] = getApplicationContext().getResources().getString(R.string.t3_q8_o4);
        array_q8[5] = getApplicationContext().getResources().getString(R.string.t3_q8_oc);

        array_q9 = new String[6];
        array_q9[0] = getApplicationContext().getResources().getString(R.string.t3_q9);array_q9[1] = getApplicationContext().getResources().getString(R.string.t3_q9_o1);
        array_q9[2] = getApplicationContext().getResources().getString(R.string.t3_q9_o2);array_q9[3] = getApplicationContext().getResources().getString(R.string.t3_q9_o3);
        array_q9[4] = getApplicationContext().getResources().getString(R.string.t3_q9_o4);
        array_q9[5] = getApplicationContext().getResources().getString(R.string.t3_q9_oc);

        array_q10 = new String[6];
        array_q10[0] = getApplicationContext().getResources().getString(R.string.t3_q10);array_q10[1] = getApplicationContext().getResources().getString(R.string.t3_q10_o1);
        array_q10[2] = getApplicationContext().getResources().getString(R.string.t3_q10_o2);array_q10[3] = getApplicationContext().getResources().getString(R.string.t3_q10_o3);
        array_q10[4] = getApplicationContext().getResources().getString(R.string.t3_q10_o4);
        array_q10[5] = getApplicationContext().getResources().getString(R.string.t3_q10_oc);

        array_q11 = new String[6];
        array_q11[0] = getApplicationContext().getResources().getString(R.string.t3_q11);array_q11[1] = getApplicationContext().getResources().getString(R.string.t3_q11_o1);
        array_q11[2] = getApplicationContext().getResources().getString(R.string.t3_q11_o2);array_q11[3] = getApplicationContext().getResources().getString(R.string.t3_q11_o3);
        array_q11[4] = getApplicationContext().getResources().getString(R.string.t3_q11_o4);
        array_q11[5] = getApplicationContext().getResources().getString(R.string.t3_q11_oc);

        array_q12 = new String[6];
        array_q12[0] = getApplicationContext().getResources().getString(R.string.t3_q12);array_q12[1] = getApplicationContext().getResources().getString(R.string.t3_q12_o1);
        array_q12[2] = getApplicationContext().getResources().getString(R.string.t3_q12_o2);array_q12[3] = getApplicationContext().getResources().getString(R.string.t3_q12_o3);
        array_q12[4] = getApplicationContext().getResources().getString(R.string.t3_q12_o4);
        array_q12[5] = getApplicationContext().getResources().getString(R.string.t3_q12_oc);

        array_q13 = new String[6];
        array_q13[0] = getApplicationContext().getResources().getString(R.string.t3_q13);array_q13[1] = getApplicationContext().getResources().getString(R.string.t3_q13_o1);
        array_q13[2] = getApplicationContext().getResources().getString(R.string.t3_q13_o2);array_q13[3] = getApplicationContext().getResources().getString(R.string.t3_q13_o3);
        array_q13[4] = getApplicationContext().getResources().getString(R.string.t3_q13_o4);
        array_q13[5] = getApplicationContext().getResources().getString(R.string.t3_q13_oc);

        array_q14 = new String[6];
        array_q14[0] = getApplicationContext().getResources().getString(R.string.t3_q14);array_q14[1] = getApplicationContext().getResources().getString(R.string.t3_q14_o1);
        array_q14[2] = getApplicationContext().getResources().getString(R.string.t3_q14_o2);array_q14[3] = getApplicationContext().getResources().getString(R.string.t3_q14_o3);
        array_q14[4] = getApplicationContext().getResources().getString(R.string.t3_q14_o4);
        array_q14[5] = getApplicationContext().getResources().getString(R.string.t3_q14_oc);

        array_q15 = new String[6];
        array_q15[0] = getApplicationContext().getResources().getString(R.string.t3_q15);array_q15[1] = getApplicationContext().getResources().getString(R.string.t3_q15_o1);
        array_q15[2] = getApplicationContext().getResources().getString(R.string.t3_q15_o2);array_q15[3] = getApplicationContext().getResources().getString(R.string.t3_q15_o3);
        array_q15[4] = getApplicationContext().getResources().getString(R.string.t3_q15_o4);
        array_q15[5] = getApplicationContext().getResources().getString(R.string.t3_q15_oc);

        array_q16 = new String[6];
        array_q16[0] = getApplicationContext().getResources().getString(R.string.t3_q16);array_q16[1] = getApplicationContext().getResources().getString(R.string.t3_q16_o1);
        array_q16[2] = getApplicationContext().getResources().getString(R.string.t3_q16_o2);array_q16[3] = getApplicationContext().getResources().getString(R.string.t3_q16_o3);
        array_q16[4] = getApplicationContext().getResources().getString(R.string.t3_q16_o4);
        array_q16[5] = getApplicationContext().getResources().getString(R.string.t3_q16_oc);

        array_q17 = new String[6];
        array_q17[0] = getApplicationContext().getResources().getString(R.string.t3_q17);array_q17[1] = getApplicationContext().getResources().getString(R.string.t3_q17_o1);
        array_q17[2] = getApplicationContext().getResources().getString(R.string.t3_q17_o2);array_q17[3] = getApplicationContext().getResources().getString(R.string.t3_q17_o3);
        array_q17[4] = getApplicationContext().getResources().getString(R.string.t3_q17_o4);
        array_q17[5] = getApplicationContext().getResources().getString(R.string.t3_q17_oc);

        array_q18 = new String[6];
        array_q18[0] = getApplicationContext().getResources().getString(R.string.t3_q18);array_q18[1] = getApplicationContext().getResources().getString(R.string.t3_q18_o1);
        array_q18[2] = getApplicationContext().getResources().getString(R.string.t3_q18_o2);array_q18[3] = getApplicationContext().getResources().getString(R.string.t3_q18_o3);
        array_q18[4] = getApplicationContext().getResources().getString(R.string.t3_q18_o4);
        array_q18[5] = getApplicationContext().getResources().getString(R.string.t3_q18_oc);

        array_q19 = new String[6];
        array_q19[0] = getApplicationContext().getResources().getString(R.string.t3_q19);array_q19[1] = getApplicationContext().getResources().getString(R.string.t3_q19_o1);
        array_q19[2] = getApplicationContext().getResources().getString(R.string.t3_q19_o2);array_q19[3] = getApplicationContext().getResources().getString(R.string.t3_q19_o3);
        array_q19[4] = getApplicationContext().getResources().getString(R.string.t3_q19_o4);
        array_q19[5] = getApplicationContext().getResources().getString(R.string.t3_q19_oc);

        array_q20 = new String[6];
        array_q20[0] = getApplicationContext().getResources().getString(R.string.t3_q20);array_q20[1] = getApplicationContext().getResources().getString(R.string.t3_q20_o1);
        array_q20[2] = getApplicationContext().getResources().getString(R.string.t3_q20_o2);array_q20[3] = getApplicationContext().getResources().getString(R.string.t3_q20_o3);
        array_q20[4] = getApplicationContext().getResources().getString(R.string.t3_q20_o4);
        array_q20[5] = getApplicationContext().getResources().getString(R.string.t3_q20_oc);






        // Every id looked up here must exist in activity_test3, because the handlers below
        // dereference these views without checks.
        btn_op1=findViewById(R.id.btn_op1);btn_op2=findViewById(R.id.btn_op2);
        btn_op3=findViewById(R.id.btn_op3);btn_op4=findViewById(R.id.btn_op4);
        btn_show=findViewById(R.id.btn_show);btn_prev=findViewById(R.id.btn_prev);
        btn_submit=findViewById(R.id.btn_submit);btn_next=findViewById(R.id.btn_next);
        tv_q=findViewById(R.id.tv_q);
        layout_result=findViewById(R.id.layout_result);layout_test=findViewById(R.id.layout_test);
        btn_total_correct=findViewById(R.id.btn_total_correct);btn_total_wrong=findViewById(R.id.btn_total_wrong);
        img_bronze=findViewById(R.id.img_bronze);img_gold=findViewById(R.id.img_gold);
        img_silver=findViewById(R.id.img_silver);
        btn_result_back=findViewById(R.id.btn_result_back);btn_result_rate=findViewById(R.id.btn_result_rate);


        // correct_op is seeded from question 1, matching current_q=1, because change_q is not
        // called at startup. A pick on the first question is scored against this value.
        correct_op=Integer.parseInt(array_q1[5]);total_correct=0;total_wrong=0;current_q=1;
        app_link=getApplicationContext().getResources().getString(R.string.app_link);
        // The 21 is only an initial capacity, so the list's size stays 0 until the adds below run.
        // set() on an index that is not yet filled would throw.
        answered=new ArrayList<Integer>(21);
        // middle_ad starts false, so unless something sets it to true, closing the interstitial
        // finishes the activity.
        inter=new InterstitialAd(this);banner=findViewById(R.id.adView8);middle_ad=false;
        // The banner request and the interstitial request run asynchronously. inter.isLoaded()
        // stays false until the interstitial finishes loading, and the back paths fall back to
        // finish() in that case.
        banner.loadAd(new AdRequest.Builder().build());
        inter.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        inter.loadAd(new AdRequest.Builder().build());

        // Runs after the user dismisses a shown interstitial. A shown InterstitialAd must be
        // loaded again before it can be shown a second time, which is why the middle_ad branch
        // requests a new one.
        inter.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                if(middle_ad){
                    middle_ad=false;
                    inter.loadAd(new AdRequest.Builder().build());
                }
                else{
                    // Closes the activity after the ad on the result screen, so the user leaves
                    // only once the ad is gone.
                    finish();
                }
            }
        });



        answered.add(0, 0); //empty value at position 0 so that current question number(as index) starts with 1. for 1st question, index=1 and so on...
        // After these twenty adds the list holds 21 zeros. With the padding slot at index 0,
        // answered.get(current_q) is valid for every current_q from 1 to 20.
        answered.add(0);  answered.add(0); answered.add(0); answered.add(0); answered.add(0); answered.add(0); answered.add(0);
        answered.add(0);  answered.add(0); answered.add(0); answered.add(0); answered.add(0); answered.add(0); answered.add(0);
        answered.add(0);  answered.add(0); answered.add(0); answered.add(0); answered.add(0); answered.add(0);

        // Each option button passes its fixed position to select_option, so the button order in
        // the layout decides which option number a tap records.
        btn_op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {select_option(1);}});
        btn_op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {select_option(2);}});
        btn_op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {select_option(3);}});
        btn_op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {select_option(4);}});

        // Reveals the answer for the shown question without scoring it or disabling anything. A
        // correct_op outside 1 to 4 matches no branch, and no toast appears.
        btn_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(correct_op==1){make_toast("THE CORRECT OPTION IS 'A' ");}
                else if(correct_op==2){make_toast("THE CORRECT OPTION IS 'B' ");}
                else if(correct_op==3){make_toast("THE CORRECT OPTION IS 'C' ");}
                else if(correct_op==4){make_toast("THE CORRECT OPTION IS 'D' ");}
            }});
        // Previous and next both go through change_q, which clamps current_q to the range 1 to 20
        // and redraws only when the new value is in range.
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {change_q(-1);}});
        // The submit button does not score directly: submit_popup first checks for unattempted
        // questions.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {submit_popup(); }});
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {change_q(1);}});


        // Opens the app_link string resource as a URI with ACTION_VIEW, leaving the choice of
        // handling app to the system. startActivity throws ActivityNotFoundException if no
        // installed app can handle it.
        btn_result_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                startActivity(in);}});
        // Same exit path as onBackPressed on the result screen: show the interstitial if it has
        // loaded and let onAdClosed finish, otherwise finish at once.
        btn_result_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter.isLoaded()) {
                    inter.show();
                } else {
                    finish();
                }
            }});
    }

    /**
     * Scores one tap on option op_no (1 to 4) for the current question, marks it green, records
     * it, and locks the four option buttons. For example, with correct_op=3, tapping C adds 1 to
     * total_correct and stores 3 in answered at current_q, while tapping A adds 1 to total_wrong
     * and stores 1.
     */
    public void select_option(int op_no) {
        // Scoring happens at tap time against correct_op. The totals are never adjusted
        // afterwards, so they stay right only because each question can be answered once.
        if(op_no==correct_op){
            total_correct++;}
        else{total_wrong++;
        }
        // Only the chosen button turns green, whether or not the choice is right, so the colour
        // marks the user's pick rather than correctness.
        if(op_no==1){
            btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        else if(op_no==2){
            btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        else if(op_no==3){
            btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        else if(op_no==4){
            btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));
        }
        // Storing the pick lets change_q restore the green mark and the locked state when the user
        // comes back to this question.
        answered.set(current_q,op_no);
        // Disabling the buttons stops a second tap on the same question from being counted again
        // in total_correct or total_wrong.
        button_status("disable");
    }

    /**
     * Sets all four option buttons at once. Any status other than "disable" or "enable" matches no
     * branch and leaves the buttons as they are.
     */
    public void button_status(String status){
        if (status.equals("disable")) {
            btn_op1.setEnabled(false);btn_op2.setEnabled(false);btn_op3.setEnabled(false);btn_op4.setEnabled(false);
        }
        else if (status.equals("enable")){
            btn_op1.setEnabled(true);btn_op2.setEnabled(true);btn_op3.setEnabled(true);btn_op4.setEnabled(true);
        }
    }

    /**
     * change is expected to be -1 or +1. current_q is clamped to the range 1 to 20. At either end
     * only a toast appears, and the shown question is not redrawn.
     */
    public void change_q(int change){
        current_q+=change;
        if(current_q==0){
            current_q=1;
            make_toast("THIS IS THE FIRST QUESTION!");
        }
        else if(current_q==21){
            current_q=20;
            make_toast("THIS IS THE LAST QUESTION. NOW SUBMIT THE TEST....");
        }
        else{
            // Copies the chosen question's text and four option labels into the shared views and
            // updates correct_op, so the show-answer handler and select_option both act on this
            // question from now on.
            if(current_q==1){
                tv_q.setText(array_q1[0]);
                btn_op1.setText(array_q1[1]);btn_op2.setText(array_q1[2]);btn_op3.setText(array_q1[3]);
                btn_op4.setText(array_q1[4]);
                correct_op=Integer.parseInt(array_q1[5]);
            }
            else if(current_q==2){
                tv_q.setText(array_q2[0]);
                btn_op1.setText(array_q2[1]);btn_op2.setText(array_q2[2]);btn_op3.setText(array_q2[3]);
                btn_op4.setText(array_q2[4]);
                correct_op=Integer.parseInt(array_q2[5]);
            }
            else if(current_q==3){
                tv_q.setText(array_q3[0]);
                btn_op1.setText(array_q3[1]);btn_op2.setText(array_q3[2]);btn_op3.setText(array_q3[3]);
                btn_op4.setText(array_q3[4]);
                correct_op=Integer.parseInt(array_q3[5]);
            }
            else if(current_q==4){
                tv_q.setText(array_q4[0]);
                btn_op1.setText(array_q4[1]);btn_op2.setText(array_q4[2]);btn_op3.setText(array_q4[3]);
                btn_op4.setText(array_q4[4]);
                correct_op=Integer.parseInt(array_q4[5]);
            }
            else if(current_q==5){
                tv_q.setText(array_q5[0]);
                btn_op1.setText(array_q5[1]);btn_op2.setText(array_q5[2]);btn_op3.setText(array_q5[3]);
                btn_op4.setText(array_q5[4]);
                correct_op=Integer.parseInt(array_q5[5]);
            }
            else if(current_q==6){
                tv_q.setText(array_q6[0]);
                btn_op1.setText(array_q6[1]);btn_op2.setText(array_q6[2]);btn_op3.setText(array_q6[3]);
                btn_op4.setText(array_q6[4]);
                correct_op=Integer.parseInt(array_q6[5]);
            }
            else if(current_q==7){
                tv_q.setText(array_q7[0]);
                btn_op1.setText(array_q7[1]);btn_op2.setText(array_q7[2]);btn_op3.setText(array_q7[3]);
                btn_op4.setText(array_q7[4]);
                correct_op=Integer.parseInt(array_q7[5]);
            }
            else if(current_q==8){
                tv_q.setText(array_q8[0]);
                btn_op1.setText(array_q8[1]);btn_op2.setText(array_q8[2]);btn_op3.setText(array_q8[3]);
                btn_op4.setText(array_q8[4]);
                correct_op=Integer.parseInt(array_q8[5]);
            }
            else if(current_q==9){
                tv_q.setText(array_q9[0]);
                btn_op1.setText(array_q9[1]);btn_op2.setText(array_q9[2]);btn_op3.setText(array_q9[3]);
                btn_op4.setText(array_q9[4]);
                correct_op=Integer.parseInt(array_q9[5]);
            }
            else if(current_q==10){
                tv_q.setText(array_q10[0]);
                btn_op1.setText(array_q10[1]);btn_op2.setText(array_q10[2]);btn_op3.setText(array_q10[3]);
                btn_op4.setText(array_q10[4]);
                correct_op=Integer.parseInt(array_q10[5]);
            }
            else if(current_q==11){
                tv_q.setText(array_q11[0]);
                btn_op1.setText(array_q11[1]);btn_op2.setText(array_q11[2]);btn_op3.setText(array_q11[3]);
                btn_op4.setText(array_q11[4]);
                correct_op=Integer.parseInt(array_q11[5]);
            }
            else if(current_q==12){
                tv_q.setText(array_q12[0]);
                btn_op1.setText(array_q12[1]);btn_op2.setText(array_q12[2]);btn_op3.setText(array_q12[3]);
                btn_op4.setText(array_q12[4]);
                correct_op=Integer.parseInt(array_q12[5]);
            }
            else if(current_q==13){
                tv_q.setText(array_q13[0]);
                btn_op1.setText(array_q13[1]);btn_op2.setText(array_q13[2]);btn_op3.setText(array_q13[3]);
                btn_op4.setText(array_q13[4]);
                correct_op=Integer.parseInt(array_q13[5]);
            }
            else if(current_q==14){
                tv_q.setText(array_q14[0]);
                btn_op1.setText(array_q14[1]);btn_op2.setText(array_q14[2]);btn_op3.setText(array_q14[3]);
                btn_op4.setText(array_q14[4]);
                correct_op=Integer.parseInt(array_q14[5]);
            }
            else if(current_q==15){
                tv_q.setText(array_q15[0]);
                btn_op1.setText(array_q15[1]);btn_op2.setText(array_q15[2]);btn_op3.setText(array_q15[3]);
                btn_op4.setText(array_q15[4]);
                correct_op=Integer.parseInt(array_q15[5]);
            }
            else if(current_q==16){
                tv_q.setText(array_q16[0]);
                btn_op1.setText(array_q16[1]);btn_op2.setText(array_q16[2]);btn_op3.setText(array_q16[3]);
                btn_op4.setText(array_q16[4]);
                correct_op=Integer.parseInt(array_q16[5]);
            }
            else if(current_q==17){
                tv_q.setText(array_q17[0]);
                btn_op1.setText(array_q17[1]);btn_op2.setText(array_q17[2]);btn_op3.setText(array_q17[3]);
                btn_op4.setText(array_q17[4]);
                correct_op=Integer.parseInt(array_q17[5]);
            }
            else if(current_q==18){
                tv_q.setText(array_q18[0]);
                btn_op1.setText(array_q18[1]);btn_op2.setText(array_q18[2]);btn_op3.setText(array_q18[3]);
                btn_op4.setText(array_q18[4]);
                correct_op=Integer.parseInt(array_q18[5]);
            }
            else if(current_q==19){
                tv_q.setText(array_q19[0]);
                btn_op1.setText(array_q19[1]);btn_op2.setText(array_q19[2]);btn_op3.setText(array_q19[3]);
                btn_op4.setText(array_q19[4]);
                correct_op=Integer.parseInt(array_q19[5]);
            }
            else if(current_q==20){
                tv_q.setText(array_q20[0]);
                btn_op1.setText(array_q20[1]);btn_op2.setText(array_q20[2]);btn_op3.setText(array_q20[3]);
                btn_op4.setText(array_q20[4]);
                correct_op=Integer.parseInt(array_q20[5]);
            }

            // Restores the per-question button state after a redraw. The four colours are reset to
            // white first so that a green mark left from the previous question does not carry
            // over. The buttons are enabled only when answered holds 0 for this question, and
            // otherwise the stored option is painted green again. For example, if question 5 was
            // answered with 2, returning to it disables the buttons and turns B green.
            try {
                // The unanswered branch: the buttons become tappable again, with no option marked.
                if(answered.get(current_q)==0){ button_status("enable");btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));}
                else{button_status("disable");
                    btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
                    btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.white));}
                // Only one stored value in 1 to 4 can match. A 0 leaves all four buttons white.
                if(answered.get(current_q)==1){btn_op1.setTextColor(getApplicationContext().getResources().getColor(R.color.green));}
                else if(answered.get(current_q)==2){btn_op2.setTextColor(getApplicationContext().getResources().getColor(R.color.green));}
                else if(answered.get(current_q)==3){btn_op3.setTextColor(getApplicationContext().getResources().getColor(R.color.green));}
                else if(answered.get(current_q)==4){btn_op4.setTextColor(getApplicationContext().getResources().getColor(R.color.green));}}
            catch(Exception e){make_toast("Error in finding prev. option. \n Error: "+e);}
        }
    }

    /**
     * Shows msg as a short toast on the application context. It is shared by the navigation
     * limits, the show-answer handler and the error path in change_q.
     */
    public void make_toast(String msg){
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the result panel from the running totals and then swaps the layouts. Nothing is
     * recomputed from answered, so the score shown is exactly the one counted by select_option.
     */
    public void submit(){
        btn_total_correct.setText("Correct : "+Integer.toString(total_correct));
        btn_total_wrong.setText("Wrong : "+Integer.toString(total_wrong));

        // Exactly one of the three medal images is left visible: bronze below 11 correct, silver
        // from 11 to 15, and gold from 16 to 20. For example, 12 correct hides gold and bronze and
        // keeps silver, while 10 keeps bronze.
        if(total_correct< 11){ //test 3 ==> 11
            img_silver.setVisibility(View.GONE);img_gold.setVisibility(View.GONE);
        }
        else if(total_correct>10 && total_correct<16){ //test 3 ==> 11 and 16
            img_gold.setVisibility(View.GONE);img_bronze.setVisibility(View.GONE);
        }
        else if(total_correct>15){img_bronze.setVisibility(View.GONE);img_silver.setVisibility(View.GONE);}

        // Hiding layout_test also changes what the Back key does, because onBackPressed checks
        // this visibility to decide between asking to submit and leaving.
        layout_test.setVisibility(View.GONE);layout_result.setVisibility(View.VISIBLE);
    }
    /**
     * Guards submission with a confirmation dialog whenever some questions are still unanswered.
     */
    public void submit_popup(){
        // Every answered question adds 1 to exactly one of the two totals, so their sum is the
        // count of answered questions. For example, 14 correct and 3 wrong gives 20 - 17 = 3
        // unattempted, which opens the dialog.
        int unattempted=20-(total_correct + total_wrong);
        if(unattempted==0){
            submit();
        }
        else{ // This is to ask user if he/she wants to submit without attempting all questions...
            // "no" passes a null listener, so the dialog just closes and the test stays open with
            // its state unchanged.
            new AlertDialog.Builder(this)
                    .setTitle("Submit Test")
                    .setMessage("you have "+unattempted+" questions Unattempted. do you want to submit anyway?")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        // Only "yes" calls submit(), which scores the test with the unanswered
                        // questions counted as neither correct nor wrong.
                        public void onClick(DialogInterface dialog, int which) {submit();}})
                    .setNegativeButton("no", null)
                    .show();
        }
    }

    /**
     * Back never leaves the test directly. While the questions are showing, it goes through the
     * same submit prompt as the submit button.
     */
    @Override
    public void onBackPressed() {
        // The layout's visibility is used as the mode flag: visible means the test is in progress,
        // and anything else means the result panel is showing.
        if(layout_test.getVisibility()==View.VISIBLE){
            submit_popup();
        }else{
            // On the result screen, Back behaves like btn_result_back. If the interstitial has not
            // loaded, the activity finishes at once instead of waiting for the ad.
            if (inter.isLoaded()) {
                inter.show();
            } else {
                finish();
            }
        }
    }
}
