/*
 * Serves a list of BaseFragment pages to a FragmentPagerAdapter. The position indexes the list
 * directly, and the page count is the list's size.
 */
package com.mibetra.tms.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mibetra.tms.fragment.base.BaseFragment;

import java.util.List;

/**
 * 首页各tab的页面。沿用setUserVisibleHint的可见性回调，BaseFragment据此懒加载。
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public FragmentAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        // The list is held by reference, so changing it later changes what getCount and getItem
        // return.
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
