/*
 * Binds a list of SelectedPlayerModal entries to all_players_item rows. Each row shows the name,
 * team and date, plus initials taken from the name and drawn on a circle in the entry's colours
 * when it has a ColorModel. The adapter keeps the list it is given, so the caller must notify it
 * after changing that list. A tap reports the row's position and player name.
 */
package nz.co.lorrovik.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.model.ColorModel;
import nz.co.lorrovik.modals.SelectedPlayerModal;

/**
 * One row per player: initials on the player's avatar colours, name, team and date; a tap reports
 * the row's position and player name through selectPosFromAdapter.
 */
public class AllPlayersAdapter extends RecyclerView.Adapter<AllPlayersAdapter.PlayerHolder> {
    private final List<SelectedPlayerModal> mPlayers;
    private final Context mContext;
    private final SelectPosFromAdapter mSelectPosFromAdapter;

    public AllPlayersAdapter(List<SelectedPlayerModal> players, Context context, SelectPosFromAdapter selectPosFromAdapter) {
        this.mPlayers = players;
        this.mContext = context;
        this.mSelectPosFromAdapter = selectPosFromAdapter;
    }

    @Override
    public PlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_players_item, parent, false);
        return new PlayerHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerHolder holder, int position) {
        final SelectedPlayerModal player = mPlayers.get(position);
        holder.tv_name.setText(player.getPlayerName());
        holder.tv_team.setText(player.getsTeam());
        holder.tv_date.setText(player.getsDate());
        // For example, "  mary ann smith " gives "MA". A blank name gives "", and a null name
        // makes trim throw.
        holder.tv_initials.setText(initials(player.getPlayerName()));
        ColorModel colorModel = player.getColorModel();
        if (colorModel != null) {
            // A new drawable for each bind gives every row its own circle, so setting one row's
            // colour leaves the others unchanged.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(colorModel.getBackgroundColor());
            holder.tv_initials.setBackground(circle);
            holder.tv_initials.setTextColor(colorModel.getTextColor());
        }
        holder.itemView.setOnClickListener(v ->
                mSelectPosFromAdapter.selected(holder.getAdapterPosition(), player.getPlayerName()));
    }

    /** The first letters of the first two words, upper case. */
    private static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        // Trimming first keeps leading spaces from producing an empty first word. The isEmpty
        // check covers an all-blank name, where split returns one empty string.
        for (String word : name.trim().split("\\s+")) {
            // Stops at two letters; later words are skipped.
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }

    @Override
    public int getItemCount() {
        return mPlayers.size();
    }

    /**
     * Looks up the four text views once for each inflated row, and later binds reuse them.
     */
    static class PlayerHolder extends RecyclerView.ViewHolder {
        private final TextView tv_initials, tv_name, tv_team, tv_date;

        PlayerHolder(View itemView) {
            super(itemView);
            tv_initials = itemView.findViewById(R.id.tv_initials);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_team = itemView.findViewById(R.id.tv_team);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
