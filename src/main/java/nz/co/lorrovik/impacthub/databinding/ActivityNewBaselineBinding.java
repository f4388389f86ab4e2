/*
 * Binds the baseline creation screen's layout by finding each required child view by ID and
 * keeping it in a public final field. Both inflate overloads end in bind. bind checks the views in
 * a fixed order and stops at the first one it cannot find, then throws a NullPointerException that
 * names that ID. The included toolbar is wrapped in its own ToolbarWithTitleCancelBinding rather
 * than stored as a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularTextView;

public final class ActivityNewBaselineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout createEventContainer;

  @NonNull
  public final RegularTextView eventSelectPlayer;

  @NonNull
  public final RelativeLayout eventSelectPlayerContainer;

  @NonNull
  public final RegularTextView eventSelectTeam;

  @NonNull
  public final RelativeLayout eventSelectTeamContainer;

  @NonNull
  public final ImageView eventSelectTeamNarrow;

  /**
   * A nested binding for the included toolbar layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarWithTitleCancelBinding toolbar;

  @NonNull
  public final RegularTextView tvCreateEvent;

  @NonNull
  public final RegularTextView tvTitleStage;

  private ActivityNewBaselineBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createEventContainer, @NonNull RegularTextView eventSelectPlayer,
      @NonNull RelativeLayout eventSelectPlayerContainer, @NonNull RegularTextView eventSelectTeam,
      @NonNull RelativeLayout eventSelectTeamContainer, @NonNull ImageView eventSelectTeamNarrow,
      @NonNull ToolbarWithTitleCancelBinding toolbar, @NonNull RegularTextView tvCreateEvent,
      @NonNull RegularTextView tvTitleStage) {
    this.rootView = rootView;
    this.createEventContainer = createEventContainer;
    this.eventSelectPlayer = eventSelectPlayer;
    this.eventSelectPlayerContainer = eventSelectPlayerContainer;
    this.eventSelectTeam = eventSelectTeam;
    this.eventSelectTeamContainer = eventSelectTeamContainer;
    this.eventSelectTeamNarrow = eventSelectTeamNarrow;
    this.toolbar = toolbar;
    this.tvCreateEvent = tvCreateEvent;
    this.tvTitleStage = tvTitleStage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done by hand on the next lines, which keeps the returned view the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_new_baseline, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBaselineBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so the error message below names the view whose lookup
    // failed.
    int id;
    // A labeled block: any break jumps past the return to the error code, so reaching the return
    // means every lookup succeeded.
    missingId: {
      id = R.id.create_event_container;
      RelativeLayout createEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (createEventContainer == null) {
        break missingId;
      }

      id = R.id.event_select_player;
      RegularTextView eventSelectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectPlayer == null) {
        break missingId;
      }

      id = R.id.event_select_player_container;
      RelativeLayout eventSelectPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectPlayerContainer == null) {
        break missingId;
      }

      id = R.id.event_select_team;
      RegularTextView eventSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectTeam == null) {
        break missingId;
      }

      id = R.id.event_select_team_container;
      RelativeLayout eventSelectTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectTeamContainer == null) {
        break missingId;
      }

      id = R.id.event_select_team_narrow;
      ImageView eventSelectTeamNarrow = ViewBindings.findChildViewById(rootView, id);
      if (eventSelectTeamNarrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an included layout, and then bound on its
      // own below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the toolbar layout lacks one of its own required views, this inner bind throws before
      // any later lookups here run.
      ToolbarWithTitleCancelBinding binding_toolbar = ToolbarWithTitleCancelBinding.bind(toolbar);

      id = R.id.tv_create_event;
      RegularTextView tvCreateEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEvent == null) {
        break missingId;
      }

      id = R.id.tv_title_stage;
      RegularTextView tvTitleStage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewBaselineBinding((LinearLayout) rootView, createEventContainer,
          eventSelectPlayer, eventSelectPlayerContainer, eventSelectTeam,
          eventSelectTeamContainer, eventSelectTeamNarrow, binding_toolbar, tvCreateEvent,
          tvTitleStage);
    }
    // getResourceName returns a package:type/entry string. For example, if event_select_team is
    // absent, the message ends with that entry under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
