/*
 * Binds the three ImageViews of a MadieAdapter row holder to the views with matching ids in the
 * inflated row, and clears them on unbind. The target is nulled on the first unbind, so a second
 * call throws.
 */
package com.mibetra.tms.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.tms.R;

public class MadieAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MadieAdapter.ViewHolder target;

  public MadieAdapter$ViewHolder_ViewBinding(MadieAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
  }

  @Override
  public void unbind() {
    MadieAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mIvDelete = null;
    target.iv_video = null;
  }
}
