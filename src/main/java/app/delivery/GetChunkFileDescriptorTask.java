/*
 * Asks the bound remote delivery service for the descriptor of one chunk. The chunk is identified
 * by session id, module name, slice id and chunk number, packed into a Bundle. The reply goes
 * through a ChunkFileDescriptorCallback that wraps callback, while taskCallback is handed to
 * RemoteTask.
 */
package app.delivery;

import android.os.Bundle;
import android.os.RemoteException;

public final class GetChunkFileDescriptorTask extends app.core.RemoteTask {
  public final RemoteServiceClient service;
  public final int sessionId;
  public final String moduleName;
  public final String sliceId;
  public final int chunkNumber;
  public final app.tasks.ResultSink callback;

  public GetChunkFileDescriptorTask(RemoteServiceClient service, app.tasks.ResultSink taskCallback, int sessionId, String moduleName, String sliceId, int chunkNumber, app.tasks.ResultSink callback) {
    super(taskCallback);
    this.service = service;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      // Requires the connection to hold a RemoteDeliveryService. Only a RemoteException from the
      // call below is turned into a callback error.
      app.core.RemoteDeliveryService remoteService = (app.core.RemoteDeliveryService) this.service.connection.service;
      String packageName = this.service.packageName;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      bundle.putString("module_name", this.moduleName);
      bundle.putString("slice_id", this.sliceId);
      bundle.putInt("chunk_number", this.chunkNumber);
      remoteService.getChunkFileDescriptor(packageName, bundle, RemoteServiceClient.defaultOptions(), new ChunkFileDescriptorCallback(this.service, this.callback));
    } catch (RemoteException e) {
      // Logs the identifying fields rather than the exception itself, unlike the notify tasks.
      RemoteServiceClient.logger.errorFormat("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, this.chunkNumber, this.sessionId);
      // Like the notify tasks, this one passes the failure to callback, wrapped in a RuntimeException.
      this.callback.setError(new RuntimeException(e));
    }
  }
}
