/*
 * Contract for thumbnail items that travel as a Parcelable: a url plus the on-screen bounds used
 * for transition animation.
 */
package com.mibetra.tms.mediaview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {


    /**
     * 缩略图的地址
     */
    String getUrl();

    /**
     * 原始图片的边框区域，包含视图的坐标和视图的宽高，如果不实现此方法，将无法实现过渡动画
     */
    Rect getBounds();

}
