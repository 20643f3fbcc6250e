/*
 * Exposes the nine views of the act_setting layout, rooted in a FrameLayout, as typed final
 * fields. inflate creates the layout without attaching it, passes the root to bind, and adds it to
 * a parent only when asked. bind checks every id in declaration order and throws a
 * NullPointerException naming the first one that is missing, so a returned instance never holds
 * null views.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llService;

  /**
   * The SwitchCompat fields require the views under these ids to be SwitchCompat instances, or the
   * typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swPersonalize;

  @NonNull
  public final TextView tvNewVersionHit;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind constructs instances, after all nine lookups succeed.
   */
  private ActSettingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVersionArrow,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llService,
      @NonNull SwitchCompat swNotification, @NonNull SwitchCompat swPersonalize,
      @NonNull TextView tvNewVersionHit, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivVersionArrow = ivVersionArrow;
    this.llCheckUpdate = llCheckUpdate;
    this.llLogout = llLogout;
    this.llPrivacy = llPrivacy;
    this.llService = llService;
    this.swNotification = swNotification;
    this.swPersonalize = swPersonalize;
    this.tvNewVersionHit = tvNewVersionHit;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only informs the layout params here. Attachment is a separate addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // For instance, with a layout lacking swPersonalize, the first six lookups succeed and the
    // seventh breaks with id set to R.id.swPersonalize, so the message names it.
    missingId: {
      id = R.id.ivVersionArrow;
      ImageView ivVersionArrow = rootView.findViewById(id);
      if (ivVersionArrow == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchCompat swNotification = rootView.findViewById(id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.swPersonalize;
      SwitchCompat swPersonalize = rootView.findViewById(id);
      if (swPersonalize == null) {
        break missingId;
      }

      id = R.id.tvNewVersionHit;
      TextView tvNewVersionHit = rootView.findViewById(id);
      if (tvNewVersionHit == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new ActSettingBinding((FrameLayout) rootView, ivVersionArrow, llCheckUpdate, llLogout,
          llPrivacy, llService, swNotification, swPersonalize, tvNewVersionHit, tvVersion);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
