/*
 * Gives typed access to the views of the asx_part_nrl_additional_tool_frag layout: a
 * RadioGroupFromEnum of options, two two-option question lines, a continue text view and a bottom
 * container. An instance is made only through bind, either directly on an existing view or through
 * the inflate overloads, which inflate the layout first. bind checks the five ids in a fixed order
 * and stops at the first one with no view, throwing with that id's resource name. Each public
 * field of a returned instance is therefore non-null.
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

public final class AsxPartNrlAdditionalToolFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum nrlAdditionalToolOptions;

  @NonNull
  public final TwoOptionQuestionLine nrlRtpSignOffExpertUsed;

  @NonNull
  public final TwoOptionQuestionLine nrlRtpSignOffSupportToolNormalResult;

  @NonNull
  public final RegularTextView tvContinue;

  private AsxPartNrlAdditionalToolFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom,
      @NonNull RadioGroupFromEnum nrlAdditionalToolOptions,
      @NonNull TwoOptionQuestionLine nrlRtpSignOffExpertUsed,
      @NonNull TwoOptionQuestionLine nrlRtpSignOffSupportToolNormalResult,
      @NonNull RegularTextView tvContinue) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.nrlAdditionalToolOptions = nrlAdditionalToolOptions;
    this.nrlRtpSignOffExpertUsed = nrlRtpSignOffExpertUsed;
    this.nrlRtpSignOffSupportToolNormalResult = nrlRtpSignOffSupportToolNormalResult;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartNrlAdditionalToolFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartNrlAdditionalToolFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only influences the root's layout
    // params. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_nrl_additional_tool_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartNrlAdditionalToolFragBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the view that was not found.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and reaching the throw
    // below.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.nrl_additional_tool_options;
      RadioGroupFromEnum nrlAdditionalToolOptions = ViewBindings.findChildViewById(rootView, id);
      if (nrlAdditionalToolOptions == null) {
        break missingId;
      }

      id = R.id.nrl_rtp_sign_off_expert_used;
      TwoOptionQuestionLine nrlRtpSignOffExpertUsed = ViewBindings.findChildViewById(rootView, id);
      if (nrlRtpSignOffExpertUsed == null) {
        break missingId;
      }

      id = R.id.nrl_rtp_sign_off_support_tool_normal_result;
      TwoOptionQuestionLine nrlRtpSignOffSupportToolNormalResult = ViewBindings.findChildViewById(rootView, id);
      if (nrlRtpSignOffSupportToolNormalResult == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new AsxPartNrlAdditionalToolFragBinding((RelativeLayout) rootView, containerBottom,
          nrlAdditionalToolOptions, nrlRtpSignOffExpertUsed, nrlRtpSignOffSupportToolNormalResult,
          tvContinue);
    }
    // Example: with the options group and both question lines present but tv_continue missing, id
    // is R.id.tv_continue and its package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
