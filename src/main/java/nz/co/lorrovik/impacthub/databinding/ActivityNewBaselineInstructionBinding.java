/*
 * Binds the baseline instruction screen, whose main content is three card views plus a header, an
 * included toolbar and two text views. Both inflate overloads route to bind, which looks up every
 * required child by ID. The first lookup that returns null ends the search, and bind throws with
 * that ID's resource name. No binding object is created unless every view is present.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ActivityNewBaselineInstructionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createEventContainer;

  @NonNull
  public final CardView fullBaselineCard;

  @NonNull
  public final CardView redoModesCard;

  /**
   * Holds the included toolbar's own binding, not a View, so the toolbar's inner views stay typed.
   */
  @NonNull
  public final ToolbarWithTitleCancelBinding toolbar;

  @NonNull
  public final RegularTextView tvCreateEvent;

  @NonNull
  public final RegularTextView tvTitleStage;

  @NonNull
  public final CardView updateBaselineCard;

  private ActivityNewBaselineInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createEventContainer, @NonNull CardView fullBaselineCard,
      @NonNull CardView redoModesCard, @NonNull ToolbarWithTitleCancelBinding toolbar,
      @NonNull RegularTextView tvCreateEvent, @NonNull RegularTextView tvTitleStage,
      @NonNull CardView updateBaselineCard) {
    this.rootView = rootView;
    this.createEventContainer = createEventContainer;
    this.fullBaselineCard = fullBaselineCard;
    this.redoModesCard = redoModesCard;
    this.toolbar = toolbar;
    this.tvCreateEvent = tvCreateEvent;
    this.tvTitleStage = tvTitleStage;
    this.updateBaselineCard = updateBaselineCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBaselineInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBaselineInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the inflated
    // layout root.
    View root = inflater.inflate(R.layout.activity_new_baseline_instruction, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBaselineInstructionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is exited early it names the view that was not
    // found.
    int id;
    // Each null check breaks out of this block to the exception code below. Normal completion
    // returns a fully populated binding.
    missingId: {
      id = R.id.create_event_container;
      RelativeLayout createEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (createEventContainer == null) {
        break missingId;
      }

      id = R.id.full_baseline_card;
      CardView fullBaselineCard = ViewBindings.findChildViewById(rootView, id);
      if (fullBaselineCard == null) {
        break missingId;
      }

      id = R.id.redo_modes_card;
      CardView redoModesCard = ViewBindings.findChildViewById(rootView, id);
      if (redoModesCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include tag's root is found as a generic View and then wrapped in
      // ToolbarWithTitleCancelBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any missing view inside the toolbar layout makes this call throw, so the later lookups for
      // tv_create_event onward are not reached.
      ToolbarWithTitleCancelBinding binding_toolbar = ToolbarWithTitleCancelBinding.bind(toolbar);

      id = R.id.tv_create_event;
      RegularTextView tvCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEvent == null) {
        break missingId;
      }

      id = R.id.tv_title_stage;
      RegularTextView tvTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStage == null) {
        break missingId;
      }

      id = R.id.update_baseline_card;
      CardView updateBaselineCard = ViewBindings.findChildViewById(rootView, id);
      if (updateBaselineCard == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new ActivityNewBaselineInstructionBinding((LinearLayout) rootView,
          createEventContainer, fullBaselineCard, redoModesCard, binding_toolbar, tvCreateEvent,
          tvTitleStage, updateBaselineCard);
    }
    // The resource name is in package:type/entry form, so the message says which view ID was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
