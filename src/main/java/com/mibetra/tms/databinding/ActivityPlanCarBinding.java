/*
 * Binds the R.layout.activity_plan_car layout: an XTabLayout, an androidx Toolbar with back and
 * search icons and a title, and a ViewPager, under a LinearLayout root. inflate builds the tree
 * and passes its root to bind, which finds each view by id in field order. All six must be present
 * for bind to return. The first missing one stops the lookups and is reported by name in a
 * NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.tms.R;

public final class ActivityPlanCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarSearch;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A plain androidx ViewPager here, while ActivityMainBinding casts the same R.id.viewpager
   * constant to NoScrollViewPager; each binding casts to the type in its own layout.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityPlanCarBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull ImageView toolbarSearch,
      @NonNull TextView toolbarTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarSearch = toolbarSearch;
    this.toolbarTitle = toolbarTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the returned root is not yet part of any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that only addView below attaches; attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_plan_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCarBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups go in field order, so with toolbar_back and toolbar_title both absent, only
    // toolbar_back is named in the error.
    missingId: {
      id = R.id.tabLayout;
      XTabLayout tabLayout = (XTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = (ImageView) rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      ImageView toolbarSearch = (ImageView) rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null views; the LinearLayout cast throws
      // ClassCastException for a root of another type.
      return new ActivityPlanCarBinding((LinearLayout) rootView, tabLayout, toolbar, toolbarBack,
          toolbarSearch, toolbarTitle, viewpager);
    }
    // The name is resolved only on failure, turning the int id into a readable package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
