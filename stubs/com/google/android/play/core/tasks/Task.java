// Stand-in for the store library's task type (the store's update service is not rebuilt here): a finished task
// holding its result.
package com.google.android.play.core.tasks;

/**
 * Always complete; the store library's Task may be pending or failed.
 */
public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
