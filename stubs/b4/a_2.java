// Stand-in for Play services' SMS retriever api on an activity (an obfuscated name): it only holds the activity.
package b4;

import android.app.Activity;

public class a_2 {
    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }
}
