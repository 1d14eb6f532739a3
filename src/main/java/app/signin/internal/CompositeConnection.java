/*
 * Each side stores its result in mainResult or signInResult, and updateState joins them only once
 * both are set, leaving result null before that; updateState takes no lock itself.
 */
package app.signin.internal;

import connection.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Joins two sub-connections, the apis without sign-in and those with it, into one result.
 */
public final class CompositeConnection {
    public final Lock lock = new ReentrantLock();
    public ConnectionResult mainResult;
    public ConnectionResult signInResult;
    /** The joined result, once both sides have reported. */
    public ConnectionResult result;

    /**
     * A failed main side fails the whole; otherwise a failed sign-in side does, unless it only
     * asks for sign-in (code 4).
     */
    static void updateState(CompositeConnection connection) {
        ConnectionResult main = connection.mainResult;
        ConnectionResult signIn = connection.signInResult;
        if (main == null || signIn == null) {
            return;
        }
        boolean signInOk = signIn.isSuccess() || signIn.statusCode == 4;
        // Worked cases: main success with sign-in code 4 gives main; main success with sign-in
        // failing on any other code gives signIn; a failed main gives main whatever signIn holds.
        connection.result = !main.isSuccess() || signInOk ? main : signIn;
    }
}
