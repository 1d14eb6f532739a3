// Stand-in for a OneSignal task type: a Runnable kept off the main thread.
package com.onesignal;

public interface BackgroundTask extends Runnable {
}
