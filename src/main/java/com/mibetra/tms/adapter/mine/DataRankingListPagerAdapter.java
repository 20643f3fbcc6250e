/*
 * Builds one ranking page per rank type. The page count follows the list size, each page is a
 * DataRankingFragment created from that entry's type, and the tab title is that entry's text.
 */
package com.mibetra.tms.adapter.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mibetra.tms.bean.mine.DriverRankTypeListBean;
import com.mibetra.tms.fragment.DataRankingFragment;

import java.util.ArrayList;
import java.util.List;

public class DataRankingListPagerAdapter extends FragmentStatePagerAdapter {
    private List<DriverRankTypeListBean.DriverRankTypeItemBean> datas = new ArrayList<>();

    public DataRankingListPagerAdapter(FragmentManager fm, List<DriverRankTypeListBean.DriverRankTypeItemBean> datas) {
        super(fm);
        // The caller's list replaces the empty default and is held by reference, so it must not be
        // null or getCount fails.
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return DataRankingFragment.newInstance(datas.get(position).getType());
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getText();
    }
}
