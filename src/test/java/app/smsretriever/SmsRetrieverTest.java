/*
 * Tests the SMS retriever client under Robolectric. It binds to an in-process
 * SmsRetrieverApiService that answers with a chosen status, and starts retrieval through
 * DelegatingHandler. It also tests the result callback's interface checks and how the client wraps
 * the service binder.
 */
package app.smsretriever;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.api.phone.internal.SmsRetrieverApiService;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import connection.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverTest {
    /**
     * The intent action the client binds with.
     */
    static final String START = "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    final Application app = RuntimeEnvironment.getApplication();

    SmsRetrieverClient connect(Status answer) {
        // Routes binds for the START intent aimed at the Play services package to the in-process
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(START).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "SmsRetrieverApiService"), new SmsRetrieverApiService(answer));
        SmsRetrieverClient client = new SmsRetrieverClient(app, Looper.getMainLooper(), null, null, null);
        ConnectionResult[] bound = new ConnectionResult[1];
        // Connecting finishes asynchronously; idling the main looper delivers the bind and the
        // callback.
        client.connect(result -> bound[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bound[0].isSuccess());
        return client;
    }

    @Test
    public void startSettlesTheCompleterWithTheServiceStatus() {
        TaskCompletionSource<Object> started = new TaskCompletionSource<>();
        // Status 0 completes the task without an exception.
        new DelegatingHandler(new Object()).accept(connect(new Status(0, null)), started);
        assertTrue(started.isDone());
        assertNull(started.getException());

        TaskCompletionSource<Object> refused = new TaskCompletionSource<>();
        new DelegatingHandler(new Object()).accept(connect(new Status(13, "ERROR")), refused);
        // A failing status reaches the completer as an ApiException carrying code 13.
        assertEquals(13, ((ApiException) refused.getException()).status.statusCode);

        SmsRetrieverClient unconnected = new SmsRetrieverClient(app, Looper.getMainLooper(), null, null, null);
        // Starting through a client that was never connected throws.
        assertThrows(IllegalStateException.class, () -> new DelegatingHandler(new Object()).accept(unconnected, new TaskCompletionSource<>()));
    }

    @Test
    public void resultCallbackIsItsOwnLocalInterfaceAndRefusesAnotherToken() {
        TaskCompletionSource<Object> completer = new TaskCompletionSource<>();
        SmsResultCallback callback = new SmsResultCallback(completer, 1);
        // queryLocalInterface returns the callback itself for its own descriptor.
        assertSame(callback, callback.queryLocalInterface(SmsRetrieverApiService.CALLBACK));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The parcel carries the service descriptor token, not the callback's, so the transaction
        // is refused.
        data.writeInterfaceToken(SmsRetrieverApiService.DESCRIPTOR);
        data.writeInt(1);
        new Status(0, null).writeToParcel(data, 0);
        assertThrows(SecurityException.class, () -> {
            callback.transact(1, data, reply, 0);
            reply.setDataPosition(0);
            // The exception may come from transact itself or be read back from the reply; either
            // one satisfies assertThrows.
            reply.readException();
        });
        // The refused call leaves the task unsettled.
        assertFalse(completer.isDone());
    }

    @Test
    public void clientWrapsTheServiceBinder() {
        SmsRetrieverClient client = new SmsRetrieverClient(app, Looper.getMainLooper(), null, null, null);
        // A null binder gives no interface.
        assertNull(client.createServiceInterface(null));
        Binder local = new Binder();
        SmsRetrieverApiProxy own = new SmsRetrieverApiProxy(local);
        local.attachInterface(own, SmsRetrieverApiService.DESCRIPTOR);
        // A binder with a local interface attached under the descriptor returns that same object.
        assertSame(own, client.createServiceInterface(local));
        Binder remote = new Binder();
        // Any other binder is wrapped in a new proxy.
        assertSame(remote, client.createServiceInterface(remote).asBinder());
    }
}
