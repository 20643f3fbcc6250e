/*
 * Lists six ranking categories, each with a position number, a type code and three text labels.
 * getDescription looks an entry up by number, while getContent and getValue look it up by type,
 * and each returns an empty string when nothing matches. getType and getValues return arrays in
 * declaration order.
 */
package com.mibetra.tms.bean.mine;

import java.util.ArrayList;
import java.util.List;

public enum DataRankingTypeEnum
{
    /**
     * Numbers run 0 to 5 and types 1 to 6 in declaration order, so type is always number plus one;
     * getDescription(0) and getContent(1) both hit TypeIntegral.
     */
    TypeIntegral(0, 1, "积分", "运单", "积分"),
    TypeOnTime(1, 2, "准时", "运单", "时效"),
    TypePraise(2, 3, "好评", "运单", "好评"),
    TypeBadPost(3, 4, "差评", "运单", "差评"),
    TypeLocationErr(4, 5, "定位异常", "运单", "异常"),
    TypeReturn(5, 6, "复跑", "车次", "复跑");
    private int number;
    private int type;
    private String description;
    private String content;
    private String value;

    DataRankingTypeEnum(int number, int type, String description, String content, String value)
    {
        this.number = number;
        this.type = type;
        this.description = description;
        this.content = content;
        this.value = value;
    }

    /**
     * Gives {1, 2, 3, 4, 5, 6}, the type of each constant in declaration order.
     */
    public static Integer[] getType()
    {
        List<Integer> types = new ArrayList<>();
        DataRankingTypeEnum[] dataRankingTypeEnums = values();
        for (DataRankingTypeEnum d : dataRankingTypeEnums)
        {
            types.add(d.type);
        }
        return types.toArray(new Integer[types.size()]);
    }

    /**
     * Returns the description fields, not the value fields; index i holds the description of the
     * constant whose number is i.
     */
    public static String[] getValues()
    {
        List<String> descriptions = new ArrayList<>();
        DataRankingTypeEnum[] dataRankingTypeEnums = values();
        for (DataRankingTypeEnum d : dataRankingTypeEnums)
        {
            descriptions.add(d.description);
        }
        return descriptions.toArray(new String[descriptions.size()]);
    }

    public static String getDescription(int number)
    {
        DataRankingTypeEnum[] dataRankingTypeEnums = values();
        for (DataRankingTypeEnum d : dataRankingTypeEnums)
        {
            if (d.number == number)
            {
                return d.description;
            }
        }
        return "";
    }

    public static String getContent(int type)
    {
        DataRankingTypeEnum[] dataRankingTypeEnums = values();
        for (DataRankingTypeEnum d : dataRankingTypeEnums)
        {
            if (d.type == type)
            {
                return d.content;
            }
        }
        return "";
    }

    public static String getValue(int type)
    {
        DataRankingTypeEnum[] dataRankingTypeEnums = values();
        for (DataRankingTypeEnum d : dataRankingTypeEnums)
        {
            if (d.type == type)
            {
                return d.value;
            }
        }
        return "";
    }
}
