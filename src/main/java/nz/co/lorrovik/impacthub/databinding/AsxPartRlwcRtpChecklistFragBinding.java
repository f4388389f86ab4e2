/*
 * Binds the return-to-play checklist layout. It exposes the bottom container, an additional-tool
 * option group, two TwoOptionQuestionLine rows and the continue text view as typed final fields.
 * Both inflate overloads pass the fresh root to bind, which looks up the five ids in declaration
 * order. bind either returns a binding whose fields are all non-null or throws, naming the first
 * id it could not find.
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
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartRlwcRtpChecklistFragBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot; every other field lives inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum rlwcAdditionalToolOptions;

  /**
   * The lookup is typed to TwoOptionQuestionLine, so a view of another type under this id makes
   * the assignment in bind fail with ClassCastException instead of returning null.
   */
  @NonNull
  public final TwoOptionQuestionLine rlwcRtpDocumentsEmailedToRlwc;

  @NonNull
  public final TwoOptionQuestionLine rlwcRtpSignOffSupportToolNormalResult;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * Reached only from bind after all five lookups succeeded. The two TwoOptionQuestionLine
   * arguments share a type, so their order here decides which field gets which row.
   */
  private AsxPartRlwcRtpChecklistFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom,
      @NonNull RadioGroupFromEnum rlwcAdditionalToolOptions,
      @NonNull TwoOptionQuestionLine rlwcRtpDocumentsEmailedToRlwc,
      @NonNull TwoOptionQuestionLine rlwcRtpSignOffSupportToolNormalResult,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.rlwcAdditionalToolOptions = rlwcAdditionalToolOptions;
    this.rlwcRtpDocumentsEmailedToRlwc = rlwcRtpDocumentsEmailedToRlwc;
    this.rlwcRtpSignOffSupportToolNormalResult = rlwcRtpSignOffSupportToolNormalResult;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRlwcRtpChecklistFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRlwcRtpChecklistFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps root as the layout's own top view for the
    // cast in bind.
    View root = inflater.inflate(R.layout.asx_part_rlwc_rtp_checklist_frag, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRlwcRtpChecklistFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing at the
    // exception with id unchanged.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.rlwc_additional_tool_options;
      RadioGroupFromEnum rlwcAdditionalToolOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlwcAdditionalToolOptions == null) {
        break missingId;
      }

      id = R.id.rlwc_rtp_documents_emailed_to_rlwc;
      TwoOptionQuestionLine rlwcRtpDocumentsEmailedToRlwc = ViewBindings.findChildViewById(rootView, id);
      if (rlwcRtpDocumentsEmailedToRlwc == null) {
        break missingId;
      }

      id = R.id.rlwc_rtp_sign_off_support_tool_normal_result;
      TwoOptionQuestionLine rlwcRtpSignOffSupportToolNormalResult = ViewBindings.findChildViewById(rootView, id);
      if (rlwcRtpSignOffSupportToolNormalResult == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; swapping the two
      // TwoOptionQuestionLine arguments would still compile but cross the fields. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new AsxPartRlwcRtpChecklistFragBinding((RelativeLayout) rootView, containerBottom,
          rlwcAdditionalToolOptions, rlwcRtpDocumentsEmailedToRlwc,
          rlwcRtpSignOffSupportToolNormalResult, tvContinue);
    }
    // For example, a root with the first three views but no
    // rlwc_rtp_sign_off_support_tool_normal_result leaves id at that resource. The message names
    // it, and tv_continue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
