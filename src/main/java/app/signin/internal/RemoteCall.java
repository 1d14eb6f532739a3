/*
 * A single operation on a connected client that must settle the given completer with a result or a
 * failure.
 */
package app.signin.internal;

/**
 * A call on a connected client that settles the completer with its outcome.
 */
public interface RemoteCall {
    void accept(com.google.android.gms.common.api.Api.Client client, com.google.android.gms.tasks.TaskCompletionSource completer);
}
