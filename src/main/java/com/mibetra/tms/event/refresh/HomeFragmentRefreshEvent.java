package com.mibetra.tms.event.refresh;

/**
 * 首页切换tab 刷新对应页面
 */
public class HomeFragmentRefreshEvent {

    /**
     * 切换到的tab位置：0 首页，1 待接单，2 我的
     */
    private int pos;

    public HomeFragmentRefreshEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
