// Stand-in for a Firebase Auth type: the base of a response.
package com.google.android.gms.internal.firebase_auth_api;

public class Response {
}
