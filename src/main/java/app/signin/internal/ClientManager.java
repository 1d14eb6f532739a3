/*
 * Tracks one connection attempt through step 0, step 1 and step -1, which marks failure. Binding
 * reports arrive through ConnectionProgressHandler, which counts pending down under lock and calls
 * advance(). advance moves to step 1 only when every binding is in and any required sign-in has an
 * account, then hands the clients that did not fail to SetScopesTask. onFailure, clearSignIn and
 * advance change shared state without locking, so they are called with lock held, as
 * ConnectionProgressHandler and ClientState.post do.
 */
package app.signin.internal;

import android.content.Context;

import clientbase.AccountAccessor;
import clientbase.ClientSettings;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import connection.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Connects the clients of an api client in two steps: 0 binds the services and signs in, 1 gets
 * the remote services.
 */
public final class ClientManager {
    /** Starts the sign-in. */
    public interface SignInClient {
        void connect();
    }

    /**
     * Guards step, pending and the state fields; the methods here do not take it themselves.
     */
    public final Lock lock = new ReentrantLock();
    public final Context context;
    public final GoogleApiAvailability apiAvailability;
    public final ClientState clientState = new ClientState();
    /** Every client, by client key. */
    public final Map<Object, Api.Client> registered;
    /** Bindings not yet reported. */
    public int pending;
    /**
     * 0 while binding, 1 after advance, -1 after onFailure; read from outside through isAtStep.
     */
    int step;
    public ClientSettings clientSettings;
    public SignInClient signInClient;
    public boolean signInRequired;
    public boolean signInOptional;
    public boolean accountResolved;
    public boolean saveDefaultAccount;
    public boolean fromCrossClientAuth;
    public AccountAccessor accountAccessor;

    public ClientManager(Context context, GoogleApiAvailability apiAvailability, Map<Object, Api.Client> registered) {
        this.context = context;
        this.apiAvailability = apiAvailability;
        this.registered = registered;
        // Starts at the number of registered clients: with 3 clients, 3 reports of success or
        // optional failure are needed before advance proceeds.
        this.pending = registered.size();
    }

    public boolean isAtStep(int step) {
        return this.step == step;
    }

    /**
     * Moves to step 1 once every binding is reported and sign-in isn't needed or the account is
     * resolved, then gets the remote services of the clients that haven't failed.
     */
    public void advance() {
        // A second call after step 1, or any call after -1, returns at once, so advance can be
        // called after every report.
        if (step != 0 || pending > 0 || (signInRequired && !accountResolved)) {
            return;
        }
        step = 1;
        ArrayList<Api.Client> clients = new ArrayList<>();
        for (Map.Entry<Object, Api.Client> entry : registered.entrySet()) {
            // A client with a result in clientState.clients failed its binding, which only an
            // optional client survives, so it is left out.
            if (!clientState.clients.containsKey(entry.getKey())) {
                clients.add(entry.getValue());
            }
        }
        // Runs synchronously on the calling thread, still inside the caller's lock.
        new SetScopesTask(this, clients).run();
    }

    /** Ends the attempt with the result. */
    public void onFailure(ConnectionResult result) {
        // -1 makes isAtStep(0) false, so binding reports that arrive later are ignored.
        step = -1;
        accountAccessor = null;
        // A non-null ClientState.result marks the attempt as ended.
        clientState.result = result;
    }

    /** Goes on without sign-in. */
    public void clearSignIn() {
        // With signInRequired false, advance no longer waits for accountResolved; clearSignIn
        // itself does not call advance.
        signInRequired = false;
        clientState.apiState.scopes = Collections.emptySet();
    }
}
