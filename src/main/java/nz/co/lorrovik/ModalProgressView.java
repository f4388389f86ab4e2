/*
 * Full-screen progress overlay that is inflated from a layout, added to an activity's content view
 * on show and removed on hide. The overlay and the root are both held through weak references.
 * getView re-inflates the overlay if it has been collected, so setText and setDrawable act on
 * whichever instance getView returns. The open flag keeps show and hide from adding or removing
 * the overlay twice.
 */
package nz.co.lorrovik;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import nz.co.lorrovik.app.R;

public class ModalProgressView {

    /**
     * Not final because getView replaces it when its referent has been cleared.
     */
    private WeakReference<View> viewWeakReference;
    private final WeakReference<ViewGroup> rootWeakReference;

    private boolean mIsOpen;

    public ModalProgressView(WeakReference<Activity> activityWeakReference){
        // Uses the activity's android.R.id.content frame as the root. The activity behind the
        // reference must still exist, otherwise get() returns null and this throws.
        this((ViewGroup) activityWeakReference.get().findViewById(android.R.id.content), activityWeakReference.get().getLayoutInflater());
    }

    public ModalProgressView(ViewGroup root, LayoutInflater layoutInflater){
        // Inflated with a null parent, so the layout's root params are dropped and fill-parent
        // params are set by hand on the next line.
        viewWeakReference = new WeakReference<>(layoutInflater.inflate(R.layout.view_progress, null));
        viewWeakReference.get().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

        rootWeakReference = new WeakReference<>(root);
        mIsOpen = false;
    }

    public void setText(int id){
        ((TextView) getView().findViewById(R.id.progressText)).setText(id);
    }

    public void setText(String text){
        ((TextView) getView().findViewById(R.id.progressText)).setText(text);
    }

    public void setDrawable(Drawable drawable){
        ((ProgressBar) getView().findViewById(R.id.progressView)).setIndeterminateDrawable(drawable);
    }

    private View getView(){
        View view = viewWeakReference.get();
        if(view == null){
            // A fresh overlay loses any text or drawable set on the collected one.
            view = LayoutInflater.from(rootWeakReference.get().getContext()).inflate(R.layout.view_progress, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
            viewWeakReference = new WeakReference<>(view);
        }
        return view;
    }

    public void show(Activity activity){
        if(!isOpen()){
            // The flag is set before addView, and a second show while open does nothing. This
            // keeps the same view from being added twice, since addView throws for a view that
            // already has a parent.
            mIsOpen = true;
            rootWeakReference.get().addView(getView());
        }
    }

    public void hide(Activity activity) {
        if (isOpen()) {
            mIsOpen = false;
            // If the view was collected, getView inflates a new instance that was never attached.
            // removeView on it then has no effect, but the open flag is still cleared.
            rootWeakReference.get().removeView(getView());
        }
    }

    public boolean isOpen(){
        return mIsOpen;
    }

}
