/*
 * Lets the user pick a round from a fixed local list and returns the picked text to the caller. No
 * data is loaded: addData fills arrayList before the adapter is bound, so the first layout already
 * shows every entry without a notify call. Tapping a row returns its text under RESULT_ROUND_NAME
 * and finishes, and cancel finishes without a result.
 */
package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.impacthub.databinding.ActivitySelectRoundBinding;
import nz.co.lorrovik.impacthub.databinding.SelectRoundItemBinding;

public class SelectRoundActivity extends AppCompatActivity {

    private String      TAG = getClass().getSimpleName();

    /**
     * Kept as fields; both are assigned in initViews.
     */
    private TextView    tv_title_stage, tv_summary;

    final ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectRoundBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_round);

        // Runs before setAdapter, so the adapter receives the complete list and needs no
        // notifyDataSetChanged.
        addData();

        dataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataBinding.recyclerview.setAdapter(new GenericAdapter<String, SelectRoundItemBinding>(this, arrayList) {
            @Override
            public void onBindData(String roundName, int position, SelectRoundItemBinding databinding) {
                databinding.tvName.setText(roundName);
            }

            @Override
            public void onItemClick(String roundName, int position) {
                Intent intent = new Intent();
                // The returned value is the displayed text itself. A numbered round returns its
                // digits, such as "7", and a named round returns the resource string in the
                // current language.
                intent.putExtra("RESULT_ROUND_NAME", roundName);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public int getLayoutResId() {
                return R.layout.select_round_item;
            }
        });

        initViews();
    }

    private void initViews() {
        tv_summary = (TextView) findViewById(R.id.tv_summary);
        tv_summary.setVisibility(View.GONE);
        tv_title_stage = (TextView) findViewById(R.id.tv_title_stage);
        tv_title_stage.setText(R.string.title_select_round);
        TextView cancel_button = (TextView) findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Order is pool, quarterfinal, semifinal and final, then the numbers, giving 54 entries in
     * all.
     */
    private void addData() {
        arrayList.add(getResources().getString(R.string.pool));
        arrayList.add(getResources().getString(R.string.quarterfinal));
        arrayList.add(getResources().getString(R.string.semifinal));
        arrayList.add(getResources().getString(R.string.finalround));

        // Loop to get round number's from 1 to 50
        for(int i=1;i<51;i++){
            arrayList.add(String.valueOf(i));
        }
    }
}
