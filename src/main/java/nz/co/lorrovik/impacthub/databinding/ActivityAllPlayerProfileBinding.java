/*
 * Binds the activity_all_player_profile layout: a RelativeLayout root with a search field, a
 * player RecyclerView, a text view and an included toolbar. inflate creates the view tree and
 * passes its root to bind. bind resolves each id in a fixed order, wraps the toolbar's view in a
 * ToolbarProfileBinding, and stops at the first missing view with a NullPointerException naming
 * it. The private constructor sets every field once, and the fields are final.
 */
package nz.co.lorrovik.impacthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.lorrovik.impacthub.R;
import nz.co.lorrovik.widget.RegularEditText;
import nz.co.lorrovik.widget.RegularTextView;

public final class ActivityAllPlayerProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RegularEditText inputSearch;

  @NonNull
  public final RecyclerView recylerviewPlayer;

  @NonNull
  public final ToolbarProfileBinding toolbar;

  @NonNull
  public final RegularTextView tvtSelPlayer;

  private ActivityAllPlayerProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RegularEditText inputSearch, @NonNull RecyclerView recylerviewPlayer,
      @NonNull ToolbarProfileBinding toolbar, @NonNull RegularTextView tvtSelPlayer) {
    this.rootView = rootView;
    this.inputSearch = inputSearch;
    this.recylerviewPlayer = recylerviewPlayer;
    this.toolbar = toolbar;
    this.tvtSelPlayer = tvtSelPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind always receives the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_all_player_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPlayerProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order inputSearch, recylerview_player, toolbar, tvt_sel_player. A failure
    // breaks to the error path below with id left at the failing entry.
    missingId: {
      id = R.id.inputSearch;
      RegularEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recylerview_player;
      RecyclerView recylerviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recylerviewPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is an included layout, which gets its
      // own binding object instead of a widget field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar's root, so callers reach its children through the toolbar field
      // rather than through this class.
      ToolbarProfileBinding binding_toolbar = ToolbarProfileBinding.bind(toolbar);

      id = R.id.tvt_sel_player;
      RegularTextView tvtSelPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvtSelPlayer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityAllPlayerProfileBinding((RelativeLayout) rootView, inputSearch,
          recylerviewPlayer, binding_toolbar, tvtSelPlayer);
    }
    // If recylerview_player is absent, for example, id holds R.id.recylerview_player and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
