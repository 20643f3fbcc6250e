/*
 * Binds the dialog_album_folder layout. It exposes a MaxHeightRecyclerView found by ID and exposes
 * the LinearLayout root a second time as viewContent. inflate delegates to bind, which throws a
 * NullPointerException naming recyclerView if that view is missing and otherwise builds the
 * binding.
 */
package com.mibetra.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.recycleview.MaxHeightRecyclerView;

public final class DialogAlbumFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewContent;

  private DialogAlbumFolderBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_folder, parent, false);
    // When attachToParent is true, parent must be non-null for addView; the inflate call above
    // never attaches on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup runs before the root is cast, so a missing recyclerView is reported as a
      // NullPointerException even if the root is also not a LinearLayout.
      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // viewContent and rootView end up as the same LinearLayout object.
      LinearLayout viewContent = (LinearLayout) rootView;

      return new DialogAlbumFolderBinding((LinearLayout) rootView, recyclerView, viewContent);
    }
    // id can only hold R.id.recyclerView here, because that is the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
