/*
 * Declares the eight views of the headguard_bottom_sheet layout as public final fields over the
 * data-binding base class: a SearchView, a NestedScrollView, a RecyclerView, two RegularTextViews
 * and three LinearLayouts. Instances come from the static inflate and bind methods, which hand
 * this layout's id to ViewDataBinding. A subclass such as HeadguardBottomSheetBindingImpl then
 * fills these fields from the views it maps. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let a caller supply its own.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class HeadguardBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final SearchView actionSearch;

  @NonNull
  public final LinearLayout assessmentFragmentContainer;

  @NonNull
  public final NestedScrollView assessmentScrollview;

  @NonNull
  public final LinearLayout bottomSheetDismiss;

  @NonNull
  public final RegularTextView introWelcomeToCsx;

  @NonNull
  public final RegularTextView introWelcomeToCsxDesc;

  @NonNull
  public final RecyclerView listRecylerview;

  @NonNull
  public final LinearLayout memberListView;

  protected HeadguardBottomSheetBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull SearchView actionSearch,
      @NonNull LinearLayout assessmentFragmentContainer,
      @NonNull NestedScrollView assessmentScrollview, @NonNull LinearLayout bottomSheetDismiss,
      @NonNull RegularTextView introWelcomeToCsx, @NonNull RegularTextView introWelcomeToCsxDesc,
      @NonNull RecyclerView listRecylerview, @NonNull LinearLayout memberListView) {
    // localFieldCount is the number of observable fields the subclass tracks;
    // HeadguardBottomSheetBindingImpl passes zero.
    super(bindingComponent, root, localFieldCount);
    this.actionSearch = actionSearch;
    this.assessmentFragmentContainer = assessmentFragmentContainer;
    this.assessmentScrollview = assessmentScrollview;
    this.bottomSheetDismiss = bottomSheetDismiss;
    this.introWelcomeToCsx = introWelcomeToCsx;
    this.introWelcomeToCsxDesc = introWelcomeToCsxDesc;
    this.listRecylerview = listRecylerview;
    this.memberListView = memberListView;
  }

  @NonNull
  public static HeadguardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes to the inflater unchanged, so with a parent and true the root is attached
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadguardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadguardBottomSheetBinding>inflateInternal(inflater, R.layout.headguard_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static HeadguardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadguardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout attributes get no parent to produce
    // params, and the caller must add the root to a container itself.
    return ViewDataBinding.<HeadguardBottomSheetBinding>inflateInternal(inflater, R.layout.headguard_bottom_sheet, null, false, component);
  }

  public static HeadguardBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadguardBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows the
    // result to this type.
    return (HeadguardBottomSheetBinding)bind(component, view, R.layout.headguard_bottom_sheet);
  }
}
