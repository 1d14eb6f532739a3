/*
 * Gives the backend base URL used for HTTP posts, read from a system property with a fixed
 * default.
 */
package com.braverel.pay;

public final class ApiHelper {

    /** The backend's URL. A native library held it; here the system property "pay.api.url" points it at a server. */
    public static String baseUrlFromJNI() {
        return System.getProperty("pay.api.url", "http://localhost:8080/");
    }
}
