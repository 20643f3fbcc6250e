/*
 * Video view that fills whatever space its layout gives it.
 */
package com.mibetra.tms.mediaview.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

//自定义videoView
public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * getDefaultSize returns the spec size for EXACTLY and AT_MOST, so the video's aspect ratio no
     * longer shrinks the view.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //这里设置视频内容区域宽高
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

}
