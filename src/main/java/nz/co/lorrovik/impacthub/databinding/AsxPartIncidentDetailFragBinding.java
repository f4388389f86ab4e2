/*
 * Gives typed access to the incident detail screen: a ViewPager, the TabLayout above it, and a
 * nested binding for the shared bottom container. inflate builds the tree from the layout and
 * passes its root to bind. bind resolves the three children in order and throws on the first
 * missing one, reporting that id by name.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nz.co.lorrovik.impacthub.R;

public final class AsxPartIncidentDetailFragBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsxPartBottomContainerBinding containerBottom;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  private AsxPartIncidentDetailFragBinding(@NonNull RelativeLayout rootView,
      @NonNull AsxPartBottomContainerBinding containerBottom, @NonNull ViewPager pager,
      @NonNull TabLayout slidingTabs) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsxPartIncidentDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsxPartIncidentDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent;
    // the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.asx_part_incident_detail_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsxPartIncidentDetailFragBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.container_bottom;
      View containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }
      // The bottom container is wrapped in its own binding, so its children are reached through
      // containerBottom rather than through fields on this class.
      AsxPartBottomContainerBinding binding_containerBottom = AsxPartBottomContainerBinding.bind(containerBottom);

      id = R.id.pager;
      // If this lookup fails, the nested bottom binding already created above is dropped and the
      // exception reports pager.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws after every
      // child was found.
      return new AsxPartIncidentDetailFragBinding((RelativeLayout) rootView,
          binding_containerBottom, pager, slidingTabs);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
