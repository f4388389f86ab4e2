package nz.co.lorrovik.dashboard.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nz.co.lorrovik.app.R;

/**
 * Shares the invite code of an owned group (extras GROUP_NAME and GROUP_CODE, from
 * OwnedGroupsAdapter) through the apps that take plain text, then closes.
 */
public class ShareInviteCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String groupName = getIntent().getStringExtra("GROUP_NAME");
        String groupCode = getIntent().getStringExtra("GROUP_CODE");

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_invite_code_subject, groupName));
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_invite_code_text, groupName, groupCode));
        // The chooser asks which app to use every time.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_invite_code_title)));
        // This screen has no layout and finishes as soon as the chooser starts, so leaving the
        // chooser returns to the caller.
        finish();
    }
}
