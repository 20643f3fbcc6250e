/*
 * Models goods as a two-level list: the outer GoodsBean holds groups, and each ListBean carries
 * one business_type_text label and its own list of GoodBean items. A reader walks getList() to
 * reach each group, then that group's getList() to reach its items. No constructor sets anything,
 * so every field, including both lists, is null until a setter runs, and callers must check before
 * iterating.
 */
package com.mibetra.tms.bean.delivery;

import java.util.List;

public class GoodsBean
{

    /**
     * The getter and setter hand over this list reference directly, so changes made through a
     * returned list show up in this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList()
    {
        return list;
    }

    public void setList(List<ListBean> list)
    {
        this.list = list;
    }

    public static class ListBean
    {
        /**
         * business_type_text : 普通货物
         * list : [{"sku_name":"红木板材1","sku_attribute":"66尺Q/RQ 厚0.02米 宽0.34米","sku_quantity":"128.0"}]
         */

        private String business_type_text;
        /**
         * Items of this group only; the group's label lives in business_type_text rather than on
         * each item.
         */
        private List<GoodBean> list;

        public String getBusiness_type_text()
        {
            return business_type_text;
        }

        public void setBusiness_type_text(String business_type_text)
        {
            this.business_type_text = business_type_text;
        }

        public List<GoodBean> getList()
        {
            return list;
        }

        public void setList(List<GoodBean> list)
        {
            this.list = list;
        }

        public static class GoodBean
        {
            /**
             * sku_name : 红木板材1
             * sku_attribute : 66尺Q/RQ 厚0.02米 宽0.34米
             * sku_quantity : 128.0
             */

            private String sku_image_url;
            private String sku_name;
            private String sku_attribute;
            /**
             * Quantity is text such as "128.0", so a decimal point may be present even for whole
             * counts.
             */
            private String sku_quantity;
            private String plank_quantity;
            /**
             * The unit is kept apart from sku_quantity, so a display has to join the number and
             * the unit itself.
             */
            private String sku_unit;

            public String getSku_unit()
            {
                return sku_unit;
            }

            public void setSku_unit(String sku_unit)
            {
                this.sku_unit = sku_unit;
            }

            public String getSku_image_url()
            {
                return sku_image_url;
            }

            public void setSku_image_url(String sku_image_url)
            {
                this.sku_image_url = sku_image_url;
            }

            public String getSku_name()
            {
                return sku_name;
            }

            public void setSku_name(String sku_name)
            {
                this.sku_name = sku_name;
            }

            public String getSku_attribute()
            {
                return sku_attribute;
            }

            public void setSku_attribute(String sku_attribute)
            {
                this.sku_attribute = sku_attribute;
            }

            public String getSku_quantity()
            {
                return sku_quantity;
            }

            public void setSku_quantity(String sku_quantity)
            {
                this.sku_quantity = sku_quantity;
            }

            public String getPlank_quantity()
            {
                return plank_quantity;
            }

            public void setPlank_quantity(String plank_quantity)
            {
                this.plank_quantity = plank_quantity;
            }
        }
    }
}
