// Stand-in for androidx.appcompat's AppCompatActivity (the AppCompat library is not served here): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly; AppCompat's extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
