/*
 * List of providers, each an integer id with a display name.
 */
package com.mibetra.tms.bean.waybill;

import java.util.List;

/**
 * 服务商（提货码头）列表
 */
public class ProviderBean {
    /**
     * This is null when the response omits list.
     */
    private List<ProviderItemBean> list;

    public List<ProviderItemBean> getList() {
        return list;
    }

    public static class ProviderItemBean {
        /**
         * An absent id reads as 0.
         */
        private int provider_id;
        private String provider_name;

        public int getProvider_id() {
            return provider_id;
        }

        public String getProvider_name() {
            return provider_name;
        }
    }
}
