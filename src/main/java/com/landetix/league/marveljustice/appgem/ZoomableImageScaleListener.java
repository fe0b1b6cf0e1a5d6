/*
 * Pinch-zoom handler for a ZoomableImageView. Each event multiplies the view's scale, clamps it,
 * recomputes the pan limits and applies the step to the view's matrix. Small images zoom about the
 * view centre and larger ones about the pinch focus. Zooming out pulls the translation back into
 * bounds.
 */
package com.landetix.league.marveljustice.appgem;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

class ZoomableImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomableImageView view;

    ZoomableImageScaleListener(final ZoomableImageView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scale = scaleGestureDetector.getScaleFactor();
        // The old scale is kept so that after clamping the matrix step can be recomputed as the
        // ratio actually allowed.
        final float prevScale = view.scale;
        view.scale *= scale;
        // Clamp the scale between the minimum and maximum.
        if (view.scale > view.maxScale) {
            view.scale = view.maxScale;
            // Example: at scale 2.5 with max 3, a factor of 1.5 gives 3.75, which clamps to 3, so
            // the matrix scales by 3 / 2.5 = 1.2.
            scale = view.maxScale / prevScale;
        } else if (view.scale < view.minScale) {
            view.scale = view.minScale;
            scale = view.minScale / prevScale;
        }

        // Example: width 1000, scale 2 and margin 50 give 2000 - 1000 - 200 = 800, so X
        // translation must stay within [-800, 0].
        view.maxTransX = view.viewWidth * view.scale - view.viewWidth - 2 * view.marginWidth * view.scale;
        view.maxTransY = view.viewHeight * view.scale - view.viewHeight - 2 * view.marginHeight * view.scale;
        // If the scaled image fits the view in at least one direction, the zoom pivots on the view
        // centre instead of the fingers.
        if (view.imageWidth * view.scale <= view.viewWidth || view.imageHeight * view.scale <= view.viewHeight) {
            view.matrix.postScale(scale, scale, view.viewWidth / 2, view.viewHeight / 2);
            if (scale < 1f) {
                view.matrix.getValues(view.matrixValues);
                final float transX = view.matrixValues[Matrix.MTRANS_X];
                final float transY = view.matrixValues[Matrix.MTRANS_Y];
                if (scale < 1f) {
                    // Keep the image inside the view bounds when zooming out.
                    if (Math.round(view.imageWidth * view.scale) < view.viewWidth) {
                        if (transY < -view.maxTransY) {
                            view.matrix.postTranslate(0, -(transY + view.maxTransY));
                        } else if (transY > 0) {
                            view.matrix.postTranslate(0, -transY);
                        }
                    } else {
                        // Here the image is at least as wide as the view, so only the X offset is
                        // pulled back into [-maxTransX, 0].
                        if (transX < -view.maxTransX) {
                            view.matrix.postTranslate(-(transX + view.maxTransX), 0);
                        } else if (transX > 0) {
                            view.matrix.postTranslate(-transX, 0);
                        }
                    }

                }
            }
        } else {
            view.matrix.postScale(scale, scale, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
            view.matrix.getValues(view.matrixValues);
            final float transX = view.matrixValues[Matrix.MTRANS_X];
            final float transY = view.matrixValues[Matrix.MTRANS_Y];
            // Offsets are corrected only on a shrinking step, and X and Y are each clamped to
            // [-maxTrans, 0] on their own.
            if (scale < 1f) {
                if (transX < -view.maxTransX) {
                    view.matrix.postTranslate(-(transX + view.maxTransX), 0);
                } else if (transX > 0) {
                    view.matrix.postTranslate(-transX, 0);
                }
                if (transY < -view.maxTransY) {
                    view.matrix.postTranslate(0, -(transY + view.maxTransY));
                } else if (transY > 0) {
                    view.matrix.postTranslate(0, -transY);
                }

            }
        }

        // Returning true tells the detector the factor was used, so the next factor is measured
        // from this event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Sets touchMode to 2 and returns true so the detector goes on to deliver onScale calls
        // for this gesture.
        view.touchMode = 2;
        return true;
    }
}
