/*
 * Shows a bottom navigation bar and, right after finding it, turns off its shifting mode through
 * reflection.
 */
package nz.co.lorrovik.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

import nz.co.lorrovik.app.R;

public class TabsActivity extends AppCompatActivity {


    BottomNavigationView mBottomNavigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabss);

        mBottomNavigationView = findViewById(R.id.bottom_view);
        disableShiftMode(mBottomNavigationView);
    }

    /**
     * Treats the bar's first child as its menu view, sets that view's private mShiftingMode field
     * to false, and then reapplies each item's checked state so the items refresh under the new
     * setting. If the field does not exist or cannot be written, the exception is swallowed and
     * the bar keeps its default behaviour.
     */
    private void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);

        try {

            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);


            for (int i = 0; i < menuView.getChildCount(); i++) {

                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                itemView.setChecked(itemView.getItemData().isChecked());

            }


        } catch (NoSuchFieldException | IllegalAccessException e) {



        }
    }

}
