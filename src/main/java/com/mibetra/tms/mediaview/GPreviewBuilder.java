/*
 * Fluent builder that collects preview options into one Intent under GPreviewActivity's keys and
 * then starts that activity with no system transition. The data list supplies both the image urls
 * and the thumbnail bounds used for the zoom animations.
 */
package com.mibetra.tms.mediaview;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.mibetra.tms.mediaview.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开大图预览（GPreviewActivity）。每个条目的 getBounds() 为缩略图在屏幕上的位置，用于放大/缩回动画。
 */
public final class GPreviewBuilder {

    private final Activity mContext;
    /**
     * Each setter writes into this one Intent. The target class is set only in start().
     */
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        // The list is copied into a new ArrayList. This compiles only because IThumbViewInfo is
        // Parcelable, and the activity reads it back with getParcelableArrayListExtra.
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, new ArrayList<Parcelable>(list));
        return this;
    }

    /**
     * 打开时显示第几个（从 0 开始）
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * 为 true 时单击图片或黑色区域退出预览
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    /**
     * 为 true 时只看单张，不显示指示器
     */
    public GPreviewBuilder setSingleShowType(boolean isSingleShow) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_SHOW, isSingleShow);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        // If no type is set, or the type is Number, the activity shows the text counter.
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
        // 由预览页自己做放大动画
        mContext.overridePendingTransition(0, 0);
    }

    /**
     * 指示器类型：Dot 圆点，Number 数字（如 2/5）
     */
    public enum IndicatorType {
        /**
         * Passed as a Serializable extra, which every Java enum is.
         */
        Dot, Number
    }
}
