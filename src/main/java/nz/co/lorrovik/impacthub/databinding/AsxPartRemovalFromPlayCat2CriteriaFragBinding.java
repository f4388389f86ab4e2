/*
 * Binds the category-2 removal-from-play layout. Besides the option group, no-criteria switch and
 * action text views, it carries two RelativeLayout comment sections and two RegularEditText note
 * fields. Callers get a binding either by inflating the layout or by passing an existing root to
 * bind, and both paths run the same eleven lookups in a fixed order. A binding exists only when
 * all eleven views were found, so each public field is non-null for the binding's life and refers
 * to a view inside getRoot's hierarchy.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RadioGroupFromEnum;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartRemovalFromPlayCat2CriteriaFragBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; getRoot returns it unchanged and the other eleven fields are
   * descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  /**
   * Looked up as a RelativeLayout. If the layout gives this id to a different view type, the
   * assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final RelativeLayout otherCommentsLayout;

  @NonNull
  public final RadioGroupFromEnum removalFromPlayCat2CriteriaCheckBox;

  @NonNull
  public final RelativeLayout spotterInputDocCommentsLayout;

  @NonNull
  public final Switch switchNoCat2Criteria;

  @NonNull
  public final RegularTextView tvClear;

  @NonNull
  public final RegularTextView tvComments;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularEditText tvNotes;

  @NonNull
  public final RegularEditText tvOtherNotes;

  @NonNull
  public final RegularTextView tvTop;

  /**
   * Takes the root first, then one view per lookup in the same order bind uses. It performs no
   * checks of its own, so it must only be reached from bind.
   */
  private AsxPartRemovalFromPlayCat2CriteriaFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom, @NonNull RelativeLayout otherCommentsLayout,
      @NonNull RadioGroupFromEnum removalFromPlayCat2CriteriaCheckBox,
      @NonNull RelativeLayout spotterInputDocCommentsLayout, @NonNull Switch switchNoCat2Criteria,
      @NonNull RegularTextView tvClear, @NonNull RegularTextView tvComments,
      @NonNull RegularTextView tvContinue, @NonNull RegularEditText tvNotes,
      @NonNull RegularEditText tvOtherNotes, @NonNull RegularTextView tvTop) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.otherCommentsLayout = otherCommentsLayout;
    this.removalFromPlayCat2CriteriaCheckBox = removalFromPlayCat2CriteriaCheckBox;
    this.spotterInputDocCommentsLayout = spotterInputDocCommentsLayout;
    this.switchNoCat2Criteria = switchNoCat2Criteria;
    this.tvClear = tvClear;
    this.tvComments = tvComments;
    this.tvContinue = tvContinue;
    this.tvNotes = tvNotes;
    this.tvOtherNotes = tvOtherNotes;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRemovalFromPlayCat2CriteriaFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRemovalFromPlayCat2CriteriaFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout root and
    // can be cast in bind. The parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.asx_part_removal_from_play_cat_2_criteria_frag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRemovalFromPlayCat2CriteriaFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the exception below, so the constructor runs
    // only after all eleven views were found.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.other_comments_layout;
      RelativeLayout otherCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentsLayout == null) {
        break missingId;
      }

      id = R.id.removal_from_play_cat_2_criteria_check_box;
      RadioGroupFromEnum removalFromPlayCat2CriteriaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (removalFromPlayCat2CriteriaCheckBox == null) {
        break missingId;
      }

      id = R.id.spotter_input_doc_comments_layout;
      RelativeLayout spotterInputDocCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotterInputDocCommentsLayout == null) {
        break missingId;
      }

      id = R.id.switchNoCat2Criteria;
      Switch switchNoCat2Criteria = ViewBindings.findChildViewById(rootView, id);
      if (switchNoCat2Criteria == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RegularTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      RegularTextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      RegularEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_other_notes;
      RegularEditText tvOtherNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNotes == null) {
        break missingId;
      }

      id = R.id.tv_top;
      RegularTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The order here must match the constructor exactly. Several arguments share a type, such as
      // the three RelativeLayouts and the two RegularEditTexts, and a swap among them would
      // compile but bind fields to the wrong views.
      return new AsxPartRemovalFromPlayCat2CriteriaFragBinding((RelativeLayout) rootView,
          containerBottom, otherCommentsLayout, removalFromPlayCat2CriteriaCheckBox,
          spotterInputDocCommentsLayout, switchNoCat2Criteria, tvClear, tvComments, tvContinue,
          tvNotes, tvOtherNotes, tvTop);
    }
    // id still names the lookup that failed. For example, a root missing tv_notes passes the first
    // eight checks, so the message names R.id.tv_notes and the remaining two ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
