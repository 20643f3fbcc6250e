/*
 * ImageView that draws through a matrix built in two parts. The base matrix fits the drawable into
 * the view using the chosen scale type. The supplementary matrix holds the user's pinch,
 * double-tap and drag. Each change to the supplementary matrix goes through checkAndDisplayMatrix,
 * which re-centres or removes gaps and then applies base followed by supplementary. A new
 * drawable, a size change or a new scale type rebuilds the base and clears the user's zoom.
 */
package com.mibetra.tms.mediaview.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动。
 * setScaleType 设定的是未缩放时的显示方式（默认 FIT_CENTER），实际绘制始终用矩阵。
 * 单击会触发 OnClickListener。未放大时横向滑动交给外层（如 ViewPager）。
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Both limits are multiples of the base fit, not of the image's pixel size.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    // 父类构造过程中会回调 setScaleType / setImageDrawable，此时下面的对象还没创建，mReady 为 false
    private boolean mReady;
    /**
     * The requested display mode. The ImageView itself is always kept on MATRIX.
     */
    private ScaleType mBaseScaleType;
    private Matrix mBaseMatrix;
    /**
     * The user's zoom and pan, applied after the base fit. Identity means not zoomed.
     */
    private Matrix mSuppMatrix;
    /**
     * Reused for every draw so that getDrawMatrix allocates nothing.
     */
    private Matrix mDrawMatrix;
    private float[] mValues;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // mBaseScaleType has no initializer, so a value set through setScaleType during the super
        // constructor, for example from XML, survives here.
        if (mBaseScaleType == null || mBaseScaleType == ScaleType.MATRIX) {
            mBaseScaleType = ScaleType.FIT_CENTER;
        }
        mBaseMatrix = new Matrix();
        mSuppMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mValues = new float[9];
        // super is called directly because this class's setScaleType would treat MATRIX as "keep
        // the current base type".
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // 限制在 1 ~ MAX_SCALE 之间
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed so the result lands exactly on the limit. At scale 2.5
                // with a pinch factor of 1.5, the target 3.75 is cut to 3, so the factor applied
                // is 1.2.
                factor = target / scale;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkAndDisplayMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored while a pinch is in progress, so two fingers do not also pan
                // the image.
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The distances are the previous position minus the current one, so they are
                // negated to move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // The 1.01 margin absorbs float error around 1. Zoomed in, the factor returns to
                // 1: from scale 2 it is 0.5. Not zoomed, it goes to 2.
                float factor = (scale > 1.01f ? 1f : DOUBLE_TAP_SCALE) / scale;
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout has passed, so a double tap does
                // not also click.
                return performClick();
            }
        });
        mReady = true;
        // Runs once the matrices exist, picking up any drawable or size set during construction.
        updateBaseMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is not stored as the base type, so the display mode is never lost.
        if (scaleType != ScaleType.MATRIX) {
            mBaseScaleType = scaleType;
        }
        super.setScaleType(ScaleType.MATRIX);
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image resets any zoom left from the previous one.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * 当前放大倍数（1 为未放大）
     */
    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // Reading scale X alone is enough because the supplementary matrix only ever gets uniform
        // scaling and translation.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * 图片当前在 view 内的显示区域，没有图片时为 null
     */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (!mReady || drawable == null) {
            return null;
        }
        // The result is in view coordinates, padding included, because the draw matrix already
        // holds the padding offset.
        RectF rect = new RectF(0, 0, intrinsicWidth(drawable), intrinsicHeight(drawable));
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // 放大后或双指操作时自己处理滑动，否则让外层可以翻页
        if (getParent() != null && (getScale() > 1f || event.getPointerCount() > 1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        // The gesture detector is called first so it sees every event, even when the scale
        // detector has already handled one.
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled;
    }

    /**
     * 按控件大小和基础缩放方式重算初始矩阵，并清除用户缩放
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        if (!mReady) {
            return;
        }
        // Both matrices are reset first, so with no drawable or no size yet the image is drawn
        // untransformed.
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the width and height are zero, so the fit is skipped until onSizeChanged
        // runs.
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            float drawableWidth = intrinsicWidth(drawable);
            float drawableHeight = intrinsicHeight(drawable);
            if (mBaseScaleType == ScaleType.CENTER_CROP) {
                // Center crop fills the view on both axes. A 1000×1000 image in a 1080×1920 view
                // gets scale max(1.08, 1.92) = 1.92, making it 1920×1920, and is shifted left by
                // (1080−1920)/2 = −420.
                float scale = Math.max(viewWidth / drawableWidth, viewHeight / drawableHeight);
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2, (viewHeight - drawableHeight * scale) / 2);
            } else {
                // Every other base type is drawn as fit-center. A 1000×500 image in a 1080×1920
                // view scales by 1.08 to 1080×540 and is placed 690 px from the top.
                mBaseMatrix.setRectToRect(new RectF(0, 0, drawableWidth, drawableHeight),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
            }
            // The padding offset is added after the fit, which was computed in the padded inner
            // area.
            mBaseMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        }
        setImageMatrix(getDrawMatrix());
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白
     */
    private void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float dx = 0;
        float dy = 0;
        // If the image is no wider than the view it is centred. Otherwise any gap at an edge is
        // closed. For a 2160 px-wide image with left at 100 in a 1080 px view, dx is −100.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        // The correction goes into the supplementary matrix, so the base fit stays unchanged.
        mSuppMatrix.postTranslate(dx, dy);
        setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        // The base is applied first and the user matrix second, so user zoom acts in screen
        // coordinates around the fitted image.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    /**
     * 没有固有尺寸的 drawable（如纯色占位）按控件大小处理
     */
    private float intrinsicWidth(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        // Drawables with no intrinsic size report −1. They are sized to the view instead, and at
        // least 1 so the fit division never divides by zero.
        return width > 0 ? width : Math.max(1, getWidth());
    }

    private float intrinsicHeight(Drawable drawable) {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : Math.max(1, getHeight());
    }
}
