/*
 * Wraps the tool_bar_live layout, whose only bound view is its root Toolbar, so rootView and
 * liveToolBar always refer to the same object. inflate inflates detached, adds the root to the
 * parent when asked, then passes it to bind.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import nz.co.lorrovik.impacthub.R;

public final class ToolBarLiveBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar liveToolBar;

  private ToolBarLiveBinding(@NonNull Toolbar rootView, @NonNull Toolbar liveToolBar) {
    this.rootView = rootView;
    this.liveToolBar = liveToolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching happens below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tool_bar_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarLiveBinding bind(@NonNull View rootView) {
    // The explicit check keeps the failure a NullPointerException naming rootView, even when a
    // caller ignores the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here; the cast throws ClassCastException if the root is not a
    // Toolbar.
    Toolbar liveToolBar = (Toolbar) rootView;
    return new ToolBarLiveBinding((Toolbar) rootView, liveToolBar);
  }
}
