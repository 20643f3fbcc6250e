/*
 * Holds one read-only url string and supports Java serialization.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;

public class UploadResLinkBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
