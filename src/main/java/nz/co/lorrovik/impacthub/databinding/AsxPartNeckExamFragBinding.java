/*
 * Holds typed references to the views of the asx_part_neck_exam_frag layout, so callers reach them
 * without repeated lookups. An instance comes either from one of the inflate overloads, which both
 * end in bind, or from calling bind on a view already inflated from that layout. bind resolves
 * every field up front and throws at once if any required view is absent, so each public field of
 * a returned instance is non-null. containerBottom is itself a binding, built from the bottom
 * container view found in the layout.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartNeckExamFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TwoOptionQuestionLine assessmentNeckQue1;

  @NonNull
  public final TwoOptionQuestionLine assessmentNeckQue2;

  @NonNull
  public final TwoOptionQuestionLine assessmentNeckQue3;

  @NonNull
  public final TwoOptionQuestionLine assessmentNeckQue4;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final GridLayout content;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularEditText tvCommentsContent;

  private AsxPartNeckExamFragBinding(@NonNull RelativeLayout rootView,
      @NonNull TwoOptionQuestionLine assessmentNeckQue1,
      @NonNull TwoOptionQuestionLine assessmentNeckQue2,
      @NonNull TwoOptionQuestionLine assessmentNeckQue3,
      @NonNull TwoOptionQuestionLine assessmentNeckQue4,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull GridLayout content,
      @NonNull LinearLayout questionContainer, @NonNull RegularTextView tvComments,
      @NonNull RegularEditText tvCommentsContent) {
    this.rootView = rootView;
    this.assessmentNeckQue1 = assessmentNeckQue1;
    this.assessmentNeckQue2 = assessmentNeckQue2;
    this.assessmentNeckQue3 = assessmentNeckQue3;
    this.assessmentNeckQue4 = assessmentNeckQue4;
    this.containerBottom = containerBottom;
    this.content = content;
    this.questionContainer = questionContainer;
    this.tvComments = tvComments;
    this.tvCommentsContent = tvCommentsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartNeckExamFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartNeckExamFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is always
    // done separately below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.asx_part_neck_exam_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartNeckExamFragBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each lookup breaks out of this block on its first null result, which skips the constructor
    // and falls through to the exception below.
    missingId: {
      id = R.id.assessment_neck_que_1;
      TwoOptionQuestionLine assessmentNeckQue1 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNeckQue1 == null) {
        break missingId;
      }

      id = R.id.assessment_neck_que_2;
      TwoOptionQuestionLine assessmentNeckQue2 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNeckQue2 == null) {
        break missingId;
      }

      id = R.id.assessment_neck_que_3;
      TwoOptionQuestionLine assessmentNeckQue3 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNeckQue3 == null) {
        break missingId;
      }

      id = R.id.assessment_neck_que_4;
      TwoOptionQuestionLine assessmentNeckQue4 = ViewBindings.findChildViewById(rootView, id);
      if (assessmentNeckQue4 == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The found view is handed to AsxPartBottomContainerBinding.bind to resolve the container's
      // inner views; that runs before content is looked up.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.content;
      GridLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.question_container;
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_comments_content;
      RegularEditText tvCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new AsxPartNeckExamFragBinding((RelativeLayout) rootView, assessmentNeckQue1,
          assessmentNeckQue2, assessmentNeckQue3, assessmentNeckQue4, binding_containerBottom,
          content, questionContainer, tvComments, tvCommentsContent);
    }
    // Example: if all four questions are found but container_bottom is not, id still holds
    // R.id.container_bottom, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
