/*
 * A ViewPager page transformer that makes pages flip in place around the vertical axis rather than
 * slide: each page is pinned to the centre, turned by an angle derived from its position, and
 * shown only while within half a page of the centre.
 */
package nz.co.lorrovik.customviews;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalFlipTransformation implements ViewPager.PageTransformer {


    @Override
    public void transformPage(View view, float position) {
        // Cancels the pager's own horizontal offset, e.g. position 0.5 on a 1000px page shifts it
        // back by 500px, so all pages sit on top of each other.
        view.setTranslationX(-position * view.getWidth());
        // A large camera distance reduces perspective stretching while the page rotates.
        view.setCameraDistance(12000);

        if((double)position < 0.5 && (double)position > -0.5){
            view.setVisibility(View.VISIBLE);
        }
        else {
            view.setVisibility(View.INVISIBLE);
        }

        if (position < -1){
            view.setAlpha(0);

        } else if (position <= 0){
            view.setAlpha(1);



            // Position -0.25 gives 180 * 1.75 = 315 degrees and position 0 gives 360, which looks
            // the same as no rotation.
            view.setRotationY(180 * (1 - Math.abs(position) + 1));
        } else if (position <= 1){
            view.setAlpha(1);

            // Mirror of the left-side case: position 0.25 gives -315 degrees.
            view.setRotationY(-180 * (1 - Math.abs(position) + 1));
        } else {
            view.setAlpha(0);

        }
    }

}
