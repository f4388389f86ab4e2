/*
 * Gives typed access to the two views of the fragment_group_owned_groups_slide_page layout: the
 * root ScrollView as content, and the owned groups RecyclerView. The static inflate and bind
 * methods never construct this type themselves. Instead they pass the layout id to the data
 * binding library, which creates the concrete subclass and fills the fields through the protected
 * constructor. Overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. As a result, every path ends in inflateInternal or the
 * library's bind.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.lorrovik.impacthub.R;

public abstract class FragmentGroupOwnedGroupsSlidePageBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView content;

  @NonNull
  public final RecyclerView ownedGroupsRecyclerView;

  /**
   * Only the concrete subclass calls this, with views the library has already found. The fields
   * are final, so each binding stays tied to the views it was created with.
   */
  protected FragmentGroupOwnedGroupsSlidePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView content, RecyclerView ownedGroupsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ownedGroupsRecyclerView = ownedGroupsRecyclerView;
  }

  @NonNull
  public static FragmentGroupOwnedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupOwnedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupOwnedGroupsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_owned_groups_slide_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupOwnedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupOwnedGroupsSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from a parent and
    // is not attached anywhere, so the caller must add it.
    return ViewDataBinding.<FragmentGroupOwnedGroupsSlidePageBinding>inflateInternal(inflater, R.layout.fragment_group_owned_groups_slide_page, null, false, component);
  }

  public static FragmentGroupOwnedGroupsSlidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupOwnedGroupsSlidePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupOwnedGroupsSlidePageBinding)bind(component, view, R.layout.fragment_group_owned_groups_slide_page);
  }
}
