// Stand-in for an obfuscated OneSignal task type: a Runnable.
package com.onesignal;

public interface f_2 extends Runnable {
}
