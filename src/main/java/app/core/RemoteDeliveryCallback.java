/*
 * DeliveryCallback implements this and settles a ResultSink from either method.
 */
package app.core;

import android.os.Bundle;

/** How the delivery service answers one call. */
public interface RemoteDeliveryCallback {
    void onResult(Bundle result);

    void onError(int errorCode);
}
