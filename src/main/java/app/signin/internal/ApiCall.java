package app.signin.internal;

/**
 * A call on the connection of one api, with that api's options type.
 */
public interface ApiCall<O> {
}
