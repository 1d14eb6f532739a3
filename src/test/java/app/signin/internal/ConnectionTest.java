/*
 * Tests the connection steps of ClientManager: the availability checks before clients start,
 * service binding with scope collection, and handling of the sign-in response. FakeClient records
 * what the manager hands it. Helpers build a manager over the registered clients and run
 * ClientResultsTask with one ConnectionProgressHandler per client.
 */
package app.signin.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Binder;

import clientbase.AccountAccessor;
import clientbase.AccountAccessorProxy;
import clientbase.BaseClient;
import clientbase.ClientSettings;
import clientbase.OptionalApiSettings;
import clientbase.ResolveAccountResponse;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import connection.ConnectionResult;
import signinapi.SignInResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Status code 0 is the success result used throughout these tests.
     */
    static final ConnectionResult OK = new ConnectionResult(0, null);

    /**
     * Records the callbacks, accessor and scopes it receives, so tests can check whether and how
     * each client was started.
     */
    static final class FakeClient implements Api.Client {
        final boolean needsPlay;
        final int minVersion;
        BaseClient.ProgressCallbacks started;
        AccountAccessor accessor;
        Set<String> scopes;

        FakeClient(boolean needsPlay, int minVersion) {
            this.needsPlay = needsPlay;
            this.minVersion = minVersion;
        }

        @Override public boolean requiresGooglePlayServices() { return needsPlay; }
        @Override public void connect(BaseClient.ProgressCallbacks callbacks) { started = callbacks; }
        @Override public void getRemoteService(AccountAccessor accessor, Set<String> scopes) { this.accessor = accessor; this.scopes = scopes; }
        @Override public int getMinApkVersion() { return minVersion; }
    }

    static ClientManager manager(Object... keysAndClients) {
        // LinkedHashMap keeps the registration order of the given pairs.
        Map<Object, Api.Client> registered = new LinkedHashMap<>();
        // Arguments alternate key, client.
        for (int i = 0; i < keysAndClients.length; i += 2) {
            registered.put(keysAndClients[i], (Api.Client) keysAndClients[i + 1]);
        }
        return new ClientManager(RuntimeEnvironment.getApplication(), new GoogleApiAvailability(), registered);
    }

    static void runResults(ClientManager manager, boolean optional) {
        HashMap<Api.Client, ConnectionProgressHandler> handlers = new HashMap<>();
        // Each client gets a handler for an Api built from its own key; the optional flag applies
        // to every handler.
        manager.registered.forEach((key, client) -> handlers.put(client, new ConnectionProgressHandler(manager, new Api<>(key), optional)));
        new ClientResultsTask(manager, handlers).run();
    }

    @Test
    public void clientResultsTaskChecksAvailabilityBeforeStarting() {
        FakeClient required = new FakeClient(true, 50);
        ClientManager missing = manager("a", required);
        // No Play services package is installed yet, so the required client fails the manager with
        // code 1 and is never started.
        runResults(missing, false);
        assertEquals(1, missing.clientState.result.statusCode);
        assertNull(required.started);

        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 100;
        // Installs the Play services package at version 100 in Robolectric's package manager,
        // above the client's minimum of 50.
        shadowOf(app.getPackageManager()).installPackage(gms);
        ClientManager available = manager("a", required);
        boolean[] signedIn = {false};
        available.signInRequired = true;
        // With signInRequired set, the task also starts the sign-in client.
        available.signInClient = () -> signedIn[0] = true;
        runResults(available, false);
        assertTrue(signedIn[0]);
        assertTrue(required.started instanceof ConnectionProgressHandler);

        // tooNew needs version 200, above the installed 100; plain needs no Play services at all.
        FakeClient tooNew = new FakeClient(true, 200);
        FakeClient plain = new FakeClient(false, 0);
        ClientManager optional = manager("new", tooNew, "plain", plain);
        runResults(optional, true);
        // For optional APIs a failure is kept per client (code 16 under "new") instead of failing
        // the whole manager, and the other client still starts.
        assertNull(optional.clientState.result);
        assertEquals(16, optional.clientState.clients.get("new").statusCode);
        assertNull(tooNew.started);
        assertTrue(plain.started instanceof ConnectionProgressHandler);
    }

    @Test
    public void lastBindingAdvancesWithScopesOfRequiredAndUnfailedOptionalApis() {
        FakeClient a = new FakeClient(true, 0);
        FakeClient b = new FakeClient(true, 0);
        ClientManager manager = manager("a", a, "b", b);
        Api<?> apiA = new Api<>("a");
        Api<?> apiB = new Api<>("b");
        // The required scope is "email"; the per-API optional scopes are "profile" for a and
        // "drive" for b.
        manager.clientSettings = new ClientSettings(Set.of("email"), Map.of(apiA, new OptionalApiSettings(Set.of("profile")), apiB, new OptionalApiSettings(Set.of("drive"))));
        manager.accountAccessor = new AccountAccessorProxy(null);
        // A successful binding for a alone leaves the manager at step 0.
        new ConnectionProgressHandler(manager, apiA, true).onReportServiceBinding(OK);
        assertTrue(manager.isAtStep(0));
        // b's failure (code 2) on an optional API sets no error. With both reports in, the manager
        // moves to step 1 and binds only a.
        new ConnectionProgressHandler(manager, apiB, true).onReportServiceBinding(new ConnectionResult(2, null));
        assertTrue(manager.isAtStep(1));
        assertNull(manager.clientState.error);
        // The scopes are the required ones plus those of APIs whose binding succeeded, so "drive"
        // from the failed b is left out.
        assertEquals(Set.of("email", "profile"), manager.clientState.apiState.scopes);
        assertEquals(Set.of("email", "profile"), a.scopes);
        assertSame(manager.accountAccessor, a.accessor);
        // b's getRemoteService is never called.
        assertNull(b.scopes);

        FakeClient c = new FakeClient(true, 0);
        ClientManager bare = manager("c", c);
        new ConnectionProgressHandler(bare, new Api<>("c"), false).onReportServiceBinding(OK);
        // Without client settings the client still receives a scope set, an empty one.
        assertEquals(Set.of(), c.scopes);
    }

    /**
     * Builds an empty manager at the given step and posts a SignInConnectedTask through its client
     * state, with the manager filling both task targets.
     */
    static ClientManager signIn(int step, boolean optional, ConnectionResult result, ResolveAccountResponse account) {
        ClientManager manager = manager();
        manager.step = step;
        manager.signInRequired = true;
        manager.signInOptional = optional;
        manager.clientState.post(new SignInConnectedTask(manager, manager, new SignInResponse(result, account)));
        return manager;
    }

    @Test
    public void signInConnectedTaskHandlesTheResponseAtStepZero() {
        Binder binder = new Binder();
        // A resolved account carries the binder; its true and false flags show up as
        // saveDefaultAccount and fromCrossClientAuth.
        ClientManager resolved = signIn(0, false, OK, new ResolveAccountResponse(OK, binder, true, false));
        assertTrue(resolved.accountResolved);
        assertSame(binder, resolved.accountAccessor.asBinder());
        assertTrue(resolved.saveDefaultAccount);
        assertFalse(resolved.fromCrossClientAuth);
        assertTrue(resolved.isAtStep(1));

        // An optional sign-in failure drops the sign-in requirement and still moves the manager to
        // step 1.
        ClientManager optional = signIn(0, true, new ConnectionResult(17, null), null);
        assertFalse(optional.signInRequired);
        assertTrue(optional.isAtStep(1));

        // A required sign-in failure becomes the manager's result, code 17.
        ClientManager required = signIn(0, false, new ConnectionResult(17, null), null);
        assertEquals(17, required.clientState.result.statusCode);
        // An outer success with an inner account failure reports the inner code 8.
        ClientManager innerFailure = signIn(0, false, OK, new ResolveAccountResponse(new ConnectionResult(8, null), null, false, false));
        assertEquals(8, innerFailure.clientState.result.statusCode);

        // Past step 0 the response is ignored, so no result is set.
        ClientManager later = signIn(1, false, new ConnectionResult(17, null), null);
        assertNull(later.clientState.result);
    }
}
