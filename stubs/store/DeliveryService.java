// Stand-in for the app store's delivery service, which runs in the store app (not rebuilt here): it serves chunk
// files from a folder it holds, acknowledges the notifications, and throws RemoteException while failing is set.
package store;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.FileNotFoundException;

import app.core.RemoteDeliveryCallback;
import app.core.RemoteDeliveryService;

public final class DeliveryService implements RemoteDeliveryService {
    public static final int NO_SUCH_CHUNK = -2;

    /** Holds chunk "session-module-slice-chunk" as a file of that name. */
    public final File chunks;
    public boolean failing;
    /** The last call's caller, arguments and options. */
    public String packageName;
    public Bundle args;
    public Bundle options;

    public DeliveryService(File chunks) {
        this.chunks = chunks;
    }

    @Override
    public void getChunkFileDescriptor(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException {
        receive(packageName, args, options);
        File chunk = new File(chunks, args.getInt("session_id") + "-" + args.getString("module_name") + "-" + args.getString("slice_id") + "-" + args.getInt("chunk_number"));
        try {
            Bundle result = new Bundle();
            result.putParcelable("chunk_file_descriptor", ParcelFileDescriptor.open(chunk, ParcelFileDescriptor.MODE_READ_ONLY));
            callback.onResult(result);
        } catch (FileNotFoundException e) {
            callback.onError(NO_SUCH_CHUNK);
        }
    }

    @Override
    public void notifyChunkTransferred(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException {
        acknowledge(packageName, args, options, callback);
    }

    @Override
    public void notifyModuleCompleted(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException {
        acknowledge(packageName, args, options, callback);
    }

    @Override
    public void notifySessionFailed(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException {
        acknowledge(packageName, args, options, callback);
    }

    private void acknowledge(String packageName, Bundle args, Bundle options, RemoteDeliveryCallback callback) throws RemoteException {
        receive(packageName, args, options);
        callback.onResult(new Bundle());
    }

    private void receive(String packageName, Bundle args, Bundle options) throws RemoteException {
        if (failing) {
            throw new RemoteException("delivery service unavailable");
        }
        this.packageName = packageName;
        this.args = args;
        this.options = options;
    }
}
