/*
 * Holds typed references to the bottom container layout's two views, a RelativeLayout and a
 * continue text view, set once in the constructor. The inflate overloads build that layout through
 * the data binding library, and bind wraps a view already built from it. The balance stance and
 * tandem gait bindings call bind on their included container view. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public abstract class AsxPartBottomContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerBottom;

  @NonNull
  public final RegularTextView tvContinue;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; subclasses supply it along with the
   * two views they located.
   */
  protected AsxPartBottomContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerBottom, RegularTextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static AsxPartBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.asx_part_bottom_container, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AsxPartBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates asx_part_bottom_container through the library, which returns the binding class for
    // that layout; attachToRoot true adds the tree to root.
    return ViewDataBinding.<AsxPartBottomContainerBinding>inflateInternal(inflater, R.layout.asx_part_bottom_container, root, attachToRoot, component);
  }

  @NonNull
  public static AsxPartBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.asx_part_bottom_container, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AsxPartBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root in a
    // view tree.
    return ViewDataBinding.<AsxPartBottomContainerBinding>inflateInternal(inflater, R.layout.asx_part_bottom_container, null, false, component);
  }

  public static AsxPartBottomContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AsxPartBottomContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding by layout id; the cast holds only for a view inflated from
    // asx_part_bottom_container.
    return (AsxPartBottomContainerBinding)bind(component, view, R.layout.asx_part_bottom_container);
  }
}
