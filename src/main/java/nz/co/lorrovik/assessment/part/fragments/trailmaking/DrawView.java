/*
 * Draws one straight sky-blue line, 10 pixels wide, between two points fixed when the view is
 * created.
 */
package nz.co.lorrovik.assessment.part.fragments.trailmaking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import nz.co.lorrovik.app.R;

public class DrawView extends View {
    View startView, endView;
    Paint paint;
    int startX, startY, endX, endY;

    public DrawView(Context context, int startX, int startY, int endX, int endY) {
        super(context);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorSkyBlue));
        paint.setStrokeWidth(10f);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.startView = startView;
        this.endView = endView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The coordinates are in this view's own canvas space, so they only line up with other
        // views if the caller converts them.
        canvas.drawLine(startX, startY, endX, endY, paint);
    }
}
