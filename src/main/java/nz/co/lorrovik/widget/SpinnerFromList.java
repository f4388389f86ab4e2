/*
 * Builds a drop-down from a caller-supplied list whose last element is kept out of the visible
 * entries and is selected at setup, so the closed spinner starts on that hidden entry until
 * another choice is made. createSpinner installs the nested Adapter and attaches a selection
 * listener. The listener compares each selection with a stored baseline position, and that
 * comparison drives the completed flag and the change callback. The adapter reads the outer
 * text-size and upper-case fields each time it binds a view, and nothing here redraws when they
 * change, so set them before views are built. getIndexFromJsonValue maps a stored JSON value back
 * to a visible position.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;
import java.util.Locale;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;

public class SpinnerFromList<E> extends AppCompatSpinner {

    private static final String TAG = "SpinnerFromList";

    Context mContext;

    /**
     * Set by the listener once a selection differs from the baseline; setCompleted can force it
     * either way, and completed reports it.
     */
    private boolean mOptionSelectionHasBeenMade = false;
    private boolean mHintTextIsUpperCase = false;
    private Float mHintTextSize = null;
    private Float mItemTextSize = null;
    public Runnable mChangeListener = null;

    /**
     * Baseline position for change detection. It is set from pos when pos is above zero, otherwise
     * by the first listener callback, and it is refreshed on each selection while the callback is
     * null or the flag is false.
     */
    private Integer initialSelectionPos;


    public SpinnerFromList(Context context) {
        this(context, null);
    }

    public SpinnerFromList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinnerFromList(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs);
        mContext = context;
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.spinner_from_enum_item_height));
    }

    /**
     * Returns the string resource from the enum type's InputHint annotation, or the generic select
     * hint resource when the type carries none.
     */
    private static int getHintForEnum(final Class<?> enumType) {
        if (enumType.isAnnotationPresent(InputHint.class)) {
            return enumType.getAnnotation(InputHint.class).value();
        }
        return R.string.generic_hint_select;
    }

   /**
    * Reuses this spinner for a list of another element type through an unchecked cast, so E and T
    * must agree in practice; it returns the same spinner retyped.
    */
   @SuppressWarnings("unchecked")
   public <T> SpinnerFromList<T> createSpinner(final List<T> values, final int pos) {
        Adapter adapter = new Adapter(this.mContext, (List<E>) (List<?>) values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // getCount is one short of the list size, so this selects the last list element, which the
        // drop-down never shows; with four elements the visible count is 3, and position 3 is the
        // fourth element.
        setSelection(adapter.getCount());

        // Only a positive pos becomes the baseline; pos 0 leaves initialSelectionPos null, so the
        // first callback supplies it.
        if (pos > 0) {
            initialSelectionPos = pos;

            setSelection(initialSelectionPos);
        }


        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // a selection differing from the initial position counts as a user choice
                if( (initialSelectionPos != null) && (initialSelectionPos != getSelectedItemPosition())){
                    mOptionSelectionHasBeenMade = true; }

                // Once the flag is set and a callback exists, the baseline is frozen and the
                // callback runs for each selection not equal to it; with baseline 2, choosing 1
                // runs it, going back to 2 does not, and the flag stays true.
                if (mChangeListener != null && mOptionSelectionHasBeenMade) {

                    if( getSelectedItemPosition() != initialSelectionPos){
                        mChangeListener.run();} }

                else { initialSelectionPos = getSelectedItemPosition();}


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return (SpinnerFromList<T>) this;
    }

    @Deprecated
    public interface UserInteraction {
        boolean getUserIsInteracting();
    }

    /**
     * Returns the selected element cast to E, including the hidden last element while it is still
     * selected.
     */
    @SuppressWarnings("unchecked")
    public E getValue() {

       return (E) getSelectedItem();
    }

    public void setChangedListener(Runnable l) {
        mChangeListener = l;
    }

    public boolean completed() {
        return mOptionSelectionHasBeenMade;
    }

    /**
     * After passing false, the next callback resets the baseline to the current position;
     * callbacks then stop until a selection differs from that baseline and sets the flag again.
     */
    public void setCompleted(boolean completed){
        mOptionSelectionHasBeenMade = completed;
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
     * Scans only the visible positions and skips elements that are not EnumWithJsonData. It
     * returns the first index whose string JSON data equals a String value, or whose integer JSON
     * data equals an Integer value; any other value type, or no match, gives -1.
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
     * Array adapter that hides the last list element from its count and shows a null element as a
     * hint instead of text.
     */
    public class Adapter extends ArrayAdapter<E> {
        private LayoutInflater mInflater;
        private final Context mContext;

        public Adapter(Context Context, List<E> values) {
            super(Context, android.R.layout.simple_spinner_item, values);
            this.mContext = Context;
            this.mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = mInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView view = (TextView) v.findViewById(android.R.id.text1);

            // Non-null elements show their toString text at the item size; a null element clears
            // the text and sets the hint, which getItemDisplayContent makes empty for null.
            if (getItem(position) != null) {

                view.setText(getItemDisplayContent(position));
                if (mItemTextSize != null) {
                    view.setTextSize(mItemTextSize);
                }
            }
            else {
                view.setText("");
                String itemDisplayContent = getItemDisplayContent(position);
                if (mHintTextIsUpperCase) {
                    // Upper-casing uses Locale.US, so the result does not depend on the device's
                    // default locale.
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

        @SuppressWarnings("unchecked")
        String getItemDisplayContent(int position) {
            E dataElement = getItem(position);

            String resultString = "";

            if(dataElement != null) {

                resultString = dataElement.toString();

            }
            return resultString;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The base class inflates the drop-down layout set in createSpinner and binds the
            // element; the text is then replaced with getItemDisplayContent, and the cast expects
            // that layout's root to be a TextView.
            View v = super.getDropDownView(position, convertView, parent);

            TextView view = (TextView) v;
            view.setText(getItemDisplayContent(position));

            return v;
        }

        @Override
        public int getCount() {
            // The values list must hold at least the trailing element; an empty list would report
            // -1.
            int count = super.getCount();
            return count - 1; // hide last item
        }

    }
}
