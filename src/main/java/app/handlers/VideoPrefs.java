/*
 * Opens the private video preferences file and one editor for it; the rating flag is read and
 * written through these.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

public final class VideoPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public VideoPrefs(Context context) {
        // One editor is shared by all callers.
        prefs = context.getSharedPreferences("video", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
