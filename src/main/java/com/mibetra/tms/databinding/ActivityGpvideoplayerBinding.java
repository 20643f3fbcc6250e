/*
 * Binds the views of the R.layout.activity_gpvideoplayer layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and end in bind,
 * and callers holding an already inflated root can call bind directly. bind resolves every child
 * by id and either returns a fully populated instance or throws, so no field is ever left null.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActivityGpvideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView gpVideo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityGpvideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView gpVideo, @NonNull ProgressBar progress, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.gpVideo = gpVideo;
    this.progress = progress;
    this.rlBack = rlBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpvideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the explicit addView below does the attaching; a null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gpvideoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpvideoplayerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.gpVideo;
      VideoView gpVideo = (VideoView) rootView.findViewById(id);
      if (gpVideo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      return new ActivityGpvideoplayerBinding((RelativeLayout) rootView, gpVideo, progress, rlBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
