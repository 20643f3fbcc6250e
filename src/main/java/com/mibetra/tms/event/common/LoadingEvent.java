/*
 * Carries a show flag and an optional title; the one-argument constructor leaves title null.
 */
package com.mibetra.tms.event.common;

public class LoadingEvent {
    public String title;
    public boolean isShow;

    public LoadingEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public LoadingEvent(boolean isShow, String title) {
        this.isShow = isShow;
        this.title = title;
    }
}
