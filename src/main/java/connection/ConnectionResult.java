/*
 * Immutable result of a connection attempt: a status code plus an optional resolution intent.
 */
package connection;

import android.app.PendingIntent;

/**
 * The outcome of a connection: a status code (0 success, 8 internal error, 16 api unavailable,
 * 17 sign-in failed) and an optional resolution.
 */
public final class ConnectionResult {
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    public boolean hasResolution() {
        // A resolution only counts when the attempt failed. Status 0 with a non-null intent still
        // returns false.
        return statusCode != 0 && resolution != null;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + "}";
    }
}
