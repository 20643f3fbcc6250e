/*
 * Installs a Toolbar as an activity's support action bar with a horizontally centered custom title
 * view inflated from action_bar_title, then adjusts which display parts are shown. show and
 * showMenu make every display change through optionsUi, which flips bits instead of setting them,
 * so the result depends on the options already in place. setTilte updates the title text
 * afterwards.
 */
package com.mibetra.tms.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mibetra.tms.R;

public class ToolBarUtils {


    public static void show(AppCompatActivity appCompatActivity, Toolbar toolbar, boolean showCustomTitle, String title) {
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        View titleView = appCompatActivity.getLayoutInflater().inflate(R.layout.action_bar_title, null);
        TextView textView = titleView.findViewById(R.id.tv_title);
        textView.setText(title);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Clears only the horizontal gravity bits and sets CENTER_HORIZONTAL, leaving any vertical
        // gravity as it was.
        layoutParams.gravity = (layoutParams.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.CENTER_HORIZONTAL;

        actionBar.setCustomView(titleView, layoutParams);

        // Home-as-up is toggled only when showCustomTitle is true, while the title and custom-view
        // flags are toggled in every case.
        if (showCustomTitle) {
            //显示返回按钮
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_back_white);
            optionsUi(actionBar, ActionBar.DISPLAY_HOME_AS_UP);
        }
        optionsUi(actionBar, ActionBar.DISPLAY_SHOW_TITLE);
        optionsUi(actionBar, ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    private static void optionsUi(ActionBar actionBar, int flag) {
        // Using flag as the mask limits the change to that bit, and XOR with the current options
        // inverts it: a bit that is on goes off, and one that is off goes on.
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() ^ flag, flag);
    }


    public static void setTilte(AppCompatActivity appCompatActivity, String title) {
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        View titleView = actionBar.getCustomView();
        // Only a custom view whose root is itself a TextView is updated; any other custom view
        // leaves the title unchanged.
        if (titleView instanceof TextView) {
            TextView textView = (TextView) titleView;
            textView.setText(title);
        }
    }

    public static void showMenu(AppCompatActivity appCompatActivity, Toolbar toolbar, int homeIcon, String title) {
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        View titleView = appCompatActivity.getLayoutInflater().inflate(R.layout.action_bar_title, null);
        // An empty title keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(title)) {
            TextView textView = titleView.findViewById(R.id.tv_title);
            textView.setText(title);
        }

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = (layoutParams.gravity & ~Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.CENTER_HORIZONTAL;
        actionBar.setCustomView(titleView, layoutParams);

        actionBar.setHomeAsUpIndicator(homeIcon);

        optionsUi(actionBar, ActionBar.DISPLAY_HOME_AS_UP);
        optionsUi(actionBar, ActionBar.DISPLAY_SHOW_TITLE);
        optionsUi(actionBar, ActionBar.DISPLAY_SHOW_CUSTOM);
    }

}
