/*
 * Every call has the same shape: the calling app's package name, a per-call args Bundle, an
 * options Bundle and a callback that gets either a result Bundle or an error code.
 * RemoteServiceClient holds the package name and makes options with defaultOptions(). The delivery
 * package has a DeliveryCallback subclass named after each call.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/** The store's delivery service as the client calls it. Each call answers through its callback. */
public interface RemoteDeliveryService {
    void getChunkFileDescriptor(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException;
}
