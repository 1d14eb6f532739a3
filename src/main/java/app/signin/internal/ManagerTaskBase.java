/*
 * Base for updates posted to the client state. Each update keeps the manager it was made for, and
 * subclasses put their work in execute.
 */
package app.signin.internal;

/**
 * An update posted to the client state; execute runs there under the manager's lock.
 */
public abstract class ManagerTaskBase {
    public final ClientManager manager;

    public ManagerTaskBase(ClientManager manager) {
        this.manager = manager;
    }

    public abstract void execute();
}
