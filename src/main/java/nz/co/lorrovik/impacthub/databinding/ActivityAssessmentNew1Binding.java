/*
 * Binds the activity_assessment_new1 layout, whose RelativeLayout root holds two included toolbars
 * and a ViewPager2. inflate creates the view tree and passes the root to bind. bind resolves the
 * children in order, wraps each toolbar view in its own binding class, and throws a
 * NullPointerException naming the first id it cannot find. The root is exposed both through
 * getRoot() and as assessmentActivityMain.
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
import androidx.viewpager2.widget.ViewPager2;

import nz.co.lorrovik.impacthub.R;

public final class ActivityAssessmentNew1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the root without any lookup.
   */
  @NonNull
  public final RelativeLayout assessmentActivityMain;

  @NonNull
  public final ToolbarWithTitleCancelBinding toolbar;

  @NonNull
  public final ToolbarWithTitleBinding toolbarBelow;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAssessmentNew1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout assessmentActivityMain, @NonNull ToolbarWithTitleCancelBinding toolbar,
      @NonNull ToolbarWithTitleBinding toolbarBelow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.assessmentActivityMain = assessmentActivityMain;
    this.toolbar = toolbar;
    this.toolbarBelow = toolbarBelow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_assessment_new1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentNew1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done, because this field is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException here instead of reaching the missing-id message.
      RelativeLayout assessmentActivityMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include under R.id.toolbar is wrapped as ToolbarWithTitleCancelBinding, while the one
      // under toolbar_below uses ToolbarWithTitleBinding.
      ToolbarWithTitleCancelBinding binding_toolbar = ToolbarWithTitleCancelBinding.bind(toolbar);

      id = R.id.toolbar_below;
      View toolbarBelow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBelow == null) {
        break missingId;
      }
      ToolbarWithTitleBinding binding_toolbarBelow = ToolbarWithTitleBinding.bind(toolbarBelow);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAssessmentNew1Binding((RelativeLayout) rootView, assessmentActivityMain,
          binding_toolbar, binding_toolbarBelow, viewPager);
    }
    // With both toolbars present but viewPager missing, id holds R.id.viewPager and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
