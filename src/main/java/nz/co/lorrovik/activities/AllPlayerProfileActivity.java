/*
 * Shows a vertical list of player rows under an "Account Information" header, with the save
 * control hidden. onCreate first fills outPlayerArray through addData, then binds the views. It
 * then hands that list, the application context and the click callback to AllPlayersAdapter. Row
 * taps come back through selectPosFromAdapter, which starts PlayerInfoActivity.
 */
package nz.co.lorrovik.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.adapters.AllPlayersAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.SelectedPlayerModal;
import nz.co.lorrovik.util.Utils;

public class AllPlayerProfileActivity extends Activity {
    private RecyclerView recylerview_player;
    private TextView tv_player_his, tvt_save;
    /**
     * Backing list given to the adapter by reference. It is filled once by addData in onCreate,
     * and this class never changes it afterwards.
     */
    List<SelectedPlayerModal> outPlayerArray = new ArrayList<>();
    private AllPlayersAdapter allPlayersAdapter;
    /**
     * Click callback from the adapter; the position and name are logged but not passed on, so
     * every row opens the same player screen (PlayerInfoActivity, which holds the player profile).
     */
    private SelectPosFromAdapter selectPosFromAdapter = new SelectPosFromAdapter() {
        @Override
        public void selected(int pos_selected, String name) {
            // The application context only names the package for the explicit Intent. The launch
            // still goes through this activity's startActivity, so the new screen joins this task
            // with no extra flags.
            startActivity(new Intent(getApplicationContext(), PlayerInfoActivity.class));
            Log.e("TEST", "selected pos: " + pos_selected);

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_player_profile);
        // Runs before the adapter is built, so the list already holds all seven rows when the
        // RecyclerView first lays out. Rows added after setAdapter would need a change
        // notification to appear.
        addData();

        recylerview_player=(RecyclerView)findViewById(R.id.recylerview_player);
        tv_player_his=(TextView)findViewById(R.id.tv_player_his);
        tvt_save=(TextView)findViewById(R.id.tvt_save);
        // The third argument turns on reverseLayout. Item 0 is drawn at the bottom and later items
        // stack upward, so with seven rows the seventh sits at the top and the list opens anchored
        // at the bottom.
        recylerview_player.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true));
        // The adapter keeps the callback, which is the only path by which a row tap reaches this
        // activity.
        allPlayersAdapter = new AllPlayersAdapter(outPlayerArray, getApplicationContext(), selectPosFromAdapter);
        recylerview_player.setAdapter(allPlayersAdapter);
        tv_player_his.setText("Account Information");
        // GONE rather than INVISIBLE, so the save view takes up no layout space on this screen.
        tvt_save.setVisibility(View.GONE);

    }

    /**
     * Appends seven SelectedPlayerModal entries with the same team, name, date and setsEvent
     * value. Only the colour model can differ between rows, because each entry makes its own
     * Utils.getColorModel() call.
     */
    private void addData() {
        SelectedPlayerModal events1 = new SelectedPlayerModal();
        events1.setsTeam("Manwatu");
        events1.setPlayerName("Jane Doe");
        events1.setColorModel(Utils.getColorModel());
        events1.setsDate("26 Nov 2018");
        events1.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events1);

        SelectedPlayerModal events2 = new SelectedPlayerModal();
        events2.setsTeam("Manwatu");
        events2.setPlayerName("Jane Doe");
        events2.setColorModel(Utils.getColorModel());
        events2.setsDate("26 Nov 2018");
        events2.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events2);

        SelectedPlayerModal events3 = new SelectedPlayerModal();
        events3.setsTeam("Manwatu");
        events3.setPlayerName("Jane Doe");
        events3.setColorModel(Utils.getColorModel());
        events3.setsDate("26 Nov 2018");
        events3.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events3);

        SelectedPlayerModal events4 = new SelectedPlayerModal();
        events4.setsTeam("Manwatu");
        events4.setPlayerName("Jane Doe");
        events4.setColorModel(Utils.getColorModel());
        events4.setsDate("26 Nov 2018");
        events4.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events4);

        SelectedPlayerModal events5 = new SelectedPlayerModal();
        events5.setsTeam("Manwatu");
        events5.setPlayerName("Jane Doe");
        events5.setColorModel(Utils.getColorModel());
        events5.setsDate("26 Nov 2018");
        events5.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events5);

        SelectedPlayerModal events6 = new SelectedPlayerModal();
        events6.setsTeam("Manwatu");
        events6.setPlayerName("Jane Doe");
        events6.setColorModel(Utils.getColorModel());
        events6.setsDate("26 Nov 2018");
        events6.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events6);

        SelectedPlayerModal events7 = new SelectedPlayerModal();
        events7.setsTeam("Manwatu");
        events7.setPlayerName("Jane Doe");
        events7.setColorModel(Utils.getColorModel());
        events7.setsDate("26 Nov 2018");
        events7.setsEvent("https://res.cloudinary.com/demo/image/upload/smiling_man.jpg");
        outPlayerArray.add(events7);
    }

}
