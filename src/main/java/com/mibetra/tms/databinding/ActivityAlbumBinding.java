/*
 * Binds the activity_album layout, rooted in a LinearLayout, to twelve typed child views, two of
 * them RecyclerViews. Both inflate overloads funnel into bind, which looks each view up by ID in a
 * fixed order and constructs the binding only when all twelve are found. The toolbar is bound as a
 * plain RelativeLayout rather than a nested binding, so the back, right and title views are
 * separate fields looked up from the same root.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumArrow;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llMediaImage;

  /**
   * Typed as TextView, so the layout's ll_media_video view must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView llMediaVideo;

  @NonNull
  public final ImageView loadProgress;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Found by R.id.toolbar as a RelativeLayout, not wrapped in a nested binding object.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAlbumName;

  private ActivityAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbumArrow,
      @NonNull LinearLayout llMedia, @NonNull LinearLayout llMediaImage,
      @NonNull TextView llMediaVideo, @NonNull ImageView loadProgress,
      @NonNull RecyclerView rvPic, @NonNull RecyclerView rvVideo, @NonNull RelativeLayout toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarRight,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAlbumName) {
    this.rootView = rootView;
    this.ivAlbumArrow = ivAlbumArrow;
    this.llMedia = llMedia;
    this.llMediaImage = llMediaImage;
    this.llMediaVideo = llMediaVideo;
    this.loadProgress = loadProgress;
    this.rvPic = rvPic;
    this.rvVideo = rvVideo;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply to the root; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID and is reported below.
    int id;
    missingId: {
      // Lookups run in field order and the first null skips the rest; for example, if ll_media and
      // rv_video are both absent, only ll_media is reported.
      id = R.id.ivAlbumArrow;
      ImageView ivAlbumArrow = rootView.findViewById(id);
      if (ivAlbumArrow == null) {
        break missingId;
      }

      // Field names are camelCase forms of snake_case IDs; for example, ll_media becomes llMedia.
      id = R.id.ll_media;
      LinearLayout llMedia = rootView.findViewById(id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.ll_media_image;
      LinearLayout llMediaImage = rootView.findViewById(id);
      if (llMediaImage == null) {
        break missingId;
      }

      id = R.id.ll_media_video;
      // The generic findViewById cast happens on this assignment, so a non-TextView with this ID
      // throws ClassCastException instead of reaching the missing-ID report.
      TextView llMediaVideo = rootView.findViewById(id);
      if (llMediaVideo == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ImageView loadProgress = rootView.findViewById(id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      TextView toolbarRight = rootView.findViewById(id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all twelve lookups have succeeded.
      return new ActivityAlbumBinding((LinearLayout) rootView, ivAlbumArrow, llMedia, llMediaImage,
          llMediaVideo, loadProgress, rvPic, rvVideo, toolbar, toolbarBack, toolbarRight,
          toolbarTitle, tvAlbumName);
    }
    // id holds the ID assigned just before the failing lookup; for example, it is R.id.rv_pic if
    // rvPic was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
