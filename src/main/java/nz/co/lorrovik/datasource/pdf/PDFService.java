/*
 * Opens an assessment's PDF report in an external viewer, first downloading it into the app's
 * cache directory when no copy is there. Each start intent carries the access token, player id and
 * assessment UUID. onHandleIntent runs on the IntentService worker thread, so the Retrofit call is
 * made synchronously with execute(). While downloading, a notification is shown, and it is
 * cancelled by the same id whether the download succeeds or fails. A file partly written when an
 * IOException occurs is deleted, so a cached file found later is reused as is.
 */
package nz.co.lorrovik.datasource.pdf;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardActivity;
import nz.co.lorrovik.datasource.CSxV1RestServer;
import nz.co.lorrovik.datasource.request.CSxV1RetrofitService;
import nz.co.lorrovik.datasource.request.RetrofitServiceManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PDFService extends IntentService {

	private static final String TAG = "PDFService";
	public static final String ACCESS_TOKEN = "accessToken";
	public static final String PLAYER_PERSON_ID = "playerPersonId";
	public static final String ASSESSMENT_ID = "assessmentId";
	public static final String ASSESSMENT_UUID = "assessmentUUID";

	private Context mContext;
	private NotificationManager mNotificationManager;
	/**
	 * A string resource id reused as the notification id, so showNotification and both cancel
	 * calls address the same notification.
	 */
	private int mNotificationId = R.string.pdf_service_title;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		super.onStartCommand(intent, flags, startId);
		// With START_NOT_STICKY, the system does not recreate the service after killing it unless
		// new intents are pending.
		return START_NOT_STICKY;
	}

	public PDFService() {
		super("PDFService");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mContext = this;
		mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

	}


	@Override
	protected void onHandleIntent(Intent intent) {

		String accessToken = intent.getStringExtra(ACCESS_TOKEN);
		String assessmentUUID = intent.getStringExtra(ASSESSMENT_UUID);
		// Defaults to -1 when the extra is missing.
		int playerId = intent.getIntExtra(PLAYER_PERSON_ID, -1);

		// The file name comes from the UUID alone, so a second request for the same assessment
		// opens the cached copy without a network call.
		File pdfFile = new File(mContext.getCacheDir() + "/" + assessmentUUID + ".pdf");
		if (pdfFile.exists()) {
			openPDFFile(pdfFile);
		} else {
			try {
				showNotification();
				// Only a downloaded file goes to the viewer; a failed download just ends the
				// notification.
				if (downloadPDFFile(pdfFile,  accessToken, playerId, assessmentUUID)) {
					openPDFFile(pdfFile);
				} else {
					mNotificationManager.cancel(mNotificationId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns true only when the response is successful and its body was written to pdfFile. Any
	 * exception, including network errors from execute(), is printed and gives false.
	 */
	private boolean downloadPDFFile(final File pdfFile, String accessToken, int playerId, String assessmentUUID) {

		try {
			CSxV1RetrofitService service = RetrofitServiceManager.getService();
			Call<ResponseBody> call = service.downloadPdf("Bearer " + accessToken, playerId, assessmentUUID);
			Response<ResponseBody> response = call.execute();

			if (!response.isSuccessful()) {
				if (response.raw() != null && response.raw().code() != HttpURLConnection.HTTP_OK) {
					Log.d(TAG, "Retrofit [downloadPdf] network error http: " + response.raw().code());
					return false;
	 			}
			} else {

				if (writeResponseBodyToDisk(pdfFile, response.body())) {
					return true;
				}
			}

		} catch (Exception err) {
			err.printStackTrace();
		}
		return false;

	}

	/**
	 * Copies the body stream in 4096-byte chunks until read returns -1; for example, a 10,000-byte
	 * body is written as 4096, 4096 and 1808 bytes. On IOException the partial file is deleted, so
	 * a later request does not find it and open a truncated PDF. Both streams are closed in
	 * finally, whichever way the copy ends.
	 */
	private boolean writeResponseBodyToDisk(File f, ResponseBody body) {
		InputStream inputStream = null;
		OutputStream outputStream = null;

		try {
			byte[] fileReader = new byte[4096];

			inputStream = body.byteStream();
			outputStream = new FileOutputStream(f);

			while (true) {
				int read = inputStream.read(fileReader);
				if (read == -1) {
					break;
				}

				outputStream.write(fileReader, 0, read);
			}
			outputStream.flush();

			return true;
		}
		catch (IOException e) {
			e.printStackTrace();
			f.delete();
			return false;
		}
		finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}

				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	protected void openPDFFile(File f) {


		try {

			// The content URI uses this FileProvider authority, which has to match the provider
			// declared for the app. The viewer gets temporary read access through
			// FLAG_GRANT_READ_URI_PERMISSION.
			Uri path = FileProvider.getUriForFile(getApplicationContext(), "nz.co.lorrovik.app.csx", f);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// Needed because the activity is started from a service context, not from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(path, "application/pdf");

			// When no app can show PDFs, nothing is started, but the notification is still
			// cancelled below.
			if (intent.resolveActivity(getPackageManager()) != null) {
				startActivity(intent);
			}
		} catch (IllegalStateException err) {
			Log.d(TAG, "IllegalStateException when finishing download of pdf");
		}

		mNotificationManager.cancel(mNotificationId);
	}

	private void showNotification() {

		CharSequence text = getText(R.string.pdf_service_title);
		CharSequence inProgressText = getText(R.string.pdf_download_in_progress);
		CharSequence tickerText = getText(R.string.app_name);

		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.ic_file_download_white_24dp)
						.setContentTitle(text)
						.setContentText(inProgressText)
						.setTicker(tickerText);

		// Tapping the notification opens the dashboard, not the PDF.
		Intent resultIntent = new Intent(this, DashboardActivity.class);

		PendingIntent contentIntent =
				PendingIntent.getActivity(this,
						0,
						resultIntent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		mBuilder.setAutoCancel(true); // DISMISS NOTIFICATION ONCE CLICKED
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(mNotificationId, mBuilder.build());

	}

}
