/*
 * Stand-in for the support library's AppCompatActivity, which is not served here: the platform
 * Activity with its own action bar.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity. The real one adds the support action bar.
 */
public class AppCompatActivity extends Activity {
}
