/*
 * Stores the campaign referrer and the time it was saved as typed entries in the private
 * "measurement.prefs" file. The referrer defaults to null and the time to 0.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Measurement values kept in SharedPreferences: the cached campaign referrer and when it was stored.
 */
public final class MeasurementPrefs {
    /**
     * referrer.get() returns null until something is stored.
     */
    public final Pref<String> referrer;
    /**
     * referrerTime.get() returns 0L until a time is stored.
     */
    public final Pref<Long> referrerTime;

    public MeasurementPrefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
        referrer = new Pref<>(preferences, "referrer", null);
        referrerTime = new Pref<>(preferences, "referrerTime", 0L);
    }

    /** One String or Long value; setting null removes it. */
    public static final class Pref<T> {
        private final SharedPreferences preferences;
        private final String key;
        private final T fallback;

        Pref(SharedPreferences preferences, String key, T fallback) {
            this.preferences = preferences;
            this.key = key;
            this.fallback = fallback;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            // The value is read from getAll, so it works for any stored type. If the stored type
            // doesn't match T, the cast fails with ClassCastException where the caller uses the
            // value.
            Object value = preferences.getAll().get(key);
            // A missing key gives the fallback, so referrerTime reads 0L before its first set.
            return value == null ? fallback : (T) value;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = preferences.edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, (String) value);
            }
            // apply changes the in-memory preferences at once and writes the file in the
            // background, so a get right after set sees the new value.
            editor.apply();
        }
    }
}
