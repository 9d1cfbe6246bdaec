/*
 * Replacement for the pinch-zoom ImageView library com.polites.android, which no registry serves:
 * two fingers zoom the image, one finger pans it.
 */
package com.polites.android;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector panDetector;

    public GestureImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                transform(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), 0, 0);
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                transform(1, 0, 0, -distanceX, -distanceY);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Scales and moves the image as it is shown now, the fitted image before the first gesture.
     */
    private void transform(float scale, float focusX, float focusY, float dx, float dy) {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(scale, scale, focusX, focusY);
        matrix.postTranslate(dx, dy);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
