/*
 * Shows one concussion advice image, picked from two possible serializable extras, and loads it
 * with Picasso into the bound image view. When both extras are present the
 * "dashboard_concussion_advice" one wins. The toolbar's back arrow closes the screen.
 */
package nz.co.lorrovik.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import java.util.Objects;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.DashboardForHeadGuardActivity.ConcussionAdviceAndHelpEnum;
import nz.co.lorrovik.dashboard.activity.DashboardForHeadGuardActivity.ConcussionAdviceEnum;
import nz.co.lorrovik.impacthub.databinding.ActivityInfoSectionsBinding;

public class InfoSectionsActivity extends AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    private ActivityInfoSectionsBinding dataBinding;
    private ConcussionAdviceEnum concussionAdviceEnum;
    private ConcussionAdviceAndHelpEnum concussionAdviceAndHelpEnum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_info_sections);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Either extra may be missing, and a missing one leaves its field null.
            concussionAdviceAndHelpEnum = (ConcussionAdviceAndHelpEnum) bundle.getSerializable("dashboard_concussion_advice_help");
            concussionAdviceEnum = (ConcussionAdviceEnum) bundle.getSerializable("dashboard_concussion_advice");
        }
        // Runs after both fields are read, since initView chooses between them.
        initView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if setSupportActionBar left no action bar, so a layout without
        // this toolbar stops here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this screen and returns to whatever started it.
                finish();
            }
        });
    }

    private void setConcussionAdviceContent(ConcussionAdviceEnum cae) {
        // getImgSourceId is handed to Picasso, which fetches the image and sets it on the view
        // asynchronously.
        Picasso.get().load(cae.getImgSourceId()).into(dataBinding.imgView);
    }

    private void setConcussionAdviceAndHelpContent(ConcussionAdviceAndHelpEnum concussionAdviceAndHelpEnum) {
        Picasso.get().load(concussionAdviceAndHelpEnum.getImgSourceId()).into(dataBinding.imgView);
    }

    private void initView(){
        // The advice item is checked first. If neither extra was given, no image is loaded.
        if (concussionAdviceEnum != null) {
            setConcussionAdviceContent(concussionAdviceEnum);
        } else if (concussionAdviceAndHelpEnum != null) {
            setConcussionAdviceAndHelpContent(concussionAdviceAndHelpEnum);
        }
    }
}
