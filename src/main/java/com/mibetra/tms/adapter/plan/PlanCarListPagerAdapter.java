/*
 * Supplies one ViewPager page per plan status. Each page is a new PlanCarListFragment built from
 * that status's id and titled with its status text.
 */
package com.mibetra.tms.adapter.plan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mibetra.tms.bean.plan.PlanStatusItem;
import com.mibetra.tms.fragment.PlanCarListFragment;

import java.util.ArrayList;
import java.util.List;

public class PlanCarListPagerAdapter extends FragmentStatePagerAdapter {
    private List<PlanStatusItem> datas = new ArrayList<>();

    public PlanCarListPagerAdapter(FragmentManager fm, List<PlanStatusItem> datas) {
        super(fm);
        // The caller's list is kept by reference and replaces the initial empty list, so the page
        // count follows its size.
        this.datas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return PlanCarListFragment.newInstance(datas.get(position).getStatus_id());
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
