/*
 * Static helpers shared by the app's Robolectric tests through a static wildcard import. They
 * cover the application context, a preset Login preference set, a freshly built main screen, the
 * newest alert and its message, the payment history's top row, and idling of the main looper.
 * Dialog clicks and waitFor both idle the main looper because the app's dialog handlers and HTTP
 * replies run there. waitFor keeps idling every 20 ms until its condition holds or 30 seconds
 * pass.
 */
package com.braverel.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/** What the app's tests share: a saved login, the main screen, dialogs and waiting for replies. */
final class Screens {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves a login as sign-up does, with the streamer and its uid when given. */
    static void saveLogin(String name, String mobile, String streamer, String uid) {
        // Uses the keys that sign-up writes, with userid and email fixed; passing null for a value
        // makes putString remove that key, so it reads back as absent.
        context().getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putString("isLogin", "true")
                .putString("username", name).putString("userid", "C1").putString("email", "asha@example.com")
                .putString("mobile", mobile).putString("streamer", streamer).putString("uid", uid).commit();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The text of the newest row of the payment history. */
    static String firstRow(MainActivity main) {
        // Child 0 of the table is read, which the tests treat as the newest donation.
        TableRow row = (TableRow) ((TableLayout) main.findViewById(R.id.tab)).getChildAt(0);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String latestMessage() {
        // String.valueOf turns a missing message into "null" instead of throwing, so the assertion
        // fails with a readable value.
        return String.valueOf(shadowOf(latestAlert()).getMessage());
    }

    /** True when no HTTP client was built in the mode that accepts every certificate. */
    static boolean certificatesChecked() {
        return ShadowLog.getLogsForTag("AsyncHttpClient").stream().noneMatch(log -> log.msg.contains("insecure"));
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets handlers posted by the button run before the caller asserts.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, so that the HTTP client's replies arrive. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            // Fails the test once the 30-second deadline has passed without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The pause gives the HTTP client's worker threads time to progress between drains of
            // the looper.
            Thread.sleep(20);
            idle();
        }
    }
}
