package app.signin.internal;

/**
 * A call on a connected client that settles the completer with its outcome.
 */
public interface l_2 {
    void h(com.google.android.gms.common.api.Api.Client client, l5.i_2 completer);
}
