// Stand-in for XTabLayout (com.androidkun.xtablayout): tabs from a ViewPager's page titles, handed on to Material's TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** setupWithViewPager(ViewPager) comes from TabLayout: one tab per page title, tab and page kept in step both ways. */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
