/*
 * Fluent launcher for GMediaActivity. Setters write extras into one Intent, and start opens the
 * picker for a result with no transition animation. The picked items come back under the
 * RESULT_CODE extra.
 */
package com.mibetra.tms.mediaview;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mibetra.tms.mediaview.enitity.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public final class  GMediaBuilder {

    /**
     * View-tag keys under which the adapters store a cell's URL and its check view;
     * refreshSelectedAlbums reads them back.
     */
    public static final int KEY_IMAGE = -2016;
    public static final int KEY_SELECTED_VIEW = -2017;
    public static final int REQUEST_CODE = 1001;

    private Activity mContext;
    private Intent intent;
    public static String RESULT_CODE = "RESULT_CODE";

    private GMediaBuilder(Activity mContext) {
        this.mContext = mContext;
        this.intent = new Intent();
    }

    public Activity getContext() {
        return mContext;
    }

    public void setContext(Activity mContext) {
        this.mContext = mContext;
    }

    public static GMediaBuilder from(Activity activty) {
        return new GMediaBuilder(activty);
    }

    /**
     * The fragment must be attached, since its activity becomes the launching context.
     */
    public static GMediaBuilder from(Fragment fragment) {
        return new GMediaBuilder(fragment.getActivity());
    }

    public <T extends MediaInfo> GMediaBuilder setData(List<T> list) {
        // Copied into an ArrayList because this extra method takes only an ArrayList.
        intent.putParcelableArrayListExtra("mediaPaths", new ArrayList<>(list));
        return this;
    }

    public GMediaBuilder setType(int type) {
        intent.putExtra("type", type);
        return this;
    }

    /*
     * 默认9张，当不限张数时，可传入一个最大的值Integer.MAX_VALUE
     * */
    public GMediaBuilder setMaxNum(int num) {
        intent.putExtra("maxNum", num);
        return this;
    }

    /**
     * Read by the picker and passed to VideoAdapter; 0 when unset.
     */
    public GMediaBuilder setlimitDuration(long limitDuration) {
        intent.putExtra("limitDuration", limitDuration);
        return this;
    }

    public void start(int requestCode) {
        intent.setClass(mContext, GMediaActivity.class);
        mContext.startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(0, 0);
        // Clearing both makes the builder single-use: any later setter or start call fails on the
        // null intent or context.
        this.intent = null;
        this.mContext = null;
    }
}
