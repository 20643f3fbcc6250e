/*
 * Wraps an UploadResLinkBean in a public field, which is also reachable through a getter and a
 * setter.
 */
package com.mibetra.tms.bean.waybill;

import java.io.Serializable;

public class UploadResBean implements Serializable {
    /**
     * The field is public, so it can change without going through setLink.
     */
    public UploadResLinkBean link;

    public class Link {
    }

    public UploadResBean() {
    }

    public UploadResBean(UploadResLinkBean link) {
        this.link = link;
    }

    public UploadResLinkBean getLink() {
        return link;
    }

    public void setLink(UploadResLinkBean link) {
        this.link = link;
    }
}
