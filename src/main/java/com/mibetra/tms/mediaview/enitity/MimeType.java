package com.mibetra.tms.mediaview.enitity;

/**
 * 选择器的类型：0 图片和视频，1 图片，2 视频
 */
public class MimeType {

    public static int ofImage() {
        return 1;
    }
}
