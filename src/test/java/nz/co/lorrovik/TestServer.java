package nz.co.lorrovik;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.stubs.keystore.AndroidKeyStoreStandIn;
import nz.co.lorrovik.stubs.server.StubServer;

/**
 * The stand-in server on a free loopback port, started once for the test run and reset for each
 * test; the app is pointed at it before its HTTP client is first built. Also installs the
 * keystore stand-in that the credential store needs.
 */
public final class TestServer {
    /**
     * One server for the whole JVM run, kept from test to test.
     */
    private static StubServer server;

    public static StubServer start() {
        AndroidKeyStoreStandIn.install();
        // Drops the aggregator, so the next sign-in builds a new one against this server.
        ServerAggregator.disconnect();
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port. The seed file is read relative to the
                // working directory.
                server = StubServer.start(0, Paths.get("stubs/server/seed.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Set only once, because the port does not change during the run.
            System.setProperty("nz.co.lorrovik.host", server.baseUrl());
        }
        // Every test starts from the seeded data.
        server.reset();
        return server;
    }
}
