/*
 * Holds view ids generated when the class loads, unique within the process.
 */
package res;

import android.view.View;

/** View ids set in code, not taken from resources. */
public final class ViewIds {
    /**
     * generateViewId returns values that do not clash with aapt-generated resource ids.
     */
    public static final int otpHelper = View.generateViewId();
    public static final int cb_nb_userId = View.generateViewId();
}
