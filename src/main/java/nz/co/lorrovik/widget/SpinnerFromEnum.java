/*
 * An AppCompat spinner whose options are an enum's constants plus a trailing hint entry.
 * createSpinner builds the list with a null at the end and hands it to the inner Adapter, which
 * hides that null from its count and shows it as hint text; it then selects the hint or a given
 * position. Its selection listener records the first settled position and runs the change listener
 * only after the user moves to a different position, which also marks the spinner completed.
 * getIndexFromJsonValue finds a constant by its JSON string or integer for pre-selection.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import legacy.nz.co.csx.annotation.InputHint;

import nz.co.lorrovik.app.R;

public class SpinnerFromEnum<E extends EnumWithResource> extends AppCompatSpinner  {

    private static final String TAG = "SpinnerFromEnum";
    /**
     * Set by the selection listener once the position differs from the recorded one, or directly
     * by setCompleted; completed() reports it.
     */
    private boolean mOptionSelectionHasBeenMade = false;
    /**
     * The requested start position, or else the first position the listener reports; null until
     * one of these happens.
     */
    private Integer initialSelectionPos;
    private boolean mHintTextIsUpperCase = false;
    private Float mHintTextSize = null;
    private Float mItemTextSize = null;

    @Deprecated
    public interface UserInteraction {
        boolean getUserIsInteracting();
    }

    Context mContext;

    public SpinnerFromEnum(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs);

        mContext = context;

        // Minimum height of the collapsed spinner matches the spinner item height
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.spinner_from_enum_item_height));
    }

    public Runnable mChangeListener = null;

    public SpinnerFromEnum(final Context context) {
        this(context, null, 0);
    }

    public SpinnerFromEnum(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The hint string resource comes from the enum's InputHint annotation when present, otherwise
     * from the generic select hint.
     */
    private static int getHintForEnum(final Class<?> clazz) {
        if (clazz.isAnnotationPresent(InputHint.class)) {
            final InputHint annotation = clazz.getAnnotation(InputHint.class);
            return annotation.value();
        }
        return R.string.generic_hint_select;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends EnumWithResource> SpinnerFromEnum<T> createSpinner(final Class<T> clazz, final int selectionPos) {
        final List values = new ArrayList<>();

        for (Object enumValue : clazz.getEnumConstants()) {
            values.add(enumValue);
        }

        // Add hint item (null), hidden from the adapter count
        values.add(null);

        final Adapter adapter = new Adapter(mContext, (Class) clazz, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // The adapter count excludes the trailing null, so for an enum with 3 constants the list
        // is [A, B, C, null], getCount() is 3 and setSelection(3) points at the hint.
        setSelection(adapter.getCount());

        // Only positions above 0 are applied, so the first constant cannot be preselected through
        // this parameter.
        if (selectionPos > 0) {
            initialSelectionPos = selectionPos;
            setSelection(initialSelectionPos);
        }

        OnItemSelectedListener selectionListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example with no preselection: the first callback reports the hint at 3 and the
                // else branch stores 3; when the user then picks 1, 3 != 1 marks completion and
                // the listener runs because 1 differs from 3. With a preselection, a callback at
                // that same position leaves the flag false.
                if (initialSelectionPos != null && initialSelectionPos != getSelectedItemPosition()) {
                    mOptionSelectionHasBeenMade = true;
                }

                if (mChangeListener != null && mOptionSelectionHasBeenMade) {
                    if (getSelectedItemPosition() != initialSelectionPos)
                        mChangeListener.run();
                } else {
                    initialSelectionPos = getSelectedItemPosition();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        setOnItemSelectedListener(selectionListener);

        // The double cast only relabels the type parameter; the same instance is returned.
        return (SpinnerFromEnum<T>) (SpinnerFromEnum) this;
    }

    @SuppressWarnings("unchecked")
    public E getValue() {
        // Null while the hint entry is selected, because that list slot holds null.
        return (E) getSelectedItem();
    }

    public void setChangedListener(Runnable listener) {
        mChangeListener = listener;
    }

    public boolean completed() {
        return mOptionSelectionHasBeenMade;
    }

    public void setCompleted(boolean complete) {
        mOptionSelectionHasBeenMade = complete;
    }

    public void setHintTextToUpperCase(boolean b) {
        mHintTextIsUpperCase = b;
    }

    public void setHintTextSize(float px) { mHintTextSize = px; }

    public void setItemTextSize(float px) { mItemTextSize = px; }

    //method to retrieve spinner item position from user JSON data (pre-selection)
    public int getIndexFromJsonValue(Object search){

        ArrayAdapter<?> adapter = (ArrayAdapter<?>) getAdapter();

        // The count excludes the hint, so the null entry is never compared; -1 means no match, or
        // a search value that is neither String nor Integer.
        int itemCount = adapter.getCount();

        if(search instanceof String){
            for(int i = 0; i < itemCount; i++){
                Object current = adapter.getItem(i);
                if(current instanceof EnumWithJsonData)
                {
                    int result = (((String) search).compareTo(((EnumWithJsonData)current).getJsonData()));
                    if(result == 0) {
                        return i;
                    }
                }
            }
        } else if(search instanceof Integer) {
            for(int i = 0; i < itemCount; i++){
                Object current = adapter.getItem(i);
                if(current instanceof EnumWithJsonData)
                {
                    int result = (((Integer) search).compareTo(((EnumWithJsonData)current).getJsonIntData()));
                    if(result == 0) {
                        return i;
                    }
                }
            }
        }

        return -1;
    }

    public class Adapter extends ArrayAdapter<E> {

        private final Context mContext;

        private final Class<E> mEnumType;

        private LayoutInflater mInflater;

        public Adapter(final Context context, final Class<E> enumType, final List<E> values) {
            super(context, android.R.layout.simple_spinner_item, values);

            mContext = context;
            mEnumType = enumType;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = mInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            final TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            
            // Real constants show their label at the item size; the hint entry shows empty text
            // with the hint string in the hint slot, optionally upper-cased with the US locale and
            // given its own size.
            if (getItem(position) != null) {
                textView.setText(getItemResource(position));
                if(mItemTextSize != null) textView.setTextSize(mItemTextSize);
            } else {
                textView.setText("");
                final String rawText = mContext.getString(getItemResource(position));
                if(mHintTextIsUpperCase)
                    textView.setHint(rawText.toUpperCase(Locale.US));
                else
                    textView.setHint(rawText);
                if(mHintTextSize != null) textView.setTextSize(mHintTextSize);
            }

            return convertView;
        }

        int getItemResource(int position)
        {
            final EnumWithResource item = (EnumWithResource)getItem(position);
            if (item == null) {
                // The null hint entry resolves to the enum's hint string resource.
                return SpinnerFromEnum.getHintForEnum(mEnumType);
            }
            return item.getResId();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            final TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            v.setText(getItemResource(position));
            return v;
        }

        @Override
        public int getCount() {
            // Hides the trailing null hint from the list, so it is never offered in the dropdown,
            // while getView still handles it for the collapsed view.
            return super.getCount() - 1;
        }
    }
}
