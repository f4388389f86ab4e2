/*
 * Gives typed access to the views of the tandem gait balance layout, whose root is a LinearLayout.
 * inflate builds the tree and passes it to bind, which looks each view up by id and wraps the
 * included bottom container in its own binding. Only then does bind call the private constructor,
 * and the first id not found ends bind with an exception naming it. Unlike the balance stance
 * binding, questionContainer here is a looked-up child rather than the root.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;
import nz.co.lorrovik.widget.TwoOptionQuestionLine;

public final class AsxPartBalanceTandemGaitFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of the included bottom container layout rather than a view; its continue text is
   * reached as containerBottom.tvContinue.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final GridLayout content;

  @NonNull
  public final LinearLayout errorsContainer;

  @NonNull
  public final LinearLayout highlightedQuestionContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final TwoOptionQuestionLine tandemGaitQuestion;

  @NonNull
  public final RegularTextView tvCurrentQ;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final LinearLayout xxxx;

  /**
   * Private, so instances come only from bind, after every view lookup there has succeeded.
   */
  private AsxPartBalanceTandemGaitFragBinding(@NonNull LinearLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull GridLayout content,
      @NonNull LinearLayout errorsContainer, @NonNull LinearLayout highlightedQuestionContainer,
      @NonNull LinearLayout questionContainer, @NonNull TwoOptionQuestionLine tandemGaitQuestion,
      @NonNull RegularTextView tvCurrentQ, @NonNull RegularTextView tvQuestion,
      @NonNull LinearLayout xxxx) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.content = content;
    this.errorsContainer = errorsContainer;
    this.highlightedQuestionContainer = highlightedQuestionContainer;
    this.questionContainer = questionContainer;
    this.tandemGaitQuestion = tandemGaitQuestion;
    this.tvCurrentQ = tvCurrentQ;
    this.tvQuestion = tvQuestion;
    this.xxxx = xxxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartBalanceTandemGaitFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartBalanceTandemGaitFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but not attached; addView then attaches it,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_balance_tandem_gait_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartBalanceTandemGaitFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before searching, so after a break id is the view that was missing; a full
    // pass returns from inside the block.
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The included view is bound by the bottom container layout's own binding, so it must have
      // been inflated from that layout.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.content;
      GridLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errors_container;
      LinearLayout errorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorsContainer == null) {
        break missingId;
      }

      id = R.id.highlighted_question_container;
      LinearLayout highlightedQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (highlightedQuestionContainer == null) {
        break missingId;
      }

      id = R.id.question_container;
      // Searched for by id among the root's descendants, so the layout must have a child carrying
      // question_container.
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.tandem_gait_question;
      TwoOptionQuestionLine tandemGaitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tandemGaitQuestion == null) {
        break missingId;
      }

      id = R.id.tv_current_q;
      RegularTextView tvCurrentQ = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQ == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.xxxx;
      LinearLayout xxxx = ViewBindings.findChildViewById(rootView, id);
      if (xxxx == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another root type throws
      // ClassCastException.
      return new AsxPartBalanceTandemGaitFragBinding((LinearLayout) rootView,
          binding_containerBottom, content, errorsContainer, highlightedQuestionContainer,
          questionContainer, tandemGaitQuestion, tvCurrentQ, tvQuestion, xxxx);
    }
    // A missing xxxx, for example, is reported with a resource name ending in :id/xxxx inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
