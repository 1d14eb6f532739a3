package app.signin.internal;

/**
 * Listener for a client's connection failures; clients take it at construction.
 */
public interface OnConnectionFailedListener {
}
