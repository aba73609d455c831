package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import server.StubApiServer;

/**
 * The stub API server for tests, started once, with the app's base URL pointed at it.
 */
public final class Api {
    private static StubApiServer server;

    public static synchronized String useServer() {
        if (server == null) {
            try {
                server = StubApiServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("api.base.url", server.getBaseUrl());
        return server.getBaseUrl();
    }

    /**
     * Runs the main looper until the condition holds (at most about ten seconds).
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
