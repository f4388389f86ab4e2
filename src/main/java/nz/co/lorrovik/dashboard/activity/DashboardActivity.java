package nz.co.lorrovik.dashboard.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nz.co.lorrovik.impacthub.databinding.ActivityDashboardBinding;

/**
 * The main dashboard of institutional users, opened after the first data pull and from the
 * assessment PDF notification.
 */
public class DashboardActivity extends AppCompatActivity {

    private ActivityDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
