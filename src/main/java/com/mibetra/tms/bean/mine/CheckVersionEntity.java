/*
 * Version-check result wrapping an optional LatestVersion, which holds the version name,
 * forced-update flag, download path and release notes.
 */
package com.mibetra.tms.bean.mine;

/**
 * 最新版本信息；没有新版本时 latest_version 为 null。
 */
public class CheckVersionEntity {
    private LatestVersion latest_version;

    /**
     * Callers must null-check this before reading any nested field.
     */
    public LatestVersion getLatest_version() {
        return latest_version;
    }

    public static class LatestVersion {
        private String version_name;// x.y.z
        private int forced_update;// 1 强制更新
        private String app_path;// 完整地址，或拼在 BASE_URL 之后的路径
        private String content;// 更新说明

        public String getVersion_name() {
            return version_name;
        }

        public int getForced_update() {
            return forced_update;
        }

        public String getApp_path() {
            return app_path;
        }

        public String getContent() {
            return content;
        }
    }
}
