/*
 * Builds one WayBillFeedBackListFragment per appeal status, passing its status_id, and titles each
 * tab with the status text. The page count follows the size of the list given to the constructor,
 * which is kept as is rather than copied.
 */
package com.mibetra.tms.adapter.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mibetra.tms.bean.waybill.WayBillAppealStatusBean;
import com.mibetra.tms.fragment.WayBillFeedBackListFragment;

import java.util.ArrayList;
import java.util.List;

public class WayBillFeedBackListPagerAdapter extends FragmentStatePagerAdapter {


    private List<WayBillAppealStatusBean> datas = new ArrayList<>();


    public WayBillFeedBackListPagerAdapter(FragmentManager fm, List<WayBillAppealStatusBean> datas) {
        super(fm);
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment on each call; FragmentStatePagerAdapter calls it only when it has
        // no fragment for the position.
        return WayBillFeedBackListFragment.newInstance(datas.get(position).getStatus_id());
    }

    @Override
    public int getCount() {
        return datas.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return datas.get(position).getStatus_text();
    }

}
