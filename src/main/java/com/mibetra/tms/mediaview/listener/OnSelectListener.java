package com.mibetra.tms.mediaview.listener;

import android.view.View;

import com.mibetra.tms.mediaview.enitity.MediaInfo;

/**
 * 选择器网格的点击回调
 */
public interface OnSelectListener {

    /**
     * 点击了某个图片/视频，itemView 上用 GMediaBuilder.KEY_IMAGE 存路径、KEY_SELECTED_VIEW 存选中标记 view
     */
    void refreshSelectedAlbums(MediaInfo mediaInfo, View itemView);

    /**
     * 点击了拍照格
     */
    void onCamera();
}
