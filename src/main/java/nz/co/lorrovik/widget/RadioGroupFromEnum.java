/*
 * A RadioGroup that fills itself with one child view per constant of an enum and keeps the chosen
 * constants in a set. createRadioButtons inflates the configured item layout for each constant and
 * attaches a click listener that updates the set; whether the group is single- or multi-select
 * follows from the type of view that layout produces. Code can also change the set through
 * addSelection and removeSelectionIfExists, and clicks, addSelection and a successful removal all
 * run the optional change listener. Callers read the result as one value, an array, the live set
 * or a comma-joined string.
 */
package nz.co.lorrovik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import nz.co.lorrovik.customviews.CustomFontCheckBox;
import nz.co.lorrovik.impacthub.R;

public class RadioGroupFromEnum<E extends EnumWithResource> extends RadioGroup {

    private static final String TAG = "RadioGroupFromEnum";

    /**
     * Layout inflated for each option, read from the first attribute of the RadioGroupFromEnum
     * styleable and defaulting to default_radiobutton.
     */
    private final int mRadioButtonResource;
    /**
     * Selected constants; a HashSet, so iteration order is unspecified and a constant is held at
     * most once.
     */
    private final Set<E> mSelection = new HashSet<>();
    /**
     * False until createRadioButtons sees a RadioButton; it is set again for each inflated view,
     * so the last option's view type decides.
     */
    private boolean mSingleSelection;
    private Runnable mChangeListener = null;

    Context mContext;

    public RadioGroupFromEnum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        mContext = context;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,  R.styleable.RadioGroupFromEnum, defStyle, 0);

        mRadioButtonResource = typedArray.getResourceId(0, nz.co.lorrovik.app.R.layout.default_radiobutton);

        typedArray.recycle();

        mSingleSelection = false;
    }

    @SuppressWarnings("unchecked")
    public void addSelection(final Enum<?> _input){

        // In single-select mode the previous choice is dropped first; only the set changes, and
        // the child views' checked state is left as it is.
        if(mSingleSelection) {mSelection.clear();}

        mSelection.add((E)_input);

        if (mChangeListener != null) {
            mChangeListener.run();
        }
    }

    public void removeSelectionIfExists(final Enum<?> _input){

        // In single-select mode the set is cleared only when the value is the current choice, and
        // the listener fires in that case.
        EnumWithResource value = (EnumWithResource) _input;
        if(mSelection.contains(value)){
            if(mSingleSelection) {
                mSelection.clear();
            }
            mSelection.remove(value);
            if (mChangeListener != null) {
                mChangeListener.run();
            }
        }
    }

    public RadioGroupFromEnum(Context context) {
        this(context, null, 0);
    }

    public RadioGroupFromEnum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("unchecked")
    public RadioGroupFromEnum<E> createRadioButtons(final Class<?> clazz)
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // getEnumConstants returns null for a class that is not an enum, so such a class raises
        // NullPointerException here.
        for (Object enumValue : Objects.requireNonNull(clazz.getEnumConstants())) {
            View v = inflater.inflate(mRadioButtonResource , this, false);
            E value = (E) enumValue;

            v.setOnClickListener(new RadioButtonOnClickListener(value));

            // CustomFontCheckBox is tested first, so it takes this branch even if it is also one
            // of the later types; a plain TextView only gets its label and leaves the mode
            // unchanged.
            if (v instanceof CustomFontCheckBox) {
                mSingleSelection = false;
                ((CustomFontCheckBox) v).setText(value.getResId());
            }
            else if (v instanceof RadioButton) {
                mSingleSelection = true;
                ((RadioButton) v).setText(value.getResId());
            }
            else if(v instanceof CheckBox) {mSingleSelection = false; ((CheckBox) v).setText(value.getResId());}

            else if(v instanceof TextView) {((TextView) v).setText(value.getResId());}

            addView(v);
        }
        return this;
    }

    public E getSingleValue() {
        Iterator<E> iterator = mSelection.iterator();
        // In multi-select mode the value returned is whichever element the HashSet yields first;
        // null when nothing is selected.
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public E[] getSelectedValues(){
        // The array is created with the bound's type, so the cast succeeds while the result is
        // used as EnumWithResource[].
        return (E[]) mSelection.toArray(new EnumWithResource[0]);
    }

    public Set<E> getSelection(){
        // Returns the live set, so changes made through it alter the group's selection without
        // running the listener.
        return mSelection;
    }

    @Override
    public void clearCheck(){
        super.clearCheck();

        // Empties the selection as well as the checked radio state; the change listener is not
        // run.
        mSelection.clear();
    }

    public String getStringValue() {
        StringBuilder sb = null;
        boolean hasSelection = false;

        for (E o : mSelection) {
            if(!hasSelection) {
                sb = new StringBuilder();
                hasSelection = true;
            } else {
                sb.append(", ");
            }

            // Two selected constants A and B give "A, B" in set order; no selection gives null
            // rather than an empty string.
            sb.append(o.toString());
        }
        return hasSelection ? sb.toString() : null;
    }

    public void setChangedListener(Runnable listener) {
        mChangeListener = listener;
    }

    public boolean completed() {
        return !mSelection.isEmpty();
    }

    public int getIndexOfFirstItem(){

        for(int i = 0; i < getChildCount(); i++) {
            // Only option views count, so headers or other plain TextViews in the group are
            // skipped; -1 means the group has no options.
            if(getChildAt(i) instanceof CheckBox || getChildAt(i) instanceof RadioButton || getChildAt(i) instanceof CustomFontCheckBox)
            {
                return i;
            }
        }

        return -1;
    }

    public int getIndexOfLastItem(){
        int index = -1;

        for(int i = 0; i < getChildCount(); i++) {
            if(getChildAt(i) instanceof CheckBox || getChildAt(i) instanceof RadioButton  || getChildAt(i) instanceof CustomFontCheckBox)
            {
                index = i;
            }
        }

        return index;
    }

    //returns true when the group works in single-selection mode (radio buttons)
    public boolean getSingleSelectionStates() { return mSingleSelection; }

    private class RadioButtonOnClickListener implements OnClickListener {
        private final E mValue;

        RadioButtonOnClickListener(E value) {
            mValue = value;
        }

        @Override
        public void onClick(View v) {
            // Radio mode replaces the selection without reading the view's state.
            if (mSingleSelection){
                // Clear any previous selection
                mSelection.clear();

                // Add current selection
                mSelection.add(mValue);
            } else {
                if(v instanceof CheckBox){
                    // A CompoundButton has already toggled its checked state when the click
                    // listener runs, so isChecked gives the new state.
                    if(((CheckBox) v).isChecked()){
                        mSelection.add(mValue);
                    } else {
                        mSelection.remove(mValue);
                    }
                } else {
                    //views that show their checked state through selected/activated instead of a tick
                    if(!v.isSelected() && !v.isActivated()){
                        mSelection.remove(mValue);
                    } else {
                        mSelection.add(mValue);
                    }

                }
            }

            // Notify listener
            if (mChangeListener != null) {
                mChangeListener.run();
            }
        }
    }
}
