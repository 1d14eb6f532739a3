/*
 * Runs the chunk and notify tasks of the remote delivery client against an in-process
 * DeliveryService under Robolectric. Each test checks the package name and argument bundle the
 * service receives. It also checks how the task settles its ResultSink: with a file descriptor,
 * with plain completion, or with an error.
 */
package app.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.tasks.ResultSink;
import store.DeliveryService;

@RunWith(RobolectricTestRunner.class)
public class RemoteTasksTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final RemoteServiceClient client = new RemoteServiceClient("com.braverel.pay");
    private final ResultSink sink = new ResultSink();
    private DeliveryService service;

    @Before
    public void bind() {
        // The service is given the temporary folder, where the descriptor test writes its chunk
        // file.
        service = new DeliveryService(dir.getRoot());
        // Assigns the connection's service directly, so no binding happens and tasks reach the
        // service at once.
        client.connection.service = service;
    }

    private void assertSent(String keys, Object... values) {
        assertEquals("com.braverel.pay", service.packageName);
        // The TreeSet sorts the argument keys, so the expected keys must be listed alphabetically,
        // e.g. "chunk_number,module_name,session_id,slice_id".
        assertEquals(keys, String.join(",", new java.util.TreeSet<>(service.args.keySet())));
        String[] names = keys.split(",");
        for (int i = 0; i < names.length; i++) {
            // Values pair by position with the sorted names.
            assertEquals(values[i], service.args.get(names[i]));
        }
    }

    @Test
    public void getsChunkFileDescriptor() throws IOException {
        // The file name joins session 7, module base, slice slice1 and chunk 3 with "-", matching
        // the task's arguments.
        Files.write(new File(dir.getRoot(), "7-base-slice1-3").toPath(), new byte[] {42, 43});
        // The same sink is passed for both sink parameters.
        client.connection.post(new GetChunkFileDescriptorTask(client, sink, 7, "base", "slice1", 3, sink));
        assertSent("chunk_number,module_name,session_id,slice_id", 3, "base", 7, "slice1");
        ParcelFileDescriptor fd = (ParcelFileDescriptor) sink.pending.getResult();
        // AutoCloseInputStream closes the descriptor when the stream is closed.
        try (FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            assertEquals(42, in.read());
        }
    }

    @Test
    public void failsSinkWhenServiceFails() {
        // With failing set, service calls throw, and each task reports this on its sink as an
        // error caused by RemoteException.
        service.failing = true;
        client.connection.post(new GetChunkFileDescriptorTask(client, sink, 7, "base", "slice1", 3, sink));
        assertTrue(sink.pending.getError().getCause() instanceof RemoteException);
        ResultSink chunk = new ResultSink(), module = new ResultSink(), failed = new ResultSink();
        // The notify tasks are run directly rather than posted, and still report the failure on
        // their own sinks.
        new NotifyChunkTransferredTask(client, chunk, 7, "base", "slice1", 3, chunk).run();
        new NotifyModuleCompletedTask(client, module, 7, "base", module, 2).run();
        new NotifySessionFailedTask(client, failed, 7, failed).run();
        for (ResultSink notify : new ResultSink[] {chunk, module, failed}) {
            assertTrue(notify.pending.getError().getCause() instanceof RemoteException);
        }

        // Nothing bound: the task throws and the connection fails its sink.
        ResultSink unbound = new ResultSink();
        client.connection.service = null;
        client.connection.post(new NotifySessionFailedTask(client, unbound, 7, unbound));
        // Unlike the RemoteException cases, the NullPointerException is the sink's error itself,
        // not its cause.
        assertTrue(unbound.pending.getError() instanceof NullPointerException);
    }

    @Test
    public void notifiesAndCallbacksSettleSinks() {
        new NotifyChunkTransferredTask(client, sink, 7, "base", "slice1", 3, sink).run();
        // Chunk-transferred notification sends the same four arguments as the descriptor request.
        assertSent("chunk_number,module_name,session_id,slice_id", 3, "base", 7, "slice1");
        assertTrue(sink.pending.isComplete());

        ResultSink module = new ResultSink();
        new NotifyModuleCompletedTask(client, module, 7, "base", module, 2).run();
        // Module completion sends only module and session; the trailing 2 given to the task is not
        // among the sent arguments.
        assertSent("module_name,session_id", "base", 7);
        assertTrue(module.pending.isComplete());

        ResultSink failed = new ResultSink();
        new NotifySessionFailedTask(client, failed, 7, failed).run();
        assertSent("session_id", 7);
        assertTrue(failed.pending.isComplete());
        // Completion without an error means the notification succeeded.
        assertNull(failed.pending.getError());
    }
}
