// Stand-in for Google sign-in (the sign-in service is not rebuilt here): it signs in with the first Google account of
// the device, whose "displayName" user data, if any, is its name.
package signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class DeviceSignIn {

    /** The account's email and display name, or null when the device has no Google account. */
    public static String[] signIn(Context context) {
        AccountManager manager = AccountManager.get(context);
        // This takes the first Google account without asking; Google sign-in lets the user choose
        // among the device's accounts.
        Account[] accounts = manager.getAccountsByType("com.google");
        if (accounts.length == 0) {
            return null;
        }
        String name = manager.getUserData(accounts[0], "displayName");
        return new String[] {accounts[0].name, name != null ? name : accounts[0].name.split("@")[0]};
    }
}
