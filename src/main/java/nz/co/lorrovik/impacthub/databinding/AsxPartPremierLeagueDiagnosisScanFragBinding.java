/*
 * View binding for the diagnosis-scan layout: a root RelativeLayout, a nested bottom-container
 * binding and two enum-backed radio groups. The two radio groups are for diagnosis-to-date and RTP
 * progress. inflate creates the tree and delegates to bind. bind resolves the children in a fixed
 * order and constructs the binding only if all of them exist.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;

public final class AsxPartPremierLeagueDiagnosisScanFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included bottom container rather than a plain view; reach its children
   * through this object.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  /**
   * Both radio groups have the same type, so the field names are the only thing that separates
   * them.
   */
  @NonNull
  public final RadioGroupFromEnum premierLeagueDiagnosisScreenDiagnosisToDate;

  @NonNull
  public final RadioGroupFromEnum premierLeagueDiagnosisScreenRtpProgress;

  private AsxPartPremierLeagueDiagnosisScanFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom,
      @NonNull RadioGroupFromEnum premierLeagueDiagnosisScreenDiagnosisToDate,
      @NonNull RadioGroupFromEnum premierLeagueDiagnosisScreenRtpProgress) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.premierLeagueDiagnosisScreenDiagnosisToDate = premierLeagueDiagnosisScreenDiagnosisToDate;
    this.premierLeagueDiagnosisScreenRtpProgress = premierLeagueDiagnosisScreenRtpProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartPremierLeagueDiagnosisScanFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must insert getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartPremierLeagueDiagnosisScanFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attachment to the explicit addView call below. That call requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_premier_league_diagnosis_scan_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartPremierLeagueDiagnosisScanFragBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, diagnosis-to-date, RTP progress. Every null breaks out
    // with id still set to the view that failed. For example, if only the RTP group is absent, id
    // is premier_league_diagnosis_screen_rtp_progress when the exception is built.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom != null) {
        AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);
        id = R.id.premier_league_diagnosis_screen_diagnosis_to_date;
        RadioGroupFromEnum premierLeagueDiagnosisScreenDiagnosisToDate = ViewBindings.findChildViewById(rootView, id);
        if (premierLeagueDiagnosisScreenDiagnosisToDate == null) {
          break missingId;
        }

        id = R.id.premier_league_diagnosis_screen_rtp_progress;
        RadioGroupFromEnum premierLeagueDiagnosisScreenRtpProgress = ViewBindings.findChildViewById(rootView, id);
        if (premierLeagueDiagnosisScreenRtpProgress == null) {
          break missingId;
        }

        // The cast assumes the layout's root element is a RelativeLayout.
        return new AsxPartPremierLeagueDiagnosisScanFragBinding((RelativeLayout) rootView,
            binding_containerBottom, premierLeagueDiagnosisScreenDiagnosisToDate,
            premierLeagueDiagnosisScreenRtpProgress);
      }
    }
    // Reached after any break from the block. The resource name turns the numeric id into a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
