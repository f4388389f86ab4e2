/*
 * Binds a list of assessments to history rows that show the type, date and examiner. Each row
 * shows one of three PDF icons, chosen from the record's id and whether a cached file exists.
 * Tapping a synced row passes the uuid, player id and the server's access token to PDFService. The
 * service is started at once when the PDF is cached, or otherwise only while online with a
 * non-empty token. A long press on a row with a cached PDF offers to delete that file, so the
 * cache file "<uuid>.pdf" is shared by the icons, the delete action and the open path.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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

public class AssessmentHistoryAdapter extends RecyclerView.Adapter<AssessmentHistoryAdapter.AssessmentHistoryViewHolder> {

    private final String TAG = getClass().getSimpleName();
    /**
     * Held by reference, not copied, so the row count and contents follow the caller's list.
     */
    private final List<Assessment> mAssessments;
    private final Context mContext;

    /**
     * The context backs the delete dialog, the toasts and the PDFService requests, so it must be
     * able to show dialogs and start services.
     */
    public AssessmentHistoryAdapter(final Context context, final List<Assessment> list) {
        this.mContext = context;
        this.mAssessments = list;
    }

    @Override
    public AssessmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.assessment_history_fragment_item_row, parent, false);
        return new AssessmentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AssessmentHistoryViewHolder holder, int i) {
        // A null entry at this position is skipped without touching the row.
        Assessment assessment = mAssessments.get(i);
        if (assessment == null) {
            return;
        }
        AssessmentType assessmentTypeID = assessment.assessmentTypeID;
        // An assessment without a type shows the generic unknown label rather than a blank.
        int assessmentTypeValueId = assessmentTypeID != null ? assessment.assessmentTypeID.resId : R.string.generic_unknown;
        holder.assessmentType.setText(assessmentTypeValueId);
        String assessmentDateText = PrettyDate.reformatDate(assessment.assessmentDateTime, "dd MMM yyyy");
        holder.assessmentDate.setText(assessmentDateText);
        // Both a real null and the literal text "null", in any letter case, show as an empty
        // examiner.
        if (assessment.examiner == null || assessment.examiner.equalsIgnoreCase("null"))
            holder.assessmentExaminer.setText("");
        else
            holder.assessmentExaminer.setText(assessment.examiner);
        // Make the visibility changes depending on the assessments PDF availability in the local cache or the server to retrieve
        if (assessment.id > 0) { // If the assessment has been synced
            // The cache file is named from the uuid, as PDFService writes it: "<uuid>.pdf" in the
            // cache dir.
            File pdfFile = new File(mContext.getCacheDir() + "/" + assessment.uuid + ".pdf");
            if (pdfFile.exists()) { // If we have the PDF in cache, only show the eye for view
                // Exactly one of the three icons is visible in each state, and every branch sets
                // all three and resets the long-press listener. Without this, a recycled row would
                // keep a previous assessment's icon or delete prompt.
                holder.pdfCloudDownload.setVisibility(View.GONE);
                holder.pdfIcon.setVisibility(View.VISIBLE);
                holder.pdfCloudOff.setVisibility(View.GONE);
                // The delete action only removes the local cache file, so the row can be
                // downloaded again later.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        new AlertDialog.Builder(mContext)
                                .setTitle(mContext.getString(R.string.delete_pdf_title))
                                .setMessage(mContext.getString(R.string.delete_pdf_message))
                                .setPositiveButton(mContext.getText(R.string.generic_delete), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        ServerAggregator server = ServerAggregator.get();
                                        // The file is deleted only while a ServerAggregator
                                        // instance exists; otherwise the dialog just closes.
                                        if (server != null) {
                                            deleteAssessmentPdf(assessment.uuid);
                                        }

                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(mContext.getText(R.string.generic_cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();

                        // Returning true consumes the long press, so the click listener does not
                        // also fire.
                        return true;
                    }
                });
            } else { // Not in the cache, show download. This doesn't guarantee that it's available to download yet
                // Cleared here so that a recycled row which had a cached PDF no longer offers
                // deletion.
                holder.itemView.setOnLongClickListener(null);
                holder.pdfCloudDownload.setVisibility(View.VISIBLE);
                holder.pdfCloudOff.setVisibility(View.GONE);
                holder.pdfIcon.setVisibility(View.GONE);
            }
            // Tapping asks the service by uuid, the name the icons above check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cached PDF, or requests it from the server
                    ServerAggregator serverAggregator = ServerAggregator.get();
                    // With no ServerAggregator instance, the tap does nothing.
                    if (serverAggregator != null) {
                        String accessToken = serverAggregator.getAccessToken();
                        openAssessmentPdfActivity(assessment.uuid, assessment.playerID, accessToken);
                    }
                }
            });
        } else { // Not synced yet, so no PDF can be viewed
            // Records with an id of 0 or less are treated as not yet synced: they get the
            // cloud-off icon and no long press, and a tap only shows a toast.
            holder.itemView.setOnLongClickListener(null);
            holder.pdfCloudDownload.setVisibility(View.GONE);
            holder.pdfCloudOff.setVisibility(View.VISIBLE);
            holder.pdfIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, mContext.getString(R.string.error_pdf_connectivity_not_synced), Toast.LENGTH_LONG).show();

                }
            });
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
     * Looks up each view once per inflated row, so binding does not repeat findViewById calls.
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
     * Returns true only when the file existed and File.delete succeeded; a missing file gives
     * false.
     */
    private boolean deleteAssessmentPdf(String assessmentUUID) {
        boolean wasDeleted = false;
        File pdfFile = new File(mContext.getCacheDir() + "/" + assessmentUUID + ".pdf");
        if (pdfFile.exists()) {
            wasDeleted = pdfFile.delete();
        }
        return wasDeleted;
    }

    private void openAssessmentPdfActivity(String uuid, int playerId, String accessToken) {
        // The extras carry the token, the assessment uuid and the player id to PDFService under
        // these keys.
        Intent intentDisplayPdf = new Intent(mContext, PDFService.class);
        intentDisplayPdf.putExtra("accessToken", accessToken);
        intentDisplayPdf.putExtra("assessmentUUID", uuid);
        intentDisplayPdf.putExtra("playerPersonId", playerId);

        // Named by uuid, as for the row icons and deletion.
        File pdfFile = new File(mContext.getCacheDir() + "/" + uuid + ".pdf");
        // A cached file starts the service without checking connectivity or the token.
        if (pdfFile.exists()) { // If it's in the local cache,
            mContext.startService(intentDisplayPdf); // Open it instantly
        } else if (Connectivity.isConnected(mContext)) { // Get it from the server
            // When online but the token is null or empty, nothing is started and no message is
            // shown.
            if (!TextUtils.isEmpty(accessToken)) {
                Toast.makeText(mContext, mContext.getString(R.string.pdf_available_shortly), Toast.LENGTH_LONG).show();
                mContext.startService(intentDisplayPdf);
            }
        } else {
            // When offline with no cached copy, only an error toast is shown.
            Toast.makeText(mContext, mContext.getString(R.string.error_pdf_connectivity), Toast.LENGTH_LONG).show();
        }
    }

}
