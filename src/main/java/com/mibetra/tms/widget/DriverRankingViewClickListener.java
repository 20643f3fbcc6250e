/*
 * Callbacks raised when the ranking card's time label or whole card is tapped.
 */
package com.mibetra.tms.widget;

public interface DriverRankingViewClickListener {
    /**
     * @描述 时间筛选点击
     */
    void onTimeFilterClick();

    /**
     * 整体容器点击
     */
    void onContainerClick();
}
