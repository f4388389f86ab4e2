/*
 * Binds a list of assessments to RecyclerView rows and lets each row open or delete that
 * assessment's PDF. Each row shows type, date and examiner, and picks one of three PDF icons:
 * cloud-off when the id is not positive, a PDF icon when a file named after the uuid exists in the
 * app cache directory, and a download icon otherwise. A tap on a synced row passes uuid, player id
 * and the ServerAggregator access token to openAssessmentPdfActivity, which starts PDFService. A
 * long press on a cached row offers deleteAssessmentPdf. The list is held by reference, not
 * copied.
 */
package legacy.nz.co.csx.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.datasource.ServerAggregator;
import nz.co.lorrovik.datasource.json.Assessment;
import nz.co.lorrovik.datasource.pdf.PDFService;
import nz.co.lorrovik.enums.AssessmentType;
import nz.co.lorrovik.util.Connectivity;
import nz.co.lorrovik.util.PrettyDate;

class AssessmentHistoryAdapter extends RecyclerView.Adapter<AssessmentHistoryAdapter.AssessmentHistoryViewHolder> {

    /**
     * Resolved from the runtime class; used only by the constructor's log line.
     */
    private final String TAG = getClass().getSimpleName();
    private final Context mContext;
    private final List<Assessment> mAssessments;

    /**
     * assessments must be non-null: the log call reads its size here, and getItemCount reads it
     * again on every layout.
     */
    AssessmentHistoryAdapter(Context context, List<Assessment> assessments) {
        mContext = context;
        mAssessments = assessments;
        Log.e(TAG, "List Count : " + assessments.size());
    }

    @Override
    public AssessmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assessment_history_list_row, parent, false);

        return new AssessmentHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AssessmentHistoryViewHolder holder, int position) {

        // retrieve the assessment shown in this row
        final Assessment assessment = mAssessments.get(position);

        // A null entry is skipped, so nothing on the row is set or reset for it.
        if (assessment != null) {

            AssessmentType assessmentType = null;
            if (assessment.assessmentTypeID != null) {
                assessmentType = assessment.assessmentTypeID;
            }
            // resId is a string resource id, so setText(int) looks up the text; a missing type
            // shows the generic unknown string.
            holder.assessmentType.setText((assessmentType != null) ? assessmentType.resId : R.string.generic_unknown);

            String formattedDate = PrettyDate.reformatDate(assessment.assessmentDateTime, "dd MMM yyyy");
            holder.assessmentDate.setText(formattedDate);

            // Both a null examiner and the literal text "null" in any letter case, such as "NULL",
            // leave the field blank.
            if ((assessment.examiner != null) && (!assessment.examiner.equalsIgnoreCase("null"))) {
                holder.assessmentExaminer.setText(assessment.examiner);
            } else {
                holder.assessmentExaminer.setText("");
            }

            // A positive id marks an assessment the server knows; zero or negative ids take the
            // not-synced branch below.
            if (assessment.id > 0) {
                // The cache file name is built from the uuid, as PDFService writes it:
                // "<cacheDir>/<uuid>.pdf". This is the same file that deleteAssessmentPdf removes.
                final File pdf = new File(mContext.getCacheDir() + "/" + assessment.uuid + ".pdf");
                // Each branch sets all three icons and the long-press listener because holders are
                // recycled: without the reset, a holder that last showed a cached row would still
                // offer to delete that other row's PDF.
                if (pdf.exists()) {
                    // PDF is in cache folder
                    holder.pdfCloudDownload.setVisibility(View.GONE);
                    holder.pdfIcon.setVisibility(View.VISIBLE);
                    holder.pdfCloudOff.setVisibility(View.GONE);

                    // The delete menu is attached only if the file existed when the row was bound.
                    // Deleting does not change this row's icons; they change the next time the row
                    // is bound.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            new AlertDialog.Builder(mContext)
                                    .setTitle(mContext.getString(R.string.delete_pdf_title))
                                    .setMessage(mContext.getString(R.string.delete_pdf_message))
                                    .setPositiveButton(
                                            mContext.getText(R.string.generic_delete),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // The delete runs only when ServerAggregator.get()
                                                    // returns an instance, although it touches only the
                                                    // local file; the dialog closes either way.
                                                    if (ServerAggregator.get() != null) {
                                                        deleteAssessmentPdf(assessment.uuid);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            }).setNegativeButton(
                                            mContext.getText(R.string.generic_cancel),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).create().show();
                            return true;
                        }
                    });
                } else {
                    // PDF NOT in cache folder
                    holder.itemView.setOnLongClickListener(null);
                    holder.pdfCloudDownload.setVisibility(View.VISIBLE);
                    holder.pdfCloudOff.setVisibility(View.GONE);
                    holder.pdfIcon.setVisibility(View.GONE);
                }

                // A tap does nothing without a ServerAggregator. The PDF is looked up by uuid, like
                // the icons above.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The token is read at tap time rather than bind time, so a token obtained
                        // after the row was bound is used.
                        ServerAggregator serverAggregator = ServerAggregator.get();
                        if (serverAggregator != null) {
                            String accessToken = serverAggregator.getAccessToken();
                            openAssessmentPdfActivity(assessment.uuid, assessment.playerID, accessToken);
                        }
                    }
                });
            } else {
                // Assessment not yet synced with the server, so no PDF is available
                holder.itemView.setOnLongClickListener(null);
                holder.pdfCloudDownload.setVisibility(View.GONE);
                holder.pdfCloudOff.setVisibility(View.VISIBLE);
                holder.pdfIcon.setVisibility(View.GONE);

                // Unsynced rows get their own tap listener, which replaces any PDF-opening
                // listener left on a recycled synced row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, mContext.getString(R.string.error_pdf_connectivity_not_synced), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mAssessments.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Looks up the row's views once per inflated row so binding needs no findViewById calls;
     * onBindViewHolder writes only type, date, examiner and the three icons.
     */
    static class AssessmentHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView assessmentTypeHeader;
        TextView assessmentType;
        TextView assessmentDate;
        TextView assessmentExaminer;
        TextView assessmentNA;
        TextView assessmentHeaderStatus;
        TextView assessmentStatus;
        ImageView pdfCloudOff;
        ImageView pdfIcon;
        ImageView pdfCloudDownload;

        AssessmentHistoryViewHolder(View itemView) {
            super(itemView);
            assessmentTypeHeader = itemView.findViewById(R.id.assessment_type_header);
            assessmentType = itemView.findViewById(R.id.assessment_type);
            assessmentDate = itemView.findViewById(R.id.assessment_date);
            assessmentExaminer = itemView.findViewById(R.id.assessment_examiner);
            assessmentNA = itemView.findViewById(R.id.assessment_na);
            assessmentHeaderStatus = itemView.findViewById(R.id.assessment_header_status);
            assessmentStatus = itemView.findViewById(R.id.assessment_status);
            pdfCloudOff = itemView.findViewById(R.id.pdf_cloud_off);
            pdfIcon = itemView.findViewById(R.id.pdf_icon);
            pdfCloudDownload = itemView.findViewById(R.id.pdf_cloud_download);
        }
    }

    /**
     * Returns true only when the cached file existed and File.delete succeeded; a missing file
     * returns false without an error.
     */
    private boolean deleteAssessmentPdf(String assessmentUUID) {
        boolean deleted = false;
        final File pdf = new File(mContext.getCacheDir() + "/" + assessmentUUID + ".pdf");
        if (pdf.exists()) {
            deleted = pdf.delete();
        }
        return deleted;
    }


    /**
     * Four outcomes: a cached file starts PDFService at once with whatever token is given and
     * shows no message; no cached file, online and a non-empty token shows the "available shortly"
     * toast, then starts the service; no cached file, online and an empty or null token does
     * nothing; offline shows the connectivity toast. The extras are keyed "accessToken",
     * "assessmentUUID" and "playerPersonId".
     */
    private void openAssessmentPdfActivity(String assessmentUUID, int playerPersonId, String accessToken) {

        Intent pdfService = new Intent(mContext, PDFService.class);
        pdfService.putExtra("accessToken", accessToken);
        pdfService.putExtra("assessmentUUID", assessmentUUID);
        pdfService.putExtra("playerPersonId", playerPersonId);

        File localPDF = new File(mContext.getCacheDir() + "/" + assessmentUUID + ".pdf");
        if (localPDF.exists()) {
            // PDF is in cache folder
            mContext.startService(pdfService);

        } else {
            // PDF not in local cache
            if (Connectivity.isConnected(mContext)) {
                if (!TextUtils.isEmpty(accessToken)) {
                    Toast.makeText(mContext, mContext.getString(R.string.pdf_available_shortly), Toast.LENGTH_LONG).show();
                    mContext.startService(pdfService);
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.error_pdf_connectivity), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same flow as the uuid overload, but both the cache file and the "assessmentId" extra use the
     * numeric id: id 42 checks "<cacheDir>/42.pdf", not the uuid-named file the rows look for.
     */
    @Deprecated
    private void openAssessmentPdfActivity(int assessmentId, int playerPersonId, String accessToken) {

        Intent pdfService = new Intent(mContext, PDFService.class);
        pdfService.putExtra("accessToken", accessToken);
        pdfService.putExtra("assessmentId", assessmentId);
        pdfService.putExtra("playerPersonId", playerPersonId);

        File localPDF = new File(mContext.getCacheDir() + "/" + assessmentId + ".pdf");
        if (localPDF.exists()) {
            // PDF is in cache folder
            mContext.startService(pdfService);

        } else {
            // PDF not in local cache
            if (Connectivity.isConnected(mContext)) {
                if (!TextUtils.isEmpty(accessToken)) {
                    Toast.makeText(mContext, mContext.getString(R.string.pdf_available_shortly), Toast.LENGTH_LONG).show();
                    mContext.startService(pdfService);
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.error_pdf_connectivity), Toast.LENGTH_LONG).show();
            }
        }
    }
}
