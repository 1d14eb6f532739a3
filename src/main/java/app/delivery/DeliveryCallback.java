/*
 * Base of the per-call callbacks: subclasses may override onResult to pick a value out of the
 * answer, while onError is final, so every error becomes a CodedException in one way.
 */
package app.delivery;

import android.os.Bundle;

/** Settles the sink with the service's answer: no value on success, a CodedException on error. */
public class DeliveryCallback implements app.core.RemoteDeliveryCallback {
    public final RemoteServiceClient client;
    public final app.tasks.ResultSink sink;

    public DeliveryCallback(RemoteServiceClient client, app.tasks.ResultSink sink) {
        this.client = client;
        this.sink = sink;
    }

    @Override
    public void onResult(Bundle result) {
        sink.setResult(null);
    }

    @Override
    public final void onError(int errorCode) {
        // The code is kept on the exception: error 5 arrives as a CodedException with code 5 and
        // the message "Delivery service error 5".
        sink.setError(new app.model.CodedException(errorCode, "Delivery service error " + errorCode));
    }
}
