package com.mibetra.tms.widget.recycleview.superrecycleview;

/**
 * 列表滑到接近底部时请求加载下一页
 */
public interface OnMoreListener {

    /**
     * @param overallItemsCount      列表条目总数
     * @param itemsBeforeMore        距底部还剩多少条时触发
     * @param maxLastVisiblePosition 当前最后一个可见条目的位置
     */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
