/*
 * Declares the operations a client connection exposes: connecting and disconnecting, optional
 * sign-in and sign-out, state dumping, a connected check, and running an API method call.
 */
package app.signin.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.gms.common.api.internal.BaseImplementation;
import results.Result;

public interface ClientConnection {
    void connect();

    void disconnect();

    boolean maybeSignIn(SignInListener listener);

    void maybeSignOut();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    boolean isConnected();

    <A, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T t);
}
