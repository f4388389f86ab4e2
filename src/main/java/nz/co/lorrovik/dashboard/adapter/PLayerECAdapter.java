/*
 * Binds editable emergency-contact rows to Person objects and writes each edit straight back to
 * that Person. On each bind, the row's four fields drop their previous TextWatchers, are filled
 * from the contact and get new watchers. The current watcher is kept in each view's tag so that
 * the next bind can remove it. Only the last row shows the add button, and add and remove are
 * forwarded to PlayerEmergencyContactsActivity when the activity is one.
 */
package nz.co.lorrovik.dashboard.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lanreno.genericadapter.GenericAdapter;

import java.util.ArrayList;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.dashboard.activity.PlayerEmergencyContactsActivity;
import nz.co.lorrovik.datasource.json.Person;
import nz.co.lorrovik.impacthub.databinding.ActivityPlayerEcsItemBinding;

public class PLayerECAdapter extends GenericAdapter<Person, ActivityPlayerEcsItemBinding> {

    private final String TAG = getClass().getSimpleName();
    private final Activity mContext;
    /**
     * The same list object the caller passed in, so its size tells which row is last, and edits
     * land on the caller's Person instances.
     */
    private final ArrayList<Person> playerECs;

    public PLayerECAdapter(Activity context, ArrayList<Person> list) {
        super(context, list);
        this.mContext = context;
        this.playerECs = list;
    }

    @Override
    public void onBindData(final Person ec, int position, ActivityPlayerEcsItemBinding dataBinding) {
        // The watchers must come off before setText. Otherwise, filling a recycled row would fire
        // the previous contact's watchers and overwrite that contact with this one's values.
        detachWatcher(dataBinding.tvFirstName);
        detachWatcher(dataBinding.tvLastName);
        detachWatcher(dataBinding.tvMobileNumber);
        detachWatcher(dataBinding.tvEmail);
        // Null and empty values both show as an empty field.
        if (!TextUtils.isEmpty(ec.getFirstName())) {
            dataBinding.tvFirstName.setText(ec.getFirstName());
        } else {
            dataBinding.tvFirstName.setText("");
        }
        if (!TextUtils.isEmpty(ec.getLastName())) {
            dataBinding.tvLastName.setText(ec.getLastName());
        } else {
            dataBinding.tvLastName.setText("");
        }
        if (!TextUtils.isEmpty(ec.getPhoneNumber())) {
            dataBinding.tvMobileNumber.setText(ec.getPhoneNumber());
        } else {
            dataBinding.tvMobileNumber.setText("");
        }
        if (!TextUtils.isEmpty(ec.getEmail())) {
            dataBinding.tvEmail.setText(ec.getEmail());
        } else {
            dataBinding.tvEmail.setText("");
        }

        // The previous watchers were removed above, so each row writes only into its current contact.
        attachWatcher(dataBinding.tvFirstName, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field is saved too, so clearing a field clears the value on the Person.
                if (dataBinding.tvFirstName.getText() != null) {
                    ec.setFirstName(dataBinding.tvFirstName.getText().toString());
                }

            }
        });

        attachWatcher(dataBinding.tvLastName, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dataBinding.tvLastName.getText() != null) {
                    ec.setLastName(dataBinding.tvLastName.getText().toString());
                }
            }
        });

        attachWatcher(dataBinding.tvEmail, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (dataBinding.tvEmail.getText() != null) {
                    ec.setEmail(dataBinding.tvEmail.getText().toString());
                }
            }
        });

        attachWatcher(dataBinding.tvMobileNumber, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (dataBinding.tvMobileNumber.getText() != null) {
                    ec.setPhoneNumber(dataBinding.tvMobileNumber.getText().toString());
                }
            }
        });

        // With three contacts, for example, only position 2 shows the add button.
        if (position == playerECs.size() - 1) {
            dataBinding.tvAddEc.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvAddEc.setVisibility(View.GONE);
        }
        // The position is captured at bind time and passed to removeEC.
        dataBinding.tvRemove.setOnClickListener((View v) -> {
            if(mContext instanceof PlayerEmergencyContactsActivity){
                ((PlayerEmergencyContactsActivity) mContext).removeEC(position);
            }
        });
        dataBinding.tvAddEc.setOnClickListener((View v) ->{
            if(mContext instanceof PlayerEmergencyContactsActivity){
                ((PlayerEmergencyContactsActivity) mContext).addEC();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_player_ecs_item;
    }

    @Override
    public void onItemClick(Person item, int position) {

    }

    /**
     * The view's tag is reserved for the watcher; any other tag is cleared as well.
     */
    private static void detachWatcher(TextView view) {
        if (view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }
        view.setTag(null);
    }

    /**
     * The tag and the listener are set together, so detachWatcher can find and remove exactly this
     * watcher on the next bind.
     */
    private static void attachWatcher(TextView view, TextWatcher watcher) {
        view.setTag(watcher);
        view.addTextChangedListener(watcher);
    }
}
