/*
 * Picasso transformation that first crops the source to its centred square, then paints that
 * square through a clamped shader as a circle on a new ARGB bitmap of the same size. It recycles
 * both the source and the intermediate square, and only the circle leaves the method.
 */
package nz.co.lorrovik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops a loaded picture to the largest centred circle, for round avatars.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the crop: for a 300x200 source, size is 200 and the crop starts at
        // x=50, y=0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when the crop covers all of it (a square
        // input); recycling it then would free the bitmap the shader still needs.
        if (square != source) {
            source.recycle();
        }
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        square.recycle();
        return circle;
    }

    @Override
    public String key() {
        // A fixed key: the output depends only on the source, so every use of this transformation
        // shares it.
        return "circle";
    }
}
