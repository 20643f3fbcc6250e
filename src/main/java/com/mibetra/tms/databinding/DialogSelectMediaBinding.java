/*
 * Gives typed access to the root LinearLayout and the three text views of the media-choice dialog
 * layout. Each inflate overload inflates the layout and delegates to bind, which checks tv_cancel,
 * tv_img and tv_vedio in that order and throws on the first one not found, so none of the three
 * view fields of a returned instance is null.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;

/**
 * A view binding class for the layout file {@code dialog_select_media.xml}.
 */
@SuppressWarnings("unused")
public final class DialogSelectMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvVedio;

  private DialogSelectMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvImg, @NonNull TextView tvVedio) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvImg = tvImg;
    this.tvVedio = tvVedio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_vedio;
      TextView tvVedio = rootView.findViewById(id);
      if (tvVedio == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast even after all three lookups succeed.
      return new DialogSelectMediaBinding((LinearLayout) rootView, tvCancel, tvImg, tvVedio);
    }
    // getResourceName turns the failing id into its package:type/entry name, so when tv_img is
    // absent the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
