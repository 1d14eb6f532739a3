package app.signin.internal;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import results.Result;

/**
 * Connection lifecycle for a client; execute submits an api call and returns the same type.
 */
public interface ClientConnection {
    void connect();

    void disconnect();

    boolean maybeSignIn(SignInListener listener);

    void maybeSignOut();

    void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    boolean isConnected();

    <A, T extends com.google.android.gms.common.api.internal.a_2<? extends Result, A>> T execute(T t);
}
