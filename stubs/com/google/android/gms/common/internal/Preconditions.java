// Stand-in for Play services' Preconditions: not-null and not-empty checks.
package com.google.android.gms.common.internal;

import clientbase.Checks;

public final class Preconditions {
    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }

    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
