// Stand-in for an obfuscated Firebase Auth type: a response.
package com.google.android.gms.internal.firebase_auth_api;

public class p0_2 extends Response {
}
