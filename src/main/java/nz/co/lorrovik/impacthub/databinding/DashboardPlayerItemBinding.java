/*
 * Abstract binding for one player row, exposing the avatar, name, three status labels and the more
 * button as final fields that a subclass fills through the constructor. The inflate overloads vary
 * parent, attachment and component, and all of them end in inflateInternal with the player item
 * layout. bind casts the binding already attached to a view from that layout.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.AvatarView;
import nz.co.lorrovik.widget.RegularTextView;

/**
 * Binding for one row of the dashboard player list: avatar, name, status labels and the more
 * menu button.
 */
public abstract class DashboardPlayerItemBinding extends ViewDataBinding {
  /**
   * The more button is a plain ImageView.
   */
  @NonNull
  public final ImageView more;

  /**
   * AvatarView is a widget class from the widget package.
   */
  @NonNull
  public final AvatarView playerAvatar;

  @NonNull
  public final RegularTextView tvBaselineIncomplete;

  /**
   * Each status label is a separate view; this binding does not show or hide any of them.
   */
  @NonNull
  public final RegularTextView tvOutOfPlay;

  @NonNull
  public final RegularTextView tvPlayerName;

  @NonNull
  public final RegularTextView tvRtpStage;

  protected DashboardPlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView more, AvatarView playerAvatar, RegularTextView tvBaselineIncomplete,
      RegularTextView tvOutOfPlay, RegularTextView tvPlayerName, RegularTextView tvRtpStage) {
    // The field count sizes ViewDataBinding's observer storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.playerAvatar = playerAvatar;
    this.tvBaselineIncomplete = tvBaselineIncomplete;
    this.tvOutOfPlay = tvOutOfPlay;
    this.tvPlayerName = tvPlayerName;
    this.tvRtpStage = tvRtpStage;
  }

  @NonNull
  public static DashboardPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false with a parent gives layout parameters from the parent without adding the row
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call with the player item layout.
    return ViewDataBinding.<DashboardPlayerItemBinding>inflateInternal(inflater, R.layout.dashboard_player_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout parameters are not resolved against any container.
    return ViewDataBinding.<DashboardPlayerItemBinding>inflateInternal(inflater, R.layout.dashboard_player_item, null, false, component);
  }

  public static DashboardPlayerItemBinding bind(@NonNull View view) {
    // The default component is used so that callers can omit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardPlayerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the player item layout.
    return (DashboardPlayerItemBinding)bind(component, view, R.layout.dashboard_player_item);
  }
}
