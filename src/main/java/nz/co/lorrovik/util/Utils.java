/*
 * Static helpers shared by screens: a random avatar colour, showing or dismissing a progress
 * dialog, a blocking sleep, alpha fade-out and fade-in of views, and hiding the soft keyboard. The
 * two fade methods share the static duration field, each writing 300 ms to it before building its
 * animation, and the colour pick draws from the same avatar palette resource that AvatarView
 * reads.
 */
package nz.co.lorrovik.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import java.util.Random;

import nz.co.lorrovik.MainApplication;
import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.ColorModel;

public class Utils
{
	/**
	 * Fade length in milliseconds; hideView and showView each write 300 here right before reading
	 * it.
	 */
	private static     int      objectAnimationtime;
	private static final Random sRandom = new Random();

	/**
	 * Picture address for sample members: none (no outside address), so the adapters load no
	 * picture for them.
	 */
	public static final String dummyUrl = null;

	/**
	 * A random avatar colour from the app's avatar palette, with white initials on it.
	 */
	public static ColorModel getColorModel() {
		int[] avatarColors = MainApplication.getContext().getResources().getIntArray(R.array.avatarcolors);
		return new ColorModel(avatarColors[sRandom.nextInt(avatarColors.length)], Color.WHITE);
	}

	public static void showProgress(final Context ctx, ProgressDialog progress, final CharSequence message,
			final boolean show) {
		// When showing, the dialog becomes an indeterminate, non-cancellable spinner with the
		// given message; when hiding, a null dialog is ignored.
		if (show) {
			progress.setIndeterminate(true);
			progress.setMessage(message);
			progress.setCancelable(false);
			progress.show();
		} else {
			if (progress != null) {
				progress.dismiss();
			}
		}
	}

	public static void pause(final long milliseconds)
	{
		try {
			// Blocks the calling thread; an interrupt ends the wait early and is only printed to
			// standard error, not rethrown, so the caller cannot tell the sleep was cut short.
			Thread.sleep(milliseconds);
		} catch (final InterruptedException e) {
			final Object[] messageArgs =  { e };
			System.err.format("IOException: %s%n", messageArgs);
		}

	}

	public static void hideView(final View view) {
		objectAnimationtime = 300;
		final Animation anim = new AlphaAnimation(1.00f, 0.00f); // Change
		// alpha
		// from
		// fully
		// visible
		// to
		// invisible
		anim.setInterpolator(new AccelerateInterpolator());
		anim.setDuration(objectAnimationtime);
		view.startAnimation(anim);
		// The view is marked INVISIBLE as the fade starts and GONE when it ends, so afterwards it
		// also gives up its layout space.
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(final Animation animation) {
				view.setVisibility(View.INVISIBLE);

			}

			@Override
			public void onAnimationRepeat(final Animation animation) {
				// Not needed
			}

			@Override
			public void onAnimationEnd(final Animation animation) {
				view.setVisibility(View.GONE);
			}
		});

	}

	public static void showView(final View view) {
		// Visibility is set first so the view is drawn while its alpha rises from 0 to 1.
		view.setVisibility(View.VISIBLE);
		objectAnimationtime = 300;
		final Animation anim = new AlphaAnimation(0.00f, 1.00f); // Change
		// alpha
		// from
		// invisible
		// to
		// fully
		// visible
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(objectAnimationtime);
		view.startAnimation(anim);

	}


	public static void hideKeyboard(final Activity context)
	{
		final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		final View currentFocusedView = context.getCurrentFocus();

		// With no focused view, the token comes from a new view built for this activity.
		if (currentFocusedView == null) {
			inputManager.hideSoftInputFromWindow(new View(context).getWindowToken(), 0);
		} else {
			inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
		}

	}

}
