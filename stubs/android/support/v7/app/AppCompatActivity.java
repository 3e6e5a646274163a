// Stand-in for the support library's AppCompatActivity, which no registry here serves: the
// platform Activity, with its own action bar from the manifest's theme.
package android.support.v7.app;

import android.app.Activity;

/**
 * Lacks getSupportActionBar, which the library's class has.
 */
public class AppCompatActivity extends Activity {
}
