package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;

public final class VideoPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public VideoPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE. One editor is shared by all callers.
        prefs = context.getSharedPreferences("video", 0);
        editor = prefs.edit();
    }
}
