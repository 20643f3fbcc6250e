/*
 * Holds one goods line as a flat record: a business type label next to the item's image address,
 * name, attribute text, quantity, plank quantity and unit. Its fields repeat those of
 * GoodsBean.ListBean.GoodBean plus the business_type_text that GoodsBean keeps on the enclosing
 * group, so one instance stands for one item with its group label copied in.
 */
package com.mibetra.tms.bean.delivery;

public class CommodityBean
{
    private String business_type_text;
    private String sku_image_url;
    private String sku_name;
    private String sku_attribute;
    /**
     * Quantities are kept as text, as in the sample value "128.0" shown in GoodsBean, so callers
     * must parse them before any arithmetic.
     */
    private String sku_quantity;
    private String plank_quantity;
    private String sku_unit;
    public String getSku_unit()
    {
        return sku_unit;
    }

    public void setSku_unit(String sku_unit)
    {
        this.sku_unit = sku_unit;
    }

    public CommodityBean()
    {
    }

    public String getBusiness_type_text()
    {
        return business_type_text;
    }

    public void setBusiness_type_text(String business_type_text)
    {
        this.business_type_text = business_type_text;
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
