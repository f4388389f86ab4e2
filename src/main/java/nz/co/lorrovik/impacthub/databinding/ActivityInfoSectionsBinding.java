/*
 * Exposes typed handles for the activity_info_sections layout, along with static inflate and bind
 * factories that go through ViewDataBinding. The handles are an image view, an app bar, and two
 * views typed only as View. Each handle is final and set once, when the binding is built.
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

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityInfoSectionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final AppBarLayout layoutToolbar;

  /**
   * linetop and toolbar are declared as plain View, so code that needs a specific widget API must
   * cast them.
   */
  @NonNull
  public final View linetop;

  @NonNull
  public final View toolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views are
   * stored as given, in the same order as the fields.
   */
  protected ActivityInfoSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgView, AppBarLayout layoutToolbar, View linetop, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.layoutToolbar = layoutToolbar;
    this.linetop = linetop;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityInfoSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root, or whether root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityInfoSectionsBinding>inflateInternal(inflater, nz.co.lorrovik.impacthub.R.layout.activity_info_sections, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoSectionsBinding>inflateInternal(inflater, nz.co.lorrovik.impacthub.R.layout.activity_info_sections, null, false, component);
  }

  public static ActivityInfoSectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoSectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view that is the root of activity_info_sections, because the result is cast
    // to this type.
    return (ActivityInfoSectionsBinding)bind(component, view, nz.co.lorrovik.impacthub.R.layout.activity_info_sections);
  }
}
