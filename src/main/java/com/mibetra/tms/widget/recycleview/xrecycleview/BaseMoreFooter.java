package com.mibetra.tms.widget.recycleview.xrecycleview;

/**
 * XRecyclerView 的底部 view（如“没有更多了”），由列表控制显示或隐藏
 */
public interface BaseMoreFooter {

    /**
     * @param visibility View.VISIBLE / View.GONE
     */
    void setViewVisibility(int visibility);
}
