/*
 * Draws one month as a seven-column grid on a canvas: a weekday header row, then the day numbers,
 * with a rounded box behind the clicked day or the current day and a coloured dot under days that
 * have an entry in the bean's status map. setData supplies the bean, the year and month, and the
 * click listener, and builds the day list through CalendarUtils. It then sizes the view and
 * prepares the paints; until it runs, measuring and drawing do nothing. A short tap is turned back
 * into a grid cell, reported to the listener and stored as the clicked day in the same bean, so
 * the next draw highlights it.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.delivery.CalendarViewPageAdapter;
import com.mibetra.tms.bean.delivery.CalendarBean;
import com.mibetra.tms.bean.delivery.CalendarDataBean;
import com.mibetra.tms.utils.CalendarUtils;
import com.mibetra.tms.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class CalendarMonthView extends View {

    private CalendarViewPageAdapter.onClickListener onClickListener;
    private List<CalendarBean> currentList;
    private CalendarDataBean bean;
    private TextPaint textPaint;
    private TextPaint clickTextPaint;
    private int radius;
    private Paint roundPaint;
    private Paint bgPaint;
    private int bgMargin;
    private int textBase;
    /**
     * Set in initPaint as textSize/2/4. Subtracted from each row's top so the text sits slightly
     * higher, and added back to place the status dot.
     */
    private int baselineOffset;
    private int itemHeight;
    /**
     * Total height in pixels, set by init: one itemHeight per row plus 10dp of bottom space.
     * onMeasure reports it as the measured height.
     */
    private int viewHeight = 0;
    /**
     * Number of grid rows, counting the weekday header row.
     */
    int heightCount;
    private int currentYear;
    private int currentMonth;
    private static final int ColumnCount = 7;//列数

    /**
     * Returns the same value as getViewHeight.
     */
    public int getCurrentHeight() {
        return viewHeight;
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CalendarMonthView(Context context) {
        this(context, null);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     *  设置数据
     * @param bean
     */
    public void setData(CalendarDataBean bean, int currentYear, int currentMonth, CalendarViewPageAdapter.onClickListener onClickListener) {
        this.bean = bean;
        this.onClickListener = onClickListener;
        // The day list must exist before init runs, because the row count comes from its size.
        currentList = CalendarUtils.getCurrentList(currentYear,currentMonth, bean);
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        // init must run before initPaint, because textBase is computed from itemHeight.
        init();
        initPaint();
        invalidate();
    }

    public List<CalendarBean> getCurrentList() {
        return currentList;
    }

    private void init() {
        // Rows of seven rounded up, plus one header row. For example, 35 cells give ceil(35/7) =
        // 5, plus 1 = 6 rows.
        heightCount = (int) Math.ceil(((float)currentList.size()) / 7) + 1;//+1星期
        itemHeight = bean.getItemHeight();
        // With itemHeight 100, six rows give 600 px plus dip2px(10).
        viewHeight = (int) (heightCount * itemHeight + DensityUtil.dip2px(getContext(), 10));
    }

    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without setData there is no list, so no measured size is set here.
        if (currentList == null){
            return;
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthMeasureSpec,MeasureSpec.EXACTLY), viewHeight);
    }

    /**
     * 初始化画笔 颜色 框线的大小
     */
    private void initPaint() {
        //字体
        textPaint = new TextPaint();
        textPaint.setTextSize(bean.getTextSize());
        textPaint.setColor(bean.getTextColor());
        textPaint.setAntiAlias(true);
        //选中的文字
        clickTextPaint = new TextPaint();
        clickTextPaint.setAntiAlias(true);
        clickTextPaint.setTextSize(bean.getTextSize());
        clickTextPaint.setColor(bean.getSelectedCurrentTextColor());
        //状态圆点
        roundPaint = new Paint();
        roundPaint.setAntiAlias(true);
        //绘制背景颜色===矩形
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bean.getCurrentBackColor());
        //计算baseline的y点
        baselineOffset = bean.getTextSize()/2/4;
        textBase = itemHeight/2 + bean.getTextSize()/2 - baselineOffset;
        //圆点
        bgMargin = DensityUtil.dip2px(getContext(), 5);
        radius = bean.getBackSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentList == null){
            return;
        }
        // Integer division, so up to six pixels at the right edge belong to no column.
        int colWidth = getWidth() / ColumnCount;
        int colCenter = colWidth / 2;

        for (int i = 0; i < heightCount; i++) {
            // Row i starts itemHeight*i pixels down, moved up by baselineOffset. The header row is
            // drawn directly at textBase instead.
            int currentY = itemHeight * i - baselineOffset;
            int baseY = currentY + textBase;
            for (int j = 0; j < ColumnCount; j++) {
                if(i == 0){//第一行画星期
                    // The header is rotated by startWeek. With startWeek 1, the first column is
                    // label 1 and the last is (1+6)%7 = 0.
                    drawWeekText(canvas, (bean.getStartWeek() + j) % 7, j * colWidth + colCenter,textBase);
                }else{
                    //获取索引
                    int index = (i - 1)* ColumnCount + j;
                    // Ends only this row. Every later row also starts past the list end and stops
                    // at once.
                    if (index >= currentList.size()){//超过这个月最大天数
                        break;
                    }
                    CalendarBean calendarBean = currentList.get(index);
                    // A zero day is an empty cell and is left blank.
                    if (calendarBean.getDay() == 0){//时间为0 不绘制
                        continue;
                    }
                    //文字宽度的一半，用于实现文字居中
                    String day = String.valueOf(calendarBean.getDay());
                    int textWidthhalf = (int) (textPaint.measureText(day) / 2);
                    int centerX = j * colWidth + colCenter;
                    // A clicked day is checked first, so if it is also today it gets the click
                    // colours.
                    if (isClickBg(calendarBean)){
                        drawSelectBg(canvas, centerX - bean.getBoxWidth()/2, currentY + itemHeight/2 - bean.getBoxHeight()/2, centerX + bean.getBoxWidth()/2, currentY + itemHeight/2 + bean.getBoxHeight()/2, true);
                        // clickTextPaint is shared by the clicked and current branches, so its
                        // colour is reset before each use.
                        clickTextPaint.setColor(bean.getSelectedClickTextColor());
                        drawText(canvas, day, centerX - textWidthhalf, baseY, clickTextPaint);
                    }else if (isCurrentDay(calendarBean)){
                        drawSelectBg(canvas, centerX - bean.getBoxWidth()/2, currentY + itemHeight/2 - bean.getBoxHeight()/2, centerX + bean.getBoxWidth()/2, currentY + itemHeight/2 + bean.getBoxHeight()/2, false);
                        clickTextPaint.setColor(bean.getSelectedCurrentTextColor());
                        drawText(canvas, day, centerX - textWidthhalf, baseY, clickTextPaint);
                    }else{
                        drawText(canvas, day, centerX - textWidthhalf, baseY, textPaint);
                    }

                    //显示圆点
                    HashMap<String, Integer> map = bean.getStatusMap();
                    // The map is keyed by each day's time string; days without an entry get no
                    // dot.
                    if (map != null && map.get(calendarBean.getTimeString()) != null){
                        drawCircleStatus(canvas, map.get(calendarBean.getTimeString()), centerX, baseY + baselineOffset);
                    }

                }
            }
        }
    }

    private void drawSelectBg(Canvas canvas, int startX, int startY, int endX, int endY, boolean isClick){
        if (isClick){
            bgPaint.setColor(bean.getClickBackColor());
        }else{
            bgPaint.setColor(bean.getCurrentBackColor());
        }

        RectF rectF = new RectF(startX, startY, endX, endY);
        // Corners use a fixed 10 px radius, not the bean's sizes.
        canvas.drawRoundRect(rectF,10,10,bgPaint);
    }

    private boolean isClickBg(CalendarBean calendarBean){
        return calendarBean.getDay() == bean.getClickDay() && calendarBean.getMonth() == bean.getClickMonth() && calendarBean.getYear() == bean.getClickYear();
    }

    private boolean isCurrentDay(CalendarBean calendarBean){
        return calendarBean.getDay() == bean.getCurrentDay() && calendarBean.getMonth() == bean.getCurrentMonth() && calendarBean.getYear() == bean.getCurrentYear();
    }

    private void drawWeekText(Canvas canvas, int week, int centerX, int baseY) {
        String weekName = getWeekName(week);
        float textWidth = textPaint.measureText(weekName);
        canvas.drawText(weekName, centerX - textWidth/2, baseY, textPaint);
    }

    /**
     * 根据状态画圆点
     * @param canvas
     * @param status 状态 1或2
     * @param ex 中心点的x
     * @param y 文字下方的y，圆点画在其下方
     */
    private void drawCircleStatus(Canvas canvas, int status, int ex, int y) {
        // Only statuses 1 and 2 draw a dot, each in its own colour; any other value draws nothing.
        if (status == 1){
            roundPaint.setColor(ContextCompat.getColor(getContext(),R.color.c_40d27d));
            // The dot's centre is one radius plus 5dp below the given y, so its top edge sits
            // bgMargin below the text line.
            canvas.drawCircle(ex, y + radius + bgMargin, radius, roundPaint);
        }else if (status == 2){
            roundPaint.setColor(ContextCompat.getColor(getContext(),R.color.c_f90));
            canvas.drawCircle(ex, y + radius + bgMargin, radius, roundPaint);
        }

    }

    /**
     * 画字符 座标 和画笔
     * @param canvas
     * @param text 要绘制的文字
     * @param cx
     * @param cy
     * @param textPaint
     */
    private void drawText(Canvas canvas, String text, int cx, int cy, TextPaint textPaint) {
        canvas.drawText(text, cx , cy, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x;
        float y;
        switch (event.getAction())
        {
            // Returning true on down is what makes the view receive the later move and up events.
            // Position and time are kept for isClick.
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downy = event.getY();
                downTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                x = event.getX();
                y = event.getY();
                if (isClick(x, y)){
                    // ceil(x/colWidth) - 1 gives the column. With width 700, x = 150 gives
                    // ceil(1.5) - 1 = 1, and x = 0 gives -1, which is clamped to 0.
                    int col =  Math.max(0, (int) Math.ceil(x / (getWidth() / 7.f)) - 1);
                    // Taps on the weekday header row select nothing.
                    if (y < itemHeight){
                        break;
                    }
                    // With itemHeight 100, y = 250 gives row 1, and with column 1 the list index
                    // is 1*7 + 1 = 8.
                    int row = (int) ((y - itemHeight) / itemHeight);
                    int index = row * 7 + col;
                    if (index >= currentList.size()){
                        break;
                    }
                    CalendarBean calendarBean = currentList.get(index);
                    if (calendarBean.getDay() == 0){
                        break;
                    }
                    // The clicked day is saved in the bean only when a listener is set; without
                    // one the tap changes nothing.
                    if (onClickListener != null){
                        onClickListener.onClick(calendarBean);
                        bean.setClickDay(calendarBean.getDay());
                        bean.setClickMonth(calendarBean.getMonth());
                        bean.setClickYear(calendarBean.getYear());
                        invalidate();
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public static final int MAX_TIME = 500;
    private float downX, downy;
    private long downTime;
    /**
     * A tap counts as a click only if it lasts at most MAX_TIME ms since the last down and moves
     * no more than 50 px on either axis, for example a 300 ms tap that drifts 20 px.
     */
    public boolean isClick(float x, float y)
    {
        long currentTime = System.currentTimeMillis();
        if (currentTime - downTime > MAX_TIME)
        {
            return false;
        } else
        {
            if (Math.abs(downX - x) > 50 || Math.abs(downy - y) > 50)
            {
                return false;
            } else
            {
                return true;
            }
        }
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    /**
     * Maps 0 to 6 to weekday labels; any other value gets the same label as 0.
     */
    private String getWeekName(int position) {
        switch (position) {
            case 0:
                return "日";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            default:
                return "日";
        }
    }
}
