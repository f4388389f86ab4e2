/*
 * Binds the category-1 removal-from-play layout, whose six public fields hold the bottom
 * container, the criteria option group, the no-criteria switch and three text views. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor, so every instance has
 * passed all six null checks. The checks run in declaration order, and the first missing id ends
 * the search with an exception naming it.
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
import nz.co.lorrovik.widget.RegularTextView;

public final class AsxPartRemovalFromPlayCat1CriteriaFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RadioGroupFromEnum removalFromPlayCat1CriteriaCheckBox;

  @NonNull
  public final Switch switchNoCat1Criteria;

  @NonNull
  public final RegularTextView tvClear;

  @NonNull
  public final RegularTextView tvContinue;

  @NonNull
  public final RegularTextView tvTop;

  /**
   * Stores references only and checks nothing itself, relying on bind to have rejected nulls
   * first.
   */
  private AsxPartRemovalFromPlayCat1CriteriaFragBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerBottom,
      @NonNull RadioGroupFromEnum removalFromPlayCat1CriteriaCheckBox,
      @NonNull Switch switchNoCat1Criteria, @NonNull RegularTextView tvClear,
      @NonNull RegularTextView tvContinue, @NonNull RegularTextView tvTop) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.removalFromPlayCat1CriteriaCheckBox = removalFromPlayCat1CriteriaCheckBox;
    this.switchNoCat1Criteria = switchNoCat1Criteria;
    this.tvClear = tvClear;
    this.tvContinue = tvContinue;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartRemovalFromPlayCat1CriteriaFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves placing the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartRemovalFromPlayCat1CriteriaFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root, which bind needs. When
    // attachToParent is set, the root is added to parent afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.asx_part_removal_from_play_cat_1_criteria_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartRemovalFromPlayCat1CriteriaFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report after it,
    // skipping the constructor; the block's last statement returns, so control never falls out of
    // it normally.
    missingId: {
      id = R.id.container_bottom;
      RelativeLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.removal_from_play_cat_1_criteria_check_box;
      RadioGroupFromEnum removalFromPlayCat1CriteriaCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (removalFromPlayCat1CriteriaCheckBox == null) {
        break missingId;
      }

      id = R.id.switchNoCat1Criteria;
      Switch switchNoCat1Criteria = ViewBindings.findChildViewById(rootView, id);
      if (switchNoCat1Criteria == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      RegularTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      RegularTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_top;
      RegularTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because three neighbours share
      // the type RegularTextView and a swap among them would still compile.
      return new AsxPartRemovalFromPlayCat1CriteriaFragBinding((RelativeLayout) rootView,
          containerBottom, removalFromPlayCat1CriteriaCheckBox, switchNoCat1Criteria, tvClear,
          tvContinue, tvTop);
    }
    // Only the first failure is named. If both switchNoCat1Criteria and tv_top are missing, the
    // switch is looked up first and the block is left there, so the message names
    // switchNoCat1Criteria and tv_top is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
