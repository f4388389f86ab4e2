/*
 * Gives typed access to the views of the balance stance layout, whose root is a LinearLayout.
 * inflate builds the tree and hands it to bind, which looks up each child by id in a fixed order
 * and wraps the included bottom container in its own binding. Only after all of that does bind
 * call the private constructor, so no instance is built unless every lookup succeeded. The first
 * failed lookup ends bind with an exception naming that id.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartBalanceStanceFragBinding implements ViewBinding {
  /**
   * The view the layout was inflated into, returned by getRoot; questionContainer refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView balanceStanceIllustration;

  @NonNull
  public final LinearLayout containerBottom;

  /**
   * A binding for the included bottom container layout rather than a plain view, so its children
   * are reached through its own fields.
   */
  @NonNull
  public final AsxPartBottomContainerBinding containerBottomContinue;

  @NonNull
  public final RelativeLayout containerTypes;

  @NonNull
  public final LinearLayout errorsContainer;

  @NonNull
  public final LinearLayout highlightedQuestionContainer;

  @NonNull
  public final CardView illustration;

  @NonNull
  public final LinearLayout pauseResetContainer;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RegularTextView tvBaseline;

  @NonNull
  public final RegularTextView tvChange;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvCurrent;

  @NonNull
  public final RegularTextView tvCurrentQ;

  @NonNull
  public final RegularTextView tvNegative;

  @NonNull
  public final RegularTextView tvNumOfErrors;

  @NonNull
  public final RegularTextView tvPause;

  @NonNull
  public final RegularTextView tvPoint;

  @NonNull
  public final RegularTextView tvPostive;

  @NonNull
  public final RegularTextView tvQuestion;

  @NonNull
  public final RegularTextView tvReset;

  @NonNull
  public final RegularTextView tvStartTimer;

  @NonNull
  public final RegularTextView tvTimer;

  @NonNull
  public final RegularTextView tvTimerControls;

  /**
   * Private, so bind is the only caller and each view passed here has already passed its null
   * check.
   */
  private AsxPartBalanceStanceFragBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView balanceStanceIllustration, @NonNull LinearLayout containerBottom,
      @NonNull AsxPartBottomContainerBinding containerBottomContinue,
      @NonNull RelativeLayout containerTypes, @NonNull LinearLayout errorsContainer,
      @NonNull LinearLayout highlightedQuestionContainer, @NonNull CardView illustration,
      @NonNull LinearLayout pauseResetContainer, @NonNull LinearLayout questionContainer,
      @NonNull RegularTextView tvBaseline, @NonNull RegularTextView tvChange,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvCurrent,
      @NonNull RegularTextView tvCurrentQ, @NonNull RegularTextView tvNegative,
      @NonNull RegularTextView tvNumOfErrors, @NonNull RegularTextView tvPause,
      @NonNull RegularTextView tvPoint, @NonNull RegularTextView tvPostive,
      @NonNull RegularTextView tvQuestion, @NonNull RegularTextView tvReset,
      @NonNull RegularTextView tvStartTimer, @NonNull RegularTextView tvTimer,
      @NonNull RegularTextView tvTimerControls) {
    this.rootView = rootView;
    this.balanceStanceIllustration = balanceStanceIllustration;
    this.containerBottom = containerBottom;
    this.containerBottomContinue = containerBottomContinue;
    this.containerTypes = containerTypes;
    this.errorsContainer = errorsContainer;
    this.highlightedQuestionContainer = highlightedQuestionContainer;
    this.illustration = illustration;
    this.pauseResetContainer = pauseResetContainer;
    this.questionContainer = questionContainer;
    this.tvBaseline = tvBaseline;
    this.tvChange = tvChange;
    this.tvContinue = tvContinue;
    this.tvCurrent = tvCurrent;
    this.tvCurrentQ = tvCurrentQ;
    this.tvNegative = tvNegative;
    this.tvNumOfErrors = tvNumOfErrors;
    this.tvPause = tvPause;
    this.tvPoint = tvPoint;
    this.tvPostive = tvPostive;
    this.tvQuestion = tvQuestion;
    this.tvReset = tvReset;
    this.tvStartTimer = tvStartTimer;
    this.tvTimer = tvTimer;
    this.tvTimerControls = tvTimerControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartBalanceStanceFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartBalanceStanceFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params fit that parent, but never attached by the
    // inflater; attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_balance_stance_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AsxPartBalanceStanceFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every step assigns id before its lookup, so after a break id names exactly the view that was
    // not found; on success the block returns, and the code after it runs only on failure.
    missingId: {
      id = R.id.balance_stance_illustration;
      // findChildViewById searches the descendants of rootView, so a view nested at any depth
      // under the root is found.
      ImageView balanceStanceIllustration = ViewBindings.findChildViewById(rootView, id);
      if (balanceStanceIllustration == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_bottom_continue;
      // Fetched as a plain View since its fields live in the included layout's binding, which is
      // built on the next line.
      View containerBottomContinue = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomContinue == null) {
        break missingId;
      }
      // Goes through the data binding library keyed on the asx_part_bottom_container layout, so
      // the included view must come from that layout for the cast inside bind to hold.
      AsxPartBottomContainerBinding binding_containerBottomContinue = AsxPartBottomContainerBinding.bind(containerBottomContinue);

      id = R.id.container_types;
      RelativeLayout containerTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerTypes == null) {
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

      id = R.id.illustration;
      CardView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.pause_reset_container;
      LinearLayout pauseResetContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseResetContainer == null) {
        break missingId;
      }

      // Taken as the root itself rather than looked up by id, so it needs no null check and never
      // takes the missing-id path.
      LinearLayout questionContainer = (LinearLayout) rootView;

      id = R.id.tv_baseline;
      RegularTextView tvBaseline = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseline == null) {
        break missingId;
      }

      id = R.id.tv_change;
      RegularTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_current;
      RegularTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_q;
      RegularTextView tvCurrentQ = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQ == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      RegularTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_num_of_errors;
      RegularTextView tvNumOfErrors = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfErrors == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      RegularTextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RegularTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_postive;
      RegularTextView tvPostive = ViewBindings.findChildViewById(rootView, id);
      if (tvPostive == null) {
        break missingId;
      }

      id = R.id.tv_question;
      RegularTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      RegularTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_start_timer;
      RegularTextView tvStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      RegularTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer_controls;
      RegularTextView tvTimerControls = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerControls == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; any other root
      // type throws ClassCastException here.
      return new AsxPartBalanceStanceFragBinding((LinearLayout) rootView,
          balanceStanceIllustration, containerBottom, binding_containerBottomContinue,
          containerTypes, errorsContainer, highlightedQuestionContainer, illustration,
          pauseResetContainer, questionContainer, tvBaseline, tvChange, tvContinue, tvCurrent, tvCurrentQ,
          tvNegative, tvNumOfErrors, tvPause, tvPoint, tvPostive, tvQuestion, tvReset, tvStartTimer,
          tvTimer, tvTimerControls);
    }
    // getResourceName gives the package:type/name form, so a missing tv_timer is reported with a
    // name ending in :id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a missing view fails when the screen
    // binds rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
