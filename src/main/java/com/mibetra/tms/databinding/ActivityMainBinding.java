/*
 * Binds the R.layout.activity_main layout: three tab containers with their icons, text views for
 * two of the tabs, and a NoScrollViewPager, all under a LinearLayout root. inflate builds the view
 * tree and passes its root to bind, which fetches each child by id in a fixed order. If every
 * lookup succeeds, bind returns an instance holding all nine children; otherwise it throws before
 * any instance exists. Callers then reach the views through the public final fields.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final ImageView tabHomeIcon;

  @NonNull
  public final TextView tabHomeText;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final ImageView tabMineIcon;

  @NonNull
  public final TextView tabMineText;

  /**
   * Unlike tabHome and tabMine, no text view is bound for this tab, so only its container and icon
   * are reachable through the binding.
   */
  @NonNull
  public final LinearLayout tabOrderReceive;

  @NonNull
  public final ImageView tabOrderReceiveIcon;

  /**
   * findViewById searches the whole subtree, so these views may sit at any depth below the root.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabHome,
      @NonNull ImageView tabHomeIcon, @NonNull TextView tabHomeText, @NonNull LinearLayout tabMine,
      @NonNull ImageView tabMineIcon, @NonNull TextView tabMineText,
      @NonNull LinearLayout tabOrderReceive, @NonNull ImageView tabOrderReceiveIcon,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.tabHomeIcon = tabHomeIcon;
    this.tabHomeText = tabHomeText;
    this.tabMine = tabMine;
    this.tabMineIcon = tabMineIcon;
    this.tabMineText = tabMineText;
    this.tabOrderReceive = tabOrderReceive;
    this.tabOrderReceiveIcon = tabOrderReceiveIcon;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; when attachToParent is true
    // the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Nine lookups run in the order of the fields; the first null leaves the block with id set to
    // that view, so if tab_mine and viewpager are both missing only tab_mine is reported.
    missingId: {
      id = R.id.tab_home;
      LinearLayout tabHome = (LinearLayout) rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_home_icon;
      ImageView tabHomeIcon = (ImageView) rootView.findViewById(id);
      if (tabHomeIcon == null) {
        break missingId;
      }

      id = R.id.tab_home_text;
      TextView tabHomeText = (TextView) rootView.findViewById(id);
      if (tabHomeText == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      LinearLayout tabMine = (LinearLayout) rootView.findViewById(id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.tab_mine_icon;
      ImageView tabMineIcon = (ImageView) rootView.findViewById(id);
      if (tabMineIcon == null) {
        break missingId;
      }

      id = R.id.tab_mine_text;
      TextView tabMineText = (TextView) rootView.findViewById(id);
      if (tabMineText == null) {
        break missingId;
      }

      id = R.id.tab_order_receive;
      LinearLayout tabOrderReceive = (LinearLayout) rootView.findViewById(id);
      if (tabOrderReceive == null) {
        break missingId;
      }

      id = R.id.tab_order_receive_icon;
      ImageView tabOrderReceiveIcon = (ImageView) rootView.findViewById(id);
      if (tabOrderReceiveIcon == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = (NoScrollViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all nine checks pass, so every constructor argument is non-null.
      return new ActivityMainBinding((LinearLayout) rootView, tabHome, tabHomeIcon, tabHomeText,
          tabMine, tabMineIcon, tabMineText, tabOrderReceive, tabOrderReceiveIcon, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never need null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
