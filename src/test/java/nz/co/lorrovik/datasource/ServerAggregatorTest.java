/*
 * Robolectric tests that drive ServerAggregator sign-in, token refresh and downloads against a
 * stub server, which is started before each test; the program is stopped after each test. The
 * static helpers loginScreenFor and signIn are shared steps: the first starts the program for a
 * saved user name and initializes the aggregator from the Koin-provided server and cache, and the
 * second also authenticates online and waits for the sync service. The aggregator must be
 * initialized before ServerAggregator.get() is used. Persistence is checked by building a new
 * CSxV1RestServer, which reads back what the sign-in stored.
 */
package nz.co.lorrovik.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.TestWait;
import nz.co.lorrovik.datasource.ServerAggregator.AuthenticationResult.Status;
import nz.co.lorrovik.datasource.auth.AuthServer;
import nz.co.lorrovik.datasource.json.Protocol;
import nz.co.lorrovik.datasource.json.ProtocolType;
import nz.co.lorrovik.datasource.offline.RoomCacheImpl;
import nz.co.lorrovik.enums.UserType;
import nz.co.lorrovik.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerAggregatorTest {
    /**
     * Handle to the stub server, which tests use to invalidate its access tokens partway through.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A fresh stub server per test keeps issued tokens from carrying over between tests.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    /**
     * The program started for a user whose name is saved, and the aggregator set up as the login
     * screen does.
     */
    public static ServerAggregator loginScreenFor(String userName) {
        MainApplicationTest.startAs(userName);
        // The server and cache are fetched from Koin only after startAs, so Koin has to be running
        // by then.
        ServerAggregator.initialize(KoinJavaComponent.get(CSxV1RestServer.class), KoinJavaComponent.get(RoomCacheImpl.class));
        return ServerAggregator.get();
    }

    /**
     * Signs in online as the login screen's task does, and waits until the sync service has the
     * server and cache.
     */
    public static ServerAggregator signIn(String userName, String password) {
        ServerAggregator aggregator = loginScreenFor(userName);
        // The true argument asks for an online sign-in, which must succeed before the wait below
        // makes sense.
        assertEquals(Status.OK, aggregator.authenticate(true, userName, password).status);
        // A non-null team id list is taken as the sign that the sync service has its server and
        // cache; the wait polls until then.
        TestWait.until("sync service set up", () -> MainApplication.getTeamIds() != null);
        return aggregator;
    }

    @Test
    public void signInOnlineStoresTokensAndUserDetails() {
        ServerAggregator aggregator = signIn("coach", "coach-pass");

        assertFalse(aggregator.getAuthDetails().getAccessToken().isEmpty());
        assertEquals(Integer.valueOf(900), aggregator.getAuthDetails().getUserPersonId());
        assertEquals(UserType.INSTITUTIONAL, aggregator.getAuthDetails().getUserType());
        // The expiry is held in seconds, so it is compared with the current time in milliseconds
        // divided by 1000.
        assertTrue(aggregator.getAuthDetails().getAccessTokenExpiry() > System.currentTimeMillis() / 1000);
        // kept in the credential store for the next start
        CSxV1RestServer restarted = new CSxV1RestServer();
        assertEquals("coach", restarted.getAuthDetails().getUserName());
        assertNotNull(restarted.getAuthDetailsPoolByUserName("coach"));
        assertEquals("INSTITUTIONAL", MainApplication.getContext()
                .getSharedPreferences("PREF_NZ_CO_CSX_HUB", Context.MODE_PRIVATE).getString("KEY_USER_TYPE", null));
    }

    @Test
    public void wrongPasswordIsRefusedAndStoresNothing() {
        ServerAggregator aggregator = loginScreenFor("coach");
        ServerAggregator.AuthenticationResult result = aggregator.authenticate(true, "coach", "wrong");

        // A refused password reports NO_ACCESS_TOKEN, while result.online still records that the
        // attempt went to the server.
        assertEquals(Status.NO_ACCESS_TOKEN, result.status);
        assertTrue(result.online);
        CSxV1RestServer restarted = new CSxV1RestServer();
        assertNull(restarted.getAuthDetails().getAccessToken());
        assertTrue(restarted.getAuthDetailsPool().isEmpty());
    }

    @Test
    public void onlineSignInChecksThePasswordEvenWithStoredTokens() {
        signIn("coach", "coach-pass");
        assertEquals(Status.NO_ACCESS_TOKEN, ServerAggregator.get().authenticate(true, "coach", "wrong").status);

        // The same check made directly on AuthServer shows the refusal does not depend on the
        // aggregator's stored tokens.
        AuthServer authServer = KoinJavaComponent.get(AuthServer.class);
        assertEquals(Status.OK, authServer.authenticate(true, "coach", "coach-pass").status);
        assertEquals(Status.NO_ACCESS_TOKEN, authServer.authenticate(true, "coach", "wrong").status);
    }

    @Test
    public void signInOfflineUsesTheStoredCredentials() {
        signIn("coach", "coach-pass");
        // Disconnecting and stopping Koin acts as a restart, so the next loginScreenFor begins
        // with only what was stored.
        ServerAggregator.disconnect();
        DefaultContextExtKt.stopKoin();

        ServerAggregator aggregator = loginScreenFor("coach");
        // With false, the password is checked against the credentials kept from the earlier online
        // sign-in.
        assertEquals(Status.OK, aggregator.authenticate(false, "coach", "coach-pass").status);
        assertEquals(Integer.valueOf(900), aggregator.getAuthDetails().getUserPersonId());

        // no stored credentials for this user: nothing to check offline
        assertEquals(Status.NO_ACCESS_TOKEN, aggregator.authenticate(false, "medic", "medic-pass").status);
    }

    @Test
    public void expiredAccessTokenIsRefreshed() {
        ServerAggregator aggregator = signIn("coach", "coach-pass");
        String first = aggregator.getAuthDetails().getAccessToken();
        // The server forgets its tokens and the local expiry is set to 0, so getAccessToken has to
        // fetch a new token rather than reuse the old one.
        server.expireAccessTokens();
        aggregator.getAuthDetails().setAccessTokenExpiry(0);

        String renewed = aggregator.getAccessToken();

        assertNotNull(renewed);
        assertNotEquals(first, renewed);
        // A successful online download shows the server accepts the renewed token.
        assertNotNull(aggregator.getProtocols(true));
        // a token that is still valid is handed out without a round trip
        assertEquals(renewed, aggregator.getAccessToken());
    }

    @Test
    public void protocolsAndTournamentsDownload() {
        ServerAggregator aggregator = signIn("coach", "coach-pass");

        List<Protocol> protocols = aggregator.getProtocols(true);
        assertFalse(protocols.isEmpty());
        assertFalse(aggregator.getBaselineProtocolComponent(ProtocolType.CSX).isEmpty());
        // later reads come from the stored copy, with no round trip
        server.expireAccessTokens();
        assertEquals(protocols.size(), aggregator.getProtocols(false).size());

        // Tournaments are stored asynchronously, so the test polls the shared preferences until
        // the list mentions a tournament.
        aggregator.getTournaments();
        TestWait.until("tournaments stored", () -> MainApplication.getContext()
                .getSharedPreferences("KEY_USER_TOURNAMENT_LIST", Context.MODE_PRIVATE)
                .getString("KEY_USER_TOURNAMENT_LIST", "").contains("tournament"));
    }
}
