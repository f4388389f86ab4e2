/*
 * Holds typed references to the mdd_setup screen: a LinearLayout root whose tree holds an app bar,
 * an included toolbar, a scroll view, competition, venue and round spinners, team and last-played
 * team spinners, two radio groups and four radio buttons. bind looks up each required child by id
 * in a fixed order, wraps the included toolbar in its own ToolBarBaseBinding, and throws on the
 * first child it cannot find. Instances come only from bind, directly or through the inflate
 * overloads, so every field is non-null in a built instance.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.SpinnerFromEnum;
import nz.co.lorrovik.widget.SpinnerWithHint;

public final class MddSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView ScrollView1;

  @NonNull
  public final AppBarLayout activitySquadAppbar;

  /**
   * A binding rather than a view, built by ToolBarBaseBinding.bind from the view found under
   * base_tool_bar.
   */
  @NonNull
  public final ToolBarBaseBinding baseToolBar;

  @NonNull
  public final LinearLayout compVenueRound;

  @NonNull
  public final SpinnerWithHint competition;

  /**
   * The same object as the root view; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mddGrid;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final SpinnerFromEnum round;

  @NonNull
  public final SpinnerWithHint team1;

  @NonNull
  public final RadioButton team1Radio0;

  @NonNull
  public final RadioButton team1Radio1;

  @NonNull
  public final SpinnerWithHint team2;

  @NonNull
  public final RadioButton team2Radio0;

  @NonNull
  public final RadioButton team2Radio1;

  @NonNull
  public final SpinnerWithHint teamLastPlayed1;

  @NonNull
  public final SpinnerWithHint teamLastPlayed2;

  @NonNull
  public final SpinnerWithHint venue;

  /**
   * Private; bind supplies all twenty-one arguments in this order, so adding a view means changing
   * the field, this signature and the call in bind together.
   */
  private MddSetupBinding(@NonNull LinearLayout rootView, @NonNull ScrollView ScrollView1,
      @NonNull AppBarLayout activitySquadAppbar, @NonNull ToolBarBaseBinding baseToolBar,
      @NonNull LinearLayout compVenueRound, @NonNull SpinnerWithHint competition,
      @NonNull LinearLayout header, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout mddGrid, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroup2, @NonNull SpinnerFromEnum round,
      @NonNull SpinnerWithHint team1, @NonNull RadioButton team1Radio0,
      @NonNull RadioButton team1Radio1, @NonNull SpinnerWithHint team2,
      @NonNull RadioButton team2Radio0, @NonNull RadioButton team2Radio1,
      @NonNull SpinnerWithHint teamLastPlayed1, @NonNull SpinnerWithHint teamLastPlayed2,
      @NonNull SpinnerWithHint venue) {
    this.rootView = rootView;
    this.ScrollView1 = ScrollView1;
    this.activitySquadAppbar = activitySquadAppbar;
    this.baseToolBar = baseToolBar;
    this.compVenueRound = compVenueRound;
    this.competition = competition;
    this.header = header;
    this.mainContent = mainContent;
    this.mddGrid = mddGrid;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.round = round;
    this.team1 = team1;
    this.team1Radio0 = team1Radio0;
    this.team1Radio1 = team1Radio1;
    this.team2 = team2;
    this.team2Radio0 = team2Radio0;
    this.team2Radio1 = team2Radio1;
    this.teamLastPlayed1 = teamLastPlayed1;
    this.teamLastPlayed2 = teamLastPlayed2;
    this.venue = venue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MddSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MddSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mdd_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MddSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so with both radioGroup2 and venue absent the message names
    // radioGroup2.
    missingId: {
      id = R.id.ScrollView1;
      ScrollView ScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView1 == null) {
        break missingId;
      }

      id = R.id.activity_squad_appbar;
      AppBarLayout activitySquadAppbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySquadAppbar == null) {
        break missingId;
      }

      id = R.id.base_tool_bar;
      // Looked up as a plain View because typed access to the included toolbar comes from the
      // nested binding created next.
      View baseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (baseToolBar == null) {
        break missingId;
      }
      // If this nested bind throws, none of the later lookups run.
      ToolBarBaseBinding binding_baseToolBar = ToolBarBaseBinding.bind(baseToolBar);

      id = R.id.compVenueRound;
      LinearLayout compVenueRound = ViewBindings.findChildViewById(rootView, id);
      if (compVenueRound == null) {
        break missingId;
      }

      id = R.id.competition;
      SpinnerWithHint competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      // The header needs no search because it is the root itself, so a root that is not a
      // LinearLayout fails with ClassCastException here, before the remaining lookups.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mdd_grid;
      LinearLayout mddGrid = ViewBindings.findChildViewById(rootView, id);
      if (mddGrid == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.round;
      SpinnerFromEnum round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.team_1;
      SpinnerWithHint team1 = ViewBindings.findChildViewById(rootView, id);
      if (team1 == null) {
        break missingId;
      }

      // The four radio buttons are looked up from the root by id like the other views, not through
      // their radio groups.
      id = R.id.team1_radio0;
      RadioButton team1Radio0 = ViewBindings.findChildViewById(rootView, id);
      if (team1Radio0 == null) {
        break missingId;
      }

      id = R.id.team1_radio1;
      RadioButton team1Radio1 = ViewBindings.findChildViewById(rootView, id);
      if (team1Radio1 == null) {
        break missingId;
      }

      id = R.id.team_2;
      SpinnerWithHint team2 = ViewBindings.findChildViewById(rootView, id);
      if (team2 == null) {
        break missingId;
      }

      id = R.id.team2_radio0;
      RadioButton team2Radio0 = ViewBindings.findChildViewById(rootView, id);
      if (team2Radio0 == null) {
        break missingId;
      }

      id = R.id.team2_radio1;
      RadioButton team2Radio1 = ViewBindings.findChildViewById(rootView, id);
      if (team2Radio1 == null) {
        break missingId;
      }

      id = R.id.team_last_played_1;
      SpinnerWithHint teamLastPlayed1 = ViewBindings.findChildViewById(rootView, id);
      if (teamLastPlayed1 == null) {
        break missingId;
      }

      id = R.id.team_last_played_2;
      SpinnerWithHint teamLastPlayed2 = ViewBindings.findChildViewById(rootView, id);
      if (teamLastPlayed2 == null) {
        break missingId;
      }

      id = R.id.venue;
      SpinnerWithHint venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new MddSetupBinding((LinearLayout) rootView, ScrollView1, activitySquadAppbar,
          binding_baseToolBar, compVenueRound, competition, header, mainContent, mddGrid,
          radioGroup1, radioGroup2, round, team1, team1Radio0, team1Radio1, team2, team2Radio0,
          team2Radio1, teamLastPlayed1, teamLastPlayed2, venue);
    }
    // Resolves the id last set before the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
