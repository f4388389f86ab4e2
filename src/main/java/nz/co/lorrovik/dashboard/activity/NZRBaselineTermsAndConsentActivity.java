/*
 * Collects one player's NZR RS2 consent and sends it to the server. onCreate defaults the result
 * to cancelled, wires the document links, the agreement text and the three question buttons, and
 * starts LoadTask; its result fills the player header and the two documents through setLoadedData.
 * Each question button opens a yes/no dialog, and the answer is kept in a Boolean that stays null
 * until answered. save checks the agreement and all three answers, builds the document and consent
 * lists and starts SendConsentsTask. onConsentsSent then either finishes with RESULT_OK or
 * re-enables save after a failure message.
 */
package nz.co.lorrovik.dashboard.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.DocumentStore;
import nz.co.lorrovik.datasource.json.DocumentStoreAndConsents;
import nz.co.lorrovik.datasource.json.LegalConsent;
import nz.co.lorrovik.enums.DocumentType;
import nz.co.lorrovik.impacthub.databinding.ActivityNzrTermsBinding;
import nz.co.lorrovik.model.PlayerData;

/**
 * NZR RS2 terms and consent for one player (extra "playerId"). The player reads the information
 * sheet and consent form (opened from their links), ticks the agreement and answers three yes/no
 * consent questions; save sends the documents and consents to the server and finishes with
 * RESULT_OK. Leaving any other way finishes with RESULT_CANCELED, which the caller takes as no
 * consent.
 */
public class NZRBaselineTermsAndConsentActivity extends AppCompatActivity {

    /** Consent types sent with the answers; the agreement uses the consent form's document type. */
    static final String CONSENT_TYPE_EDUCATION = "NZR_RS2_EDUCATION";
    static final String CONSENT_TYPE_MANAGEMENT = "NZR_RS2_MANAGEMENT";
    static final String CONSENT_TYPE_SHARING_DATA = "NZR_RS2_SHARING_DATA";

    private final String TAG = getClass().getSimpleName();

    private ActivityNzrTermsBinding mBinding;
    /**
     * Taken from the "playerId" extra, 0 when that extra is absent, and passed unchanged to both
     * tasks.
     */
    private int mPlayerId;

    /**
     * Null until LoadTask finishes, and still null afterwards when neither source had the
     * document; openDocument and save both allow for that.
     */
    private DocumentStore mConsentForm;
    private DocumentStore mInfoSheet;

    /**
     * Three states: null means not yet answered, which save refuses, while true and false are the
     * given answers.
     */
    private Boolean mEducationConsent;
    private Boolean mManagementConsent;
    private Boolean mSharingDataConsent;

    /**
     * Non-null only while a send is running; save returns at once while it is set, so a second tap
     * cannot start a second send.
     */
    private SendConsentsTask mSendConsentsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayerId = getIntent().getIntExtra("playerId", 0);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_nzr_terms);
        // The layout brings its own toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        mBinding.baseToolBar.setTitle(R.string.nzr_terms_title);
        mBinding.baseToolBar.setNavigationIcon(R.drawable.ic_left_arrow);
        mBinding.baseToolBar.setNavigationOnClickListener(v -> finish());

        // Set before anything else so that the back arrow, the system back key or any other finish
        // reports no consent; only a successful send replaces it.
        setResult(Activity.RESULT_CANCELED);

        mBinding.tvLaySummary.setOnClickListener(v -> openDocument(mInfoSheet));
        mBinding.tvNzrConsent.setOnClickListener(v -> openDocument(mConsentForm));
        // Tapping the agreement text toggles the box as well, and either way it is the box's state
        // that save checks.
        mBinding.tvTerms.setOnClickListener(v -> mBinding.checkboxTerms.toggle());

        mBinding.tvEducation.setOnClickListener(v ->
                askYesNo(mBinding.tvEducationQuestion.getText(), answer -> {
                    mEducationConsent = answer;
                    showAnswer(mBinding.tvEducation, answer);
                }));
        mBinding.tvManagement.setOnClickListener(v ->
                askYesNo(mBinding.tvManagementQuestion.getText(), answer -> {
                    mManagementConsent = answer;
                    showAnswer(mBinding.tvManagement, answer);
                }));
        mBinding.tvSharingData.setOnClickListener(v ->
                askYesNo(mBinding.tvSharingDataQuestion.getText(), answer -> {
                    mSharingDataConsent = answer;
                    showAnswer(mBinding.tvSharingData, answer);
                }));

        mBinding.tvSave.setOnClickListener(v -> save());

        new LoadTask(this, mPlayerId).execute();
    }

    private interface AnswerListener {
        void onAnswer(boolean yes);
    }

    private void askYesNo(CharSequence question, final AnswerListener listener) {
        // Yes is listed first, so item index 0 means yes and the other index means no.
        CharSequence[] options = {getString(R.string.generic_option_yes), getString(R.string.generic_option_no)};
        new AlertDialog.Builder(this)
                .setTitle(question)
                .setItems(options, (dialog, which) -> listener.onAnswer(which == 0))
                .show();
    }

    private void showAnswer(Button button, boolean yes) {
        button.setText(yes ? R.string.generic_option_yes : R.string.generic_option_no);
    }

    private void openDocument(DocumentStore document) {
        // An empty URI counts as no document, as does a null document before LoadTask has
        // returned.
        if (document == null || TextUtils.isEmpty(document.getDocUri())) {
            Toast.makeText(this, R.string.nzr_terms_no_document, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(document.getDocUri())));
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No viewer for " + document.getDocUri(), e);
            Toast.makeText(this, R.string.nzr_terms_no_document, Toast.LENGTH_SHORT).show();
        }
    }

    private void setLoadedData(PlayerData playerData, DocumentStore consentForm, DocumentStore infoSheet) {
        mConsentForm = consentForm;
        mInfoSheet = infoSheet;
        // With no player loaded, the header keeps its layout values; the documents are stored
        // either way.
        if (playerData != null) {
            mBinding.tvPlayerName.setText(playerData.getName());
            mBinding.tvPlayerEmail.setText(playerData.email);
            mBinding.avatarView.setText(playerData.getName());
        }
    }

    private void save() {
        if (mSendConsentsTask != null) {
            return;
        }
        if (!mBinding.checkboxTerms.isChecked()) {
            Toast.makeText(this, R.string.nzr_terms_must_agree, Toast.LENGTH_LONG).show();
            return;
        }
        if (mEducationConsent == null || mManagementConsent == null || mSharingDataConsent == null) {
            Toast.makeText(this, R.string.nzr_terms_must_answer, Toast.LENGTH_LONG).show();
            return;
        }

        List<DocumentStore> documents = new ArrayList<>();
        // A document without a type is left out of the list; the consents are still sent, even
        // with an empty document list.
        if (mConsentForm != null && mConsentForm.getDocType() != null) {
            documents.add(mConsentForm);
        }
        if (mInfoSheet != null && mInfoSheet.getDocType() != null) {
            documents.add(mInfoSheet);
        }
        List<LegalConsent> consents = new ArrayList<>();
        // The agreement is always sent as true, because save has already stopped above when the
        // box is unticked.
        consents.add(new LegalConsent(DocumentType.NZR_RS2_PLAYER_CONSENT.name(), true));
        consents.add(new LegalConsent(CONSENT_TYPE_EDUCATION, mEducationConsent));
        consents.add(new LegalConsent(CONSENT_TYPE_MANAGEMENT, mManagementConsent));
        consents.add(new LegalConsent(CONSENT_TYPE_SHARING_DATA, mSharingDataConsent));

        // Disabled while sending; onConsentsSent enables it again, and on success the activity
        // finishes anyway.
        mBinding.tvSave.setEnabled(false);
        mSendConsentsTask = new SendConsentsTask(this, mPlayerId, new DocumentStoreAndConsents(documents, consents));
        mSendConsentsTask.execute();
    }

    private void onConsentsSent(boolean success) {
        // Clearing the task lets save run again after a failed send.
        mSendConsentsTask = null;
        mBinding.tvSave.setEnabled(true);
        if (success) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, R.string.nzr_terms_save_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads the player from the cache and the two documents, from the cache or else the server.
     */
    private static class LoadTask extends AsyncTask<Void, Void, Object[]> {
        /**
         * Held weakly so a pending task does not keep a closed activity; a result for an activity
         * that is gone or finishing is dropped.
         */
        private final WeakReference<NZRBaselineTermsAndConsentActivity> mActivityRef;
        private final int mPlayerId;

        LoadTask(NZRBaselineTermsAndConsentActivity activity, int playerId) {
            mActivityRef = new WeakReference<>(activity);
            mPlayerId = playerId;
        }

        @Override
        protected Object[] doInBackground(Void... voids) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            if (serverAggregator == null) {
                // Without an aggregator all three slots are null, and setLoadedData then stores no
                // documents and leaves the header as it is.
                return new Object[]{null, null, null};
            }
            // The slot order is fixed: 0 is the player, 1 the consent form and 2 the info sheet,
            // and onPostExecute casts by these indices.
            return new Object[]{
                    serverAggregator.loadPlayer(mPlayerId),
                    loadDocument(serverAggregator, DocumentType.NZR_RS2_PLAYER_CONSENT),
                    loadDocument(serverAggregator, DocumentType.NZR_RS2_INFO_SHEET)
            };
        }

        private static DocumentStore loadDocument(ServerAggregator serverAggregator, DocumentType documentType) {
            DocumentStore document = serverAggregator.loadRecentDocStoreByDocType(documentType);
            // A stored copy without a URI is treated as missing, so a copy that cannot be opened
            // is replaced where possible; the fallback may itself return null.
            if (document == null || TextUtils.isEmpty(document.getDocUri())) {
                document = serverAggregator.getMostRecentDocument(true, documentType);
            }
            return document;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            NZRBaselineTermsAndConsentActivity activity = mActivityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.setLoadedData((PlayerData) result[0], (DocumentStore) result[1], (DocumentStore) result[2]);
            }
        }
    }

    private static class SendConsentsTask extends AsyncTask<Void, Void, Boolean> {
        private final WeakReference<NZRBaselineTermsAndConsentActivity> mActivityRef;
        private final int mPlayerId;
        private final DocumentStoreAndConsents mConsents;

        SendConsentsTask(NZRBaselineTermsAndConsentActivity activity, int playerId, DocumentStoreAndConsents consents) {
            mActivityRef = new WeakReference<>(activity);
            mPlayerId = playerId;
            mConsents = consents;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            ServerAggregator serverAggregator = ServerAggregator.get();
            // The short-circuit gives false without an aggregator, so the Boolean passed on is
            // never null when it is unboxed in onConsentsSent.
            return serverAggregator != null && serverAggregator.sendPlayerTermsAndConsents(mPlayerId, mConsents);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            NZRBaselineTermsAndConsentActivity activity = mActivityRef.get();
            // When the activity is finishing, the result is dropped and mSendConsentsTask stays
            // set, so save stays blocked.
            if (activity != null && !activity.isFinishing()) {
                activity.onConsentsSent(success);
            }
        }
    }
}
