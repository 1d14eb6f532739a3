// Stand-in for an obfuscated Tink type holding the UTF-8 charset.
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class mb {
    public static final Charset a = StandardCharsets.UTF_8;
}
