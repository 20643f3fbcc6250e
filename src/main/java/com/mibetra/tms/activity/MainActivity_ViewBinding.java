/*
 * Connects MainActivity's layout views and tab clicks to its fields and OnClick method, and
 * disconnects them again in unbind. The constructor looks up each required view under source,
 * assigns it to the activity's field, and attaches debouncing click listeners to the three tab
 * views. It also keeps those tab views so unbind can later detach their listeners. unbind may run
 * only once per binding.
 */
package com.mibetra.tms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The clickable tab views, kept so unbind can remove their listeners.
     */
    private View view2131297137;
    private View view2131297143;
    private View view2131297140;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the activity's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type fails here with an error naming the field.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
        target.tab_home_icon = Utils.findRequiredViewAsType(source, R.id.tab_home_icon, "field 'tab_home_icon'", ImageView.class);
        target.tab_home_text = Utils.findRequiredViewAsType(source, R.id.tab_home_text, "field 'tab_home_text'", TextView.class);
        target.tab_mine_icon = Utils.findRequiredViewAsType(source, R.id.tab_mine_icon, "field 'tab_mine_icon'", ImageView.class);
        target.tab_mine_text = Utils.findRequiredViewAsType(source, R.id.tab_mine_text, "field 'tab_mine_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_home, "method 'OnClick'");
        view2131297137 = view;
        // Through the debouncing listener, a burst of rapid taps reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_order_receive, "method 'OnClick'");
        view2131297143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_mine, "method 'OnClick'");
        view2131297140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled below, so a second call throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tab_home_icon = null;
        target.tab_home_text = null;
        target.tab_mine_icon = null;
        target.tab_mine_text = null;

        // Removing the listeners stops the tab views from keeping a reference to the activity.
        view2131297137.setOnClickListener(null);
        view2131297137 = null;
        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297140.setOnClickListener(null);
        view2131297140 = null;
    }
}
