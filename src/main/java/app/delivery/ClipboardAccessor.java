/*
 * Holds the Context given at construction; it has no other state or behavior.
 */
package app.delivery;

import android.content.Context;

public final class ClipboardAccessor {
    public final Context context;

    public ClipboardAccessor(Context context) {
        this.context = context;
    }
}
