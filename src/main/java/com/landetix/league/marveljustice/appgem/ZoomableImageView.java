/*
 * An ImageView drawn only through its own matrix: every size change fits the drawable, centred,
 * inside the view and resets the zoom to 1. Each touch goes first to a scale detector, whose
 * listener is given this view. It then goes to a one-finger drag that moves the matrix only along
 * axes where the zoomed image is larger than the view.
 */
package com.landetix.league.marveljustice.appgem;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

class ZoomableImageView extends ImageView {
    final Matrix matrix = new Matrix();
    final float[] matrixValues = new float[9];
    final float minScale = 1f;
    final float maxScale = 4f;
    final PointF last = new PointF();
    final ScaleGestureDetector scaleDetector;
    float scale = 1f;
    float maxTransX;
    float maxTransY;
    float viewWidth;
    float viewHeight;
    // The blank space beside the fitted drawable on each side.
    float marginWidth;
    float marginHeight;
    float imageWidth;
    float imageHeight;
    int touchMode;

    ZoomableImageView(final Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ZoomableImageScaleListener(this));
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        final Drawable drawable = getDrawable();
        viewWidth = width;
        viewHeight = height;
        // Example: a 320x250 view showing a 1000x500 drawable gives fit = min(0.32, 0.5) = 0.32,
        // margins 0 and (250 - 160) / 2 = 45, and an image of 320x160.
        final float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        marginWidth = (viewWidth - fit * drawable.getIntrinsicWidth()) / 2;
        marginHeight = (viewHeight - fit * drawable.getIntrinsicHeight()) / 2;
        imageWidth = viewWidth - 2 * marginWidth;
        imageHeight = viewHeight - 2 * marginHeight;
        scale = 1f;
        matrix.setScale(fit, fit);
        matrix.postTranslate(marginWidth, marginHeight);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                touchMode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once any finger lifts, touchMode is 0, so moves of the remaining finger after a
                // pinch do not drag.
                if (touchMode == 1) {
                    matrix.getValues(matrixValues);
                    matrix.postTranslate(
                            drag(imageWidth, viewWidth, matrixValues[Matrix.MTRANS_X], event.getX() - last.x, maxTransX),
                            drag(imageHeight, viewHeight, matrixValues[Matrix.MTRANS_Y], event.getY() - last.y, maxTransY));
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
        }
        setImageMatrix(matrix);
        // Always consumes the event so the later moves and the up keep arriving.
        return true;
    }

    // The move along one axis that keeps a zoomed image's edges outside the view; none where it fits.
    private float drag(final float size, final float viewSize, final float trans, final float delta, final float maxTrans) {
        // Example: trans -100, delta -50, maxTrans 120 gives min(0, -150) = -150, then max(-120,
        // -150) = -120, so the move is -20.
        return size * scale > viewSize ? Math.max(-maxTrans, Math.min(0, trans + delta)) - trans : 0;
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        // A ViewPager asks this before taking a swipe, so a zoomed image wider than the view keeps
        // horizontal drags; direction is ignored.
        return imageWidth * scale > viewWidth;
    }
}
