/*
 * Scales a numeric string by a power of ten chosen by unit code and formats it to two decimals, or
 * formats a float. Results below 0.01, negatives included, come back as a zero string.
 */
package com.mibetra.tms.utils;

/**
 * 把数值按进制单位换算,小数点后默认保留2位
 */
public class NumberUtils {
    /**
     * 2:百(100)<br/>
     * 3:千(1000)<br/>
     * 4:万(0000)<br/>
     * 8:亿(00000000)<br/>
     * 12:万亿(000000000000)<br/>
     *
     * @param value 被转换的数值
     * @param unit  进制单位
     * @return 格式化后的数值
     */
    public static String getFormatNumber(String value, int unit) {
        // Non-numeric text throws NumberFormatException here. An unlisted unit leaves the value
        // unscaled. Example: "123456" with unit 4 gives 12.3456, formatted as "12.35".
        float tempvalue = Float.valueOf(value);
        switch (unit) {
            case 2:
                tempvalue /= 100.0f;
                break;
            case 3:
                tempvalue /= 1000.0f;
                break;
            case 4:
                tempvalue /= 10000f;
                break;
            case 8:
                tempvalue /= 100000000f;
                break;
            case 12:
                tempvalue /= 1000000000000f;
                break;
        }

        String temp = "0.00";
        // "50" with unit 2 becomes 0.5 and is formatted. "0.5" with unit 2 becomes 0.005 and
        // returns "0.00".
        if (!(tempvalue != 0f && tempvalue >= 0.01)) {
            return temp;
        }

        try {
            String format = "%.2f";
            temp = String.format(format, tempvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }
    private static boolean isFloat(float n) {
        // True when n has a fractional part. Floats beyond int range saturate on the cast and also
        // count as fractional.
        return n != (int) n;
    }

    public static String getFormatNumber(float value){
        String temp = "0";
        if (!(value != 0f && value >= 0.01)) {
            return temp;
        }

        try {
            // 3.0f gives "3", while 2.5f gives "2.50".
            String format = isFloat(value)?"%.2f":"%.0f";
            temp = String.format(format,value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }
}
