/*
 * Draws each day cell of a month grid for the calendar library's MonthView. The selected day gets
 * a rounded square, today gets a grey square when not selected, and days whose scheme is a known
 * status get a coloured dot. Every cell gets its day number. The base class calls these hooks once
 * per cell, passing the cell's top-left x and y.
 */
package com.mibetra.tms.v2.business.signup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.mj.common.utils.findColor
import com.mj.common.utils.getDp
import com.mj.common.utils.getDpF
import com.mibetra.tms.R

class CustomMonthView(context: Context) : MonthView(context) {
    /**
     * Half the side of the boxes drawn around the selected day and today, so each box is twice
     * this wide.
     */
    private val mRectRadius = getDpF(13)

    private val mRectCornersRadius = getDpF(4)

    private val mPointRadius = getDpF(2)

    /**
     * Gap between the cell's bottom edge and the centre of the scheme dot.
     */
    private val mPadding = getDp(3)

    /**
     * The colour is reset in onDrawScheme before any dot is drawn, so the red set in init is never
     * used for drawing.
     */
    private val mPointPaint = Paint()
    private val mCurrentDayPaint = Paint()

    init {
        mCurrentDayPaint.isAntiAlias = true
        mCurrentDayPaint.style = Paint.Style.FILL
        mCurrentDayPaint.color = findColor(R.color.color_DDDDDD)
        mPointPaint.isAntiAlias = true
        mPointPaint.style = Paint.Style.FILL
        mPointPaint.textAlign = Paint.Align.CENTER
        mPointPaint.color = 0xFFff0000.toInt()
        // Day numbers in current-month and selected cells are drawn at normal weight.
        mCurMonthTextPaint.isFakeBoldText = false
        mSelectTextPaint.isFakeBoldText = false
    }

    /**
     * The box is centred on the cell: a cell 100 wide at x = 0 gives cx = 50, so the box spans 50
     * - mRectRadius to 50 + mRectRadius. Returning true tells the base class to still draw the
     * scheme dot on the selected cell.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        val rectF = RectF(cx - mRectRadius, cy - mRectRadius, cx + mRectRadius, cy + mRectRadius)
        canvas!!.drawRoundRect(rectF, mRectCornersRadius, mRectCornersRadius, mSelectedPaint)
        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        // A null calendar, or any scheme other than the two status strings, returns without
        // drawing.
        when (calendar?.scheme) {
            "status_ok" -> {
                mPointPaint.color = findColor(R.color.color_40D27D)
            }
            "status_exception" -> {
                mPointPaint.color = findColor(R.color.color_FF9900)
            }
            else -> return
        }
        // The dot sits at the cell's horizontal centre, mPadding above the cell bottom.
        canvas!!.drawCircle(
            (x + (mItemWidth / 2)).toFloat(), (y + mItemHeight - mPadding).toFloat(), mPointRadius, mPointPaint
        )
    }

    override fun onDrawText(
        canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // Asserts non-null, so a null calendar throws here before anything is drawn.
        calendar!!
        // The grey box is skipped for a selected today, because the selected box uses the same
        // rectangle.
        if (calendar.isCurrentDay && !isSelected) {
            val rectF = RectF(cx - mRectRadius, cy - mRectRadius, cx + mRectRadius, cy + mRectRadius)
            canvas!!.drawRoundRect(rectF, mRectCornersRadius, mRectCornersRadius, mCurrentDayPaint)
        }
        if (isSelected) {
            canvas!!.drawText(
                calendar.day.toString(), cx.toFloat(), (y + mTextBaseLine), mSelectTextPaint
            )
        } else {
            canvas!!.drawText(
                calendar.day.toString(), cx.toFloat(), (y + mTextBaseLine), when {
                    calendar.isCurrentDay -> mCurDayTextPaint
                    calendar.isCurrentMonth -> mCurMonthTextPaint
                    else -> mOtherMonthTextPaint
                }
            )
        }
    }
}
