// Stand-in for an obfuscated Firebase Auth type, only a parameter type here.
package com.google.android.gms.internal.firebase_auth_api;

public class ob {
}
