/*
 * Exposes the five views of a slide page item layout as final public fields: two relative layouts,
 * a linear layout, an image and one text view. Static factories either inflate
 * fragment_group_linked_teams_slide_page_item through ViewDataBinding.inflateInternal or wrap an
 * existing view through ViewDataBinding.bind. The short overloads pass DataBindingUtil's default
 * component on to the longer ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class FragmentGroupLinkedTeamsSlidePageItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerMember;

  @NonNull
  public final LinearLayout containerName;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final RegularTextView tvTeamName;

  /**
   * Subclasses pass the views in this order. containerMember and contentContainer share a type, so
   * swapping them would compile but store each in the other's field.
   */
  protected FragmentGroupLinkedTeamsSlidePageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerMember, LinearLayout containerName,
      RelativeLayout contentContainer, ImageView imgMember, RegularTextView tvTeamName) {
    // The local field count goes to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMember = containerMember;
    this.containerName = containerName;
    this.contentContainer = contentContainer;
    this.imgMember = imgMember;
    this.tvTeamName = tvTeamName;
  }

  @NonNull
  public static FragmentGroupLinkedTeamsSlidePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkedTeamsSlidePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the inflated view
    // is also added to it.
    return ViewDataBinding.<FragmentGroupLinkedTeamsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_linked_teams_slide_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupLinkedTeamsSlidePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupLinkedTeamsSlidePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent and left detached.
    return ViewDataBinding.<FragmentGroupLinkedTeamsSlidePageItemBinding>inflateInternal(inflater, R.layout.fragment_group_linked_teams_slide_page_item, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout.
   */
  public static FragmentGroupLinkedTeamsSlidePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupLinkedTeamsSlidePageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library resolves the binding class from the layout id, so only a view inflated from
    // fragment_group_linked_teams_slide_page_item passes this cast.
    return (FragmentGroupLinkedTeamsSlidePageItemBinding)bind(component, view, R.layout.fragment_group_linked_teams_slide_page_item);
  }
}
