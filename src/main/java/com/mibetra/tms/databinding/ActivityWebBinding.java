/*
 * Holds typed references to the views of the activity_web layout so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands it to bind. bind finds each
 * required child by ID and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it builds an instance whose final fields are set once in the private constructor.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind casts the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final TextView webRight;

  @NonNull
  public final TextView webTitle;

  /**
   * Typed as FrameLayout, so the view under R.id.wv must be a FrameLayout or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout wv;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWeb,
      @NonNull Toolbar toolbar, @NonNull View viewStatusBar, @NonNull TextView webRight,
      @NonNull TextView webTitle, @NonNull FrameLayout wv) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.toolbar = toolbar;
    this.viewStatusBar = viewStatusBar;
    this.webRight = webRight;
    this.webTitle = webTitle;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself, not the parent, and
    // bind receives the right tree; a non-null parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any ID is
      // looked up.
      LinearLayout llWeb = (LinearLayout) rootView;

      // Each lookup stores its ID in id first, so after a break the error below names the view
      // that was missing; because lookups run in this order, only the first absent view is
      // reported.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.web_right;
      TextView webRight = rootView.findViewById(id);
      if (webRight == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.wv;
      FrameLayout wv = rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, llWeb, toolbar, viewStatusBar,
          webRight, webTitle, wv);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so a missing toolbar
    // gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
