/*
 * Wraps a manager step as a Runnable that runs while holding the manager's lock. A
 * RuntimeException thrown by executeClientTask is stored as the client state's error instead of
 * reaching the executing thread. Errors and other Throwables still propagate.
 */
package app.signin.internal;

/**
 * A step of the manager run off the client's thread; it runs under the manager's lock, and a
 * RuntimeException goes to the client state.
 */
public abstract class ManagerTask implements Runnable {
    private final ClientManager manager;

    public ManagerTask(ClientManager manager) {
        this.manager = manager;
    }

    public abstract void executeClientTask();

    @Override
    public void run() {
        // The lock is taken before the try, so the finally releases it only when it was actually
        // acquired.
        manager.lock.lock();
        try {
            executeClientTask();
        } catch (RuntimeException e) {
            manager.clientState.error = e;
        } finally {
            manager.lock.unlock();
        }
    }
}
