/*
 * Runs PDFService's download-and-open step directly: a signed-in token, a player id and an
 * assessment UUID go in as extras, the PDF is fetched from the StubServer into the app's cache
 * directory as UUID.pdf, and a view activity is started for it. A PDF viewer activity is
 * registered with the package manager so the service's ACTION_VIEW intent has somewhere to
 * resolve. An unknown UUID leaves no file behind and starts nothing.
 */
package nz.co.lorrovik.datasource.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.File;
import java.nio.file.Files;

import nz.co.lorrovik.MainApplicationTest;
import nz.co.lorrovik.TestServer;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.ServerAggregatorTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PDFServiceTest {

    @After
    public void tearDown() {
        MainApplicationTest.stopProgram();
    }

    private static Intent pdfIntent(String token, int playerId, String uuid) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, PDFService.class)
                .putExtra(PDFService.ACCESS_TOKEN, token)
                .putExtra(PDFService.ASSESSMENT_UUID, uuid)
                .putExtra(PDFService.PLAYER_PERSON_ID, playerId);
    }

    @Test
    public void assessmentPdfDownloadsIntoTheCacheAndOpens() throws Exception {
        TestServer.start();
        ServerAggregator aggregator = ServerAggregatorTest.signIn("coach", "coach-pass");
        Application app = RuntimeEnvironment.getApplication();
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.PdfViewer");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        // Registers an activity that accepts ACTION_VIEW for application/pdf, so the intent the
        // service builds resolves to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        String uuid = "5d1e2f3a-4b5c-4d6e-9f70-000000005001";

        PDFService service = Robolectric.buildService(PDFService.class).create().get();
        // onHandleIntent runs on the test thread, so the download has finished by the next line.
        service.onHandleIntent(pdfIntent(aggregator.getAccessToken(), 101, uuid));

        File pdf = new File(app.getCacheDir(), uuid + ".pdf");
        // The file begins with the PDF header bytes; ISO-8859-1 maps each byte to one character
        // for this check.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The view intent's data URI carries the asserted authority, not a plain file path.
        assertEquals("nz.co.lorrovik.app.csx", view.getData().getAuthority());

        // an assessment the server does not have: no file, and no viewer opened
        String unknown = "00000000-0000-0000-0000-000000000000";
        service.onHandleIntent(pdfIntent(aggregator.getAccessToken(), 101, unknown));
        assertFalse(new File(app.getCacheDir(), unknown + ".pdf").exists());
        // No further activity was started for the unknown assessment.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
