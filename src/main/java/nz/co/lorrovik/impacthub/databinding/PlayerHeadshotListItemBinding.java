/*
 * Exposes typed handles to the five named views of a player headshot list item, plus static
 * factories for that layout. Each inflate overload reaches inflateInternal with
 * R.layout.player_headshot_list_item. Each bind overload reaches the library bind call with the
 * same resource. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * root view is not among the fields, so callers reach it through the base class.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import nz.co.lorrovik.impacthub.R;

public abstract class PlayerHeadshotListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activeStatusIndicatorLine;

  /**
   * A CircleImageView from the hdodenhof library, distinct from the plain ImageView held in
   * headshotImage1.
   */
  @NonNull
  public final CircleImageView headshotImage;

  @NonNull
  public final ImageView headshotImage1;

  @NonNull
  public final TextView playerHeadshotName;

  @NonNull
  public final TextView playerHeadshotPosition;

  /**
   * The view arguments are matched by position, so a subclass must pass its casted slots in
   * exactly this order.
   */
  protected PlayerHeadshotListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activeStatusIndicatorLine, CircleImageView headshotImage,
      ImageView headshotImage1, TextView playerHeadshotName, TextView playerHeadshotPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeStatusIndicatorLine = activeStatusIndicatorLine;
    this.headshotImage = headshotImage;
    this.headshotImage1 = headshotImage1;
    this.playerHeadshotName = playerHeadshotName;
    this.playerHeadshotPosition = playerHeadshotPosition;
  }

  /**
   * attachToRoot true adds the item to root; false uses root only for layout parameters.
   */
  @Deprecated
  public static PlayerHeadshotListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PlayerHeadshotListItemBinding>inflateInternal(inflater, R.layout.player_headshot_list_item, root, attachToRoot, component);
  }

  @Deprecated
  public static PlayerHeadshotListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<PlayerHeadshotListItemBinding>inflateInternal(inflater, R.layout.player_headshot_list_item, null, false, component);
  }

  public static PlayerHeadshotListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PlayerHeadshotListItemBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerHeadshotListItemBinding bind(View view, Object component) {
    // The view must be the root of player_headshot_list_item for the cast to this type to hold.
    return (PlayerHeadshotListItemBinding)bind(component, view, R.layout.player_headshot_list_item);
  }

  public static PlayerHeadshotListItemBinding bind(View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
