// Stand-in for Play services' ApiException (an obfuscated name): the failure of an api call, with its Status.
package h4;

import com.google.android.gms.common.api.Status;

public class a_2 extends Exception {
    public final Status status;

    public a_2(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
