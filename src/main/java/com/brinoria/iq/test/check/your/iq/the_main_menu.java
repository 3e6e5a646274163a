/*
 * Runs the app's main menu screen. It shows a banner ad, preloads an interstitial ad, and sends
 * five buttons to five test activities, showing the interstitial first when one has loaded. A
 * click stores the chosen test's name in test_to_load before showing the ad, and the ad listener's
 * onAdClosed reads that field to start the matching activity, so the field is the only link
 * between the click and the navigation. The other buttons open links from string resources through
 * ACTION_VIEW intents. The exit button and the back key both go through a confirmation dialog that
 * finishes the activity on "yes".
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class the_main_menu extends AppCompatActivity {

    Button btn_test1;
    Button btn_test2;
    Button btn_test3;
    Button btn_test4;
    Button btn_test5;

    Button btn_exit;
    Button btn_share_fb;
    Button btn_rate;
    Button btn_more;

    Button btn_pp;

    String app_link;
    String fb_share_link;
    String developer_page_link;
    /**
     * Holds the name of the test to open once the interstitial closes. Only "test1" to "test5" are
     * ever assigned, and onAdClosed starts nothing for any other value.
     */
    String test_to_load;

    InterstitialAd inter;
    AdView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_main_menu);

        // Initialises the ads SDK with the app id before the banner and interstitial requests
        // below are made.
        MobileAds.initialize(this,getApplicationContext().getResources().getString(R.string.app_id));
        banner = findViewById(R.id.adView7);
        inter = new InterstitialAd(this);

        btn_test1 = findViewById(R.id.btn_test1);
        btn_test2 = findViewById(R.id.btn_test2);
        btn_test3 = findViewById(R.id.btn_test3);
        btn_test4 = findViewById(R.id.btn_test4);
        btn_test5 = findViewById(R.id.btn_test5);

        btn_exit = findViewById(R.id.btn_exit);
        btn_share_fb = findViewById(R.id.btn_share);
        btn_rate = findViewById(R.id.btn_rate);
        btn_more = findViewById(R.id.btn_more);
        btn_pp = findViewById(R.id.btn_pp);

        app_link = getApplicationContext().getResources().getString(R.string.app_link);
        fb_share_link = getApplicationContext().getResources().getString(R.string.fb_share_link);
        developer_page_link = getApplicationContext().getResources().getString(R.string.developer_page_link);
        // Starts non-null so the equals calls in onAdClosed always have a string to compare, even
        // before any test button has set it.
        test_to_load = "test1";

        banner.loadAd(new AdRequest.Builder().build());

        //inter
        inter.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_id));
        // The interstitial request starts once, here in onCreate. Until it finishes, isLoaded
        // returns false and the test buttons open their activity directly.
        inter.loadAd(new AdRequest.Builder().build());

        //listener
        inter.setAdListener(new AdListener() {
            // Turns the stored name into an activity. For example, tapping the third test button
            // while the ad is loaded sets "test3", shows the ad, and on close the third branch
            // starts test3.
            @Override
            public void onAdClosed() {
                // Open the test chosen before the interstitial was shown.
                if(test_to_load.equals("test1")){
                    Intent i = new Intent(getApplicationContext(),test1.class);
                    startActivity(i);}
                else if (test_to_load.equals("test2")){
                    Intent i = new Intent(getApplicationContext(),test2.class);
                    startActivity(i);}
                else if (test_to_load.equals("test3")){
                    Intent i = new Intent(getApplicationContext(),test3.class);
                    startActivity(i);}
                else if (test_to_load.equals("test4")){
                    Intent i = new Intent(getApplicationContext(),test4.class);
                    startActivity(i);}
                else if (test_to_load.equals("test5")){
                    Intent i = new Intent(getApplicationContext(),test5.class);
                    startActivity(i);}
            }
        });

        // Each test button follows the same pattern. If an interstitial is ready, it records its
        // test name and shows the ad, leaving navigation to onAdClosed. Otherwise it starts the
        // test activity at once, so the user is never blocked by a missing ad.
        btn_test1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter.isLoaded()) {
                    // Must be assigned before show(), because the listener reads the field when
                    // the ad closes, not when it opens.
                    test_to_load = "test1";
                    inter.show();
                } else {
                    Intent i = new Intent(getApplicationContext(),test1.class);
                    startActivity(i);
                }
            }
        });

        btn_test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter.isLoaded()) {
                    test_to_load = "test2";
                    inter.show();
                } else {
                    Intent i = new Intent(getApplicationContext(),test2.class);
                    startActivity(i);
                }
            }
        });

        btn_test3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter.isLoaded()) {
                    test_to_load = "test3";
                    inter.show();
                } else {
                    Intent i = new Intent(getApplicationContext(),test3.class);
                    startActivity(i);
                }
            }
        });
        btn_test4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter.isLoaded()) {
                    test_to_load = "test4";
                    inter.show();
                } else {
                    Intent i = new Intent(getApplicationContext(),test4.class);
                    startActivity(i);
                }
            }
        });

        btn_test5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter.isLoaded()) {
                    test_to_load = "test5";
                    inter.show();
                } else {
                    Intent i = new Intent(getApplicationContext(),test5.class);
                    startActivity(i);
                }
            }
        });

        // Shares the quit confirmation with the back key instead of finishing directly.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close_dialogue();

            }
        });

        // Hands the share link from resources to whichever installed app handles a view intent for
        // that URI.
        btn_share_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //SHARE FB LINK
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(fb_share_link));
                startActivity(in);
            }
        });
        // Opens the app's own link from resources, the same target as the dialog's neutral button.
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Rate 5 stars link
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                startActivity(in);
            }
        });
        // Opens the developer page link cached from resources in onCreate.
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(developer_page_link));
                startActivity(in);
            }
        });

        btn_pp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the privacy policy URL from resources at click time rather than caching it
                // in a field like the other links.
                Intent i = new Intent(Intent.ACTION_VIEW , Uri.parse(getApplicationContext().getResources().getString(R.string.privacy_policy)));
                startActivity(i);
            }
        });


    }

    /**
     * Replaces the default back behaviour, so pressing back asks for confirmation instead of
     * finishing at once.
     */
    @Override
    public void onBackPressed() {
        close_dialogue();
    }



    /**
     * Builds and shows a three-button dialog each time it is called. "yes" calls close_app, "no"
     * only dismisses, and the neutral button opens app_link and dismisses without quitting.
     */
    public void close_dialogue(){
        new AlertDialog.Builder(this)

                .setTitle("Quit App")
                .setMessage("are you sure to quit?")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        close_app();
                    }
                })

                // A null listener allows the button to dismiss the dialog and take no further action.
                .setNegativeButton("no", null)

                .setNeutralButton("rate 5 stars!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Rate 5 stars link
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        startActivity(in);
                    }
                })
                .show();

    }

    /**
     * Finishes only this activity, as the handler for the dialog's "yes" button.
     */
    public void close_app(){
        finish();
    }

}
