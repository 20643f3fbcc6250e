// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): a wheel of items scrolled by touch, the middle row selected.
package com.bigkoo.pickerview.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;
    /** Pixels scrolled away from currentItem, positive towards later items. */
    private float offset;
    private boolean settling;
    private ValueAnimator settle;
    private String label;
    private boolean centerLabel = true;
    private int gravity = Gravity.CENTER;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (settle != null) settle.cancel();
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                offset += dy;
                if (!cyclic) offset = Math.max(-currentItem * itemHeight(), Math.min((count() - 1 - currentItem) * itemHeight(), offset));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                settleTo(nearest(offset - vy * 0.2f));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                settleTo(nearest(offset + e.getY() - getHeight() / 2f));
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        if (settle != null) settle.cancel();
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Row height as a multiple of the text height, kept within 1..4. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, Math.min(4f, multiplier));
        requestLayout();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Text drawn after each item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label follows the middle item only; false: every item. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String text(int index, boolean center) {
        String text = String.valueOf(adapter.getItem(index));
        return label != null && (center || !centerLabel) ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, paintCenter.measureText(text(i, true)));
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat, all at full text size. The library's WheelView draws them on a curved
     * wheel, squeezing rows as they move away from the middle.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paintDivider);
        int count = count();
        if (count == 0) return;
        int shift = Math.round(offset / rowHeight);
        float rest = offset - shift * rowHeight;
        int half = (int) (getHeight() / rowHeight / 2) + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (cyclic) index = Math.floorMod(index, count);
            else if (index < 0 || index >= count) continue;
            Paint paint = i == 0 ? paintCenter : paintOuter;
            String text = text(index, i == 0);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = centerY + i * rowHeight - rest - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, textLeft(paint.measureText(text)), baseline, paint);
        }
    }

    private float textLeft(float textWidth) {
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return getPaddingLeft();
            case Gravity.RIGHT:
                return getWidth() - getPaddingRight() - textWidth;
            default:
                return (getWidth() - textWidth) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !settling) settleTo(nearest(offset));
        return true;
    }

    private int nearest(float scrolled) {
        int index = currentItem + Math.round(scrolled / itemHeight());
        return cyclic ? index : Math.max(0, Math.min(count() - 1, index));
    }

    /** Scrolls to the item, then selects it and tells the listener if it changed. */
    private void settleTo(int index) {
        settling = true;
        settle = ValueAnimator.ofFloat(offset, (index - currentItem) * itemHeight()).setDuration(200);
        settle.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
            if (a.getAnimatedFraction() < 1f) return;
            int selected = Math.floorMod(index, count());
            boolean changed = selected != currentItem;
            currentItem = selected;
            offset = 0;
            if (changed && listener != null) listener.onItemSelected(selected);
        });
        settle.start();
    }
}
