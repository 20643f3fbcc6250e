/*
 * Binds the ui_title_loading layout, whose ConstraintLayout root holds a content FrameLayout, a
 * PageLoadingView and a CommonActionBar title bar. inflate creates the views and calls bind. bind
 * resolves the three children by id and throws naming the first that is absent.
 */
package com.mj.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.loading.PageLoadingView;
import com.mj.common.ui.CommonActionBar;
import com.mj.common.ui.R;

public final class UiTitleLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final PageLoadingView loadingView;

  @NonNull
  public final CommonActionBar titleBar;

  private UiTitleLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull PageLoadingView loadingView,
      @NonNull CommonActionBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTitleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTitleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives the layout root. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.ui_title_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTitleLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are done as contentLayout, loadingView, then titleBar; the first null leaves the
    // block with id still naming that view. So if contentLayout exists but loadingView does not,
    // the message names loadingView even if titleBar is also missing.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      PageLoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // A view with this id that is not a CommonActionBar throws ClassCastException here instead
      // of taking the break.
      CommonActionBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; all three children are non-null at this point.
      return new UiTitleLoadingBinding((ConstraintLayout) rootView, contentLayout, loadingView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
