/*
 * Wraps a list of strings in a spinner that shows a hint text until a choice is made.
 * createSpinner copies the strings and appends a null entry. It then installs the nested Adapter,
 * which hides that entry from its count and renders it with the hint, and selects it so the closed
 * spinner starts on the hint. A selection counts only when the hosting context implements
 * UserInteraction and reports user interaction; then the completed flag is set and the change
 * callback runs. The adapter reads the text-size and upper-case settings when it binds views.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lorrovik.app.R;

public class SpinnerWithHint extends Spinner {

    private static final String TAG = "SpinnerFromEnum";

    Context mContext;

    /**
     * Set by the listener on a counted selection or by setCompleted; nothing here clears it.
     */
    private Boolean mOptionSelectionHasBeenMade = false;
    private boolean mHintTextIsUpperCase = false;
    private Float mHintTextSize = null;
    private Float mItemTextSize = null;
    public Runnable mChangeListener = null;

    public SpinnerWithHint(Context context) {
        this(context, null);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerWithHint(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs);
        mContext = context;
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.spinner_from_enum_item_height));
    }


    /**
     * Implemented by the hosting context to tell the selection listener whether a change comes
     * from the user; selections made while it reports false are ignored.
     */
    public interface UserInteraction {
        boolean getUserIsInteracting();
    }

    public SpinnerWithHint createSpinner(String hint, List<String> values) {
        // Copies values, so appending the hint entry leaves the caller's list unchanged.
        ArrayList<String> items = new ArrayList<>();
        for (String item : values) {
            items.add(item);
        }
        // trailing null entry stands for the hint
        if (hint != null || hint != "") {
            items.add(null);
        }

        Adapter adapter = new Adapter(mContext, hint, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // One past the last visible position is the appended null entry, so the spinner starts on
        // the hint; with three strings the count is 3, and position 3 is the null.
        setSelection(adapter.getCount());

        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A context that does not implement UserInteraction never sets the flag here,
                // which leaves setCompleted as the only way to mark completion.
                if (mContext instanceof UserInteraction && ((UserInteraction)mContext).getUserIsInteracting()) {
                    mOptionSelectionHasBeenMade = true;
                    if (mChangeListener != null) mChangeListener.run();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return this;
    }

    /**
     * Returns null while the hint entry is still selected.
     */
    public String getValue() {
        return (String) getSelectedItem();
    }

    public void setChangedListener(Runnable l) {
        mChangeListener = l;
    }

    public boolean completed() {
        return mOptionSelectionHasBeenMade;
    }

    /**
     * One-way: marks completion without a selection and offers no way to reset it.
     */
    public void setCompleted(){
        mOptionSelectionHasBeenMade = true;
    }

    public void setHintTextToUpperCase(boolean upperCase){
        mHintTextIsUpperCase = upperCase;
    }

    public void setHintTextSize(float size){
        mHintTextSize = size;
    }

    public void setItemTextSize(float size){
        mItemTextSize = size;
    }

    /**
     * Scans visible positions only and returns the first EnumWithJsonData item whose string or
     * integer JSON data equals a String or Integer value; any other case gives -1.
     */
    public int getIndexFromJsonValue(Object value){
        int index = -1;
        int numItems = ((ArrayAdapter) this.getAdapter()).getCount();
        Object currItem = null;
        if(value instanceof String) {
            for (int j = 0; j < numItems; ++j) {
                currItem = ((ArrayAdapter) this.getAdapter()).getItem(j);
                if (currItem instanceof EnumWithJsonData) {
                    String itemJsonStrData = ((EnumWithJsonData) currItem).getJsonData();
                    if (((String) value).compareTo(itemJsonStrData) == 0) {
                        index = j;
                        break;
                    }
                }
            }
        } else if(value instanceof Integer) {
            for (int j = 0; j < numItems; ++j) {
                currItem = ((ArrayAdapter) this.getAdapter()).getItem(j);
                if (currItem instanceof EnumWithJsonData) {
                    Integer itemJsonIntData = ((EnumWithJsonData) currItem).getJsonIntData();
                    if (((Integer) value).compareTo(itemJsonIntData) == 0) {
                        index = j;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /**
     * String adapter that holds the hint text for the trailing null entry.
     */
    public class Adapter extends ArrayAdapter<String> {
        private LayoutInflater mInflater;
        String mHint;

        public Adapter(Context Context, String hint, List<String> values) {
            super(Context, android.R.layout.simple_spinner_item, values);
            this.mHint = hint;
            this.mInflater = (LayoutInflater) Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = mInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView view = (TextView) v.findViewById(android.R.id.text1);

            // A null entry clears the text and shows the hint through setHint, upper-cased with
            // Locale.US when requested and sized with the hint size instead of the item size.
            if((String) getItem(position) != null) {

                view.setText(getItemResource(position));
                if (mItemTextSize != null) {
                    view.setTextSize(mItemTextSize);
                }
            }
            else {
                view.setText("");
                String itemDisplayContent = getItemResource(position);
                if (mHintTextIsUpperCase) {
                    view.setHint(itemDisplayContent.toUpperCase(Locale.US));
                }
                else {
                    view.setHint(itemDisplayContent);
                }
                if (mHintTextSize != null) {
                    view.setTextSize(mHintTextSize);
                }
            }

            return v;
        }

        /**
         * Maps the null entry to the hint and every other entry to itself.
         */
        String getItemResource(int position) {
            String eButton = (String) getItem(position);
            return eButton != null ? eButton : mHint;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View v = super.getDropDownView(position, convertView, parent);

            TextView view = (TextView) v;
            // Drop-down rows show the raw string, without the hint mapping getView uses.
            view.setText((String) getItem(position));

            return v;
        }

        @Override
        public int getCount() {
            // Excludes the appended null entry from every caller of getCount, including the
            // drop-down list and getIndexFromJsonValue.
            int count = super.getCount();
            return count - 1; // hide empty item
        }

    }
}
