/*
 * Shows a list of choices and returns the one the user taps to the calling screen. The intent
 * extra "select" decides which fixed list onCreate builds. That list goes to SelectlAdapter
 * together with the selectPosFromAdapter callback. When a row is tapped, the callback looks up
 * that position in the same list, puts the item's name in the result and closes the screen.
 */
package nz.co.lorrovik.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorrovik.adapters.SelectlAdapter;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.customviews.CustomGridLayoutManager;
import nz.co.lorrovik.interfaces.SelectPosFromAdapter;
import nz.co.lorrovik.modals.SelectItem;

public class SelectingDataActivity extends Activity {

    private String val = "";
    private RecyclerView recyclerView;
    /**
     * Backs the adapter, and the tap callback reads it again, so a position reported by the
     * adapter indexes straight into this list.
     */
    private List<SelectItem> arryTeam;

    private TextView tvt_save, tv_player_his;

    // Adapter for the selectable items
    private SelectlAdapter selectlAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecting_data);

        // initializing variable
        initViews();

        arryTeam = new ArrayList<>();

        // Getting value from sending intent
        val = getIntent().getStringExtra("select");

        // Only "round" and "competion" build entries; any other value leaves the list empty and
        // the heading as set in the layout.
        switch (val) {
            case "round":
                tv_player_his.setText("Select Round/Week");
                // Round mode adds entries "1" to "30" at positions 0 to 29, then five named
                // stages, 35 items in all; position 30 is "Pool" and position 34 is "Final".
                for (int i = 1; i <= 30; i++) {
                    SelectItem st = new SelectItem();
                    st.setName(String.valueOf(i));
                    // Every entry in both modes starts unchecked.
                    st.setChk(false);
                    arryTeam.add(st);
                }
                // The named stages come after the numbered rounds in this fixed order, so their
                // positions depend on the loop above adding exactly thirty entries.
                SelectItem st = new SelectItem();
                st.setName("Pool");
                st.setChk(false);
                arryTeam.add(st);
                SelectItem st1 = new SelectItem();
                st1.setName("Quarter Final");
                st1.setChk(false);
                arryTeam.add(st1);
                SelectItem st2 = new SelectItem();
                st2.setName("Semi Final");
                st2.setChk(false);
                arryTeam.add(st2);
                SelectItem st3 = new SelectItem();
                st3.setName("Bronze Final");
                st3.setChk(false);
                arryTeam.add(st3);
                SelectItem st4 = new SelectItem();
                st4.setName("Final");
                st4.setChk(false);
                arryTeam.add(st4);

                break;
            // Competition mode adds nineteen named entries in this fixed order; the text set here
            // is exactly what gets returned to the caller.
            case "competion":
                tv_player_his.setText("Select Competition");
                SelectItem st5 = new SelectItem();
                st5.setName("World Rugby Sevens");
                st5.setChk(false);
                arryTeam.add(st5);
                SelectItem st6 = new SelectItem();
                st6.setName("Super Rugby");
                st6.setChk(false);
                arryTeam.add(st6);
                SelectItem st7 = new SelectItem();
                st7.setName("Six Nations");
                st7.setChk(false);
                arryTeam.add(st7);
                SelectItem st8 = new SelectItem();
                st8.setName("Rugby Championship");
                st8.setChk(false);
                arryTeam.add(st8);
                SelectItem st9 = new SelectItem();
                st9.setName("Test Matches");
                st9.setChk(false);
                arryTeam.add(st9);
                SelectItem st10 = new SelectItem();
                st10.setName("Currie Cup");
                st10.setChk(false);
                arryTeam.add(st10);
                SelectItem st11 = new SelectItem();
                st11.setName("CSx World Series");
                st11.setChk(false);
                arryTeam.add(st11);
                SelectItem st122 = new SelectItem();
                st122.setName("CSx Event Multi");
                st122.setChk(false);
                arryTeam.add(st122);
                SelectItem st13 = new SelectItem();
                st13.setName("CSx testing pre season");
                st13.setChk(false);
                arryTeam.add(st13);
                SelectItem st14 = new SelectItem();
                st14.setName("csx testing season");
                st14.setChk(false);
                arryTeam.add(st14);
                SelectItem st15 = new SelectItem();
                st15.setName("csx testing finals");
                st15.setChk(false);
                arryTeam.add(st15);
                SelectItem st16 = new SelectItem();
                st16.setName("CSx NRL Demo");
                st16.setChk(false);
                arryTeam.add(st16);
                SelectItem st17 = new SelectItem();
                st17.setName("Rugby Tournament");
                st17.setChk(false);
                arryTeam.add(st17);
                SelectItem st18 = new SelectItem();
                st18.setName("League Tournament");
                st18.setChk(false);
                arryTeam.add(st18);
                SelectItem st19 = new SelectItem();
                st19.setName("Cricket Tournament");
                st19.setChk(false);
                arryTeam.add(st19);
                SelectItem st20 = new SelectItem();
                st20.setName("AFL Tournament");
                st20.setChk(false);
                arryTeam.add(st20);
                SelectItem st21 = new SelectItem();
                st21.setName("Footbal Tournament");
                st21.setChk(false);
                arryTeam.add(st21);
                SelectItem st22 = new SelectItem();
                st22.setName("Tp15 test");
                st22.setChk(false);
                arryTeam.add(st22);
                SelectItem st17r = new SelectItem();
                st17r.setName("Women's Six Nations");
                st17r.setChk(false);
                arryTeam.add(st17r);


                break;
        }

        // RecyclerView
        selectlAdapter = new SelectlAdapter(arryTeam, getApplicationContext(), selectPosFromAdapter);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getApplicationContext(), 1, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(selectlAdapter);


    }

    // Initializing widgets
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerview);
        tv_player_his = findViewById(R.id.tv_player_his);

        tvt_save = findViewById(R.id.tvt_save);

        // With the save button hidden, tapping a row is the only path in this screen that sets a
        // result.
        tvt_save.setVisibility(View.GONE);
    }

    /**
     * Built as a field initialiser, so it already exists when onCreate hands it to the adapter. On
     * a tap it returns the chosen entry's name under the same "select" key the caller sent, sets
     * RESULT_OK and finishes; in round mode, position 0 returns "1".
     */
    SelectPosFromAdapter selectPosFromAdapter = new SelectPosFromAdapter() {
        @Override
        public void selected(int i, String s) {

            Intent intent = new Intent();
            intent.putExtra("select", arryTeam.get(i).getName());
            setResult(Activity.RESULT_OK, intent);
            finish();


        }
    };
}
