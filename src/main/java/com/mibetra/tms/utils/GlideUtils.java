/*
 * Thin image-loading facade. URL, path and default-placeholder loads go to the common GlideUtils,
 * while drawable resources, circular avatars and video covers build Glide requests directly.
 * Requests started with Glide.with follow the lifecycle of the context given.
 */
package com.mibetra.tms.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载，网络地址和本地路径都交给 com.mj.common.utils.GlideUtils
 */
public class GlideUtils {

    public static void displayUrl(ImageView imageView, String url) {
        com.mj.common.utils.GlideUtils.loadUrl(imageView, url);
    }

    public static void displayFilePath(ImageView imageView, String filePath) {
        // This is the same call as displayUrl; the local path is passed as the string.
        com.mj.common.utils.GlideUtils.loadUrl(imageView, filePath);
    }

    public static void load(Context context, ImageView imageView, String url) {
        // Adds the shared empty-image drawable and the given context to the common loader call.
        com.mj.common.utils.GlideUtils.loadUrl(imageView, url, com.mj.common.utils.R.drawable.ic_empty_default, context);
    }

    public static void displayNative(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * 圆形头像，加载中和失败时显示 placeholder
     */
    public static void displayCircleHeader(ImageView imageView, String url, @DrawableRes int placeholder) {
        // circleCropTransform crops to a circle, and the placeholder doubles as the error image.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 视频第一帧作封面
     */
    public static void loadCover(ImageView imageView, String videoPath, Context context) {
        // frameOf(0) takes the frame at time 0, centre-cropped to the view.
        Glide.with(context)
                .load(videoPath)
                .apply(RequestOptions.frameOf(0).centerCrop())
                .into(imageView);
    }
}
