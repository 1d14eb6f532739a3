/*
 * Each client owns its own RemoteConnection, created with the client and never replaced, while the
 * logger is static and shared by all clients; the package name is fixed at construction.
 */
package app.delivery;

import android.os.Bundle;

/** The client of the store's delivery service, on behalf of the app named packageName. */
public final class RemoteServiceClient {
    public static final app.util.DebugLogger logger = new app.util.DebugLogger("RemoteServiceClient");

    public final String packageName;
    public final app.core.RemoteConnection connection = new app.core.RemoteConnection();

    public RemoteServiceClient(String packageName) {
        this.packageName = packageName;
    }

    /** The options sent with every call: none so far, a new Bundle each time. */
    public static Bundle defaultOptions() {
        // A fresh Bundle per call, so one call's changes never reach another.
        return new Bundle();
    }
}
