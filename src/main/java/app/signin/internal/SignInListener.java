package app.signin.internal;

/**
 * Told when a sign-in started through a connection completes.
 */
public interface SignInListener {
}
