/*
 * A mutable holder for the driving-record calendar. It carries style values (colours, sizes,
 * heights), the current and clicked dates, the displayed year and month, a reference year and
 * month, and two maps keyed by unpadded date strings. Every field except startYear has a setter.
 * isLastMonth is the only method that derives anything. Ints start at 0 and the maps at null until
 * set.
 */
package com.mibetra.tms.bean.delivery;

import java.util.HashMap;
import java.util.List;

/**
 * 出车记录日历的样式与状态。月份均为 1..12。
 */
public class CalendarDataBean {
    /**
     * 日历可翻到的最早年份
     */
    private int startYear = 2015;
    private int startWeek;
    private int currentBackColor;
    private int clickBackColor;
    private int textColor;
    private int textSize;
    private int backSize;
    private int itemHeight;
    private int selectedCurrentTextColor;
    private int selectedClickTextColor;
    /**
     * The currentYear/Month/Day and clickYear/Month/Day groups are separate, and setting one never
     * updates the other.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int clickYear;
    private int clickMonth;
    private int clickDay;
    /**
     * isLastMonth compares this displayed year and month against lastYear and lastMonth.
     */
    private int calendarYear;
    private int calendarMonth;
    /**
     * Together with lastMonth, this marks the newest month that isLastMonth reports as true.
     */
    private int lastYear;
    private int lastMonth;
    private int boxWidth;
    private int boxHeight;
    /**
     * 键为不补零的 "年-月-日"，值为当天的出车/休息记录
     */
    private HashMap<String, List<DrivingBean.ListBean.StatusBean>> map;
    /**
     * 键同上，值为当天的状态：1 出车，2 休息
     */
    private HashMap<String, Integer> statusMap;

    /**
     * There is no setter, so every instance keeps the initial value.
     */
    public int getStartYear() {
        return startYear;
    }

    public int getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }

    public int getCurrentBackColor() {
        return currentBackColor;
    }

    public void setCurrentBackColor(int currentBackColor) {
        this.currentBackColor = currentBackColor;
    }

    public int getClickBackColor() {
        return clickBackColor;
    }

    public void setClickBackColor(int clickBackColor) {
        this.clickBackColor = clickBackColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * textSize, backSize and itemHeight are stored exactly as given, with no unit conversion or
     * range check.
     */
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getBackSize() {
        return backSize;
    }

    public void setBackSize(int backSize) {
        this.backSize = backSize;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getSelectedCurrentTextColor() {
        return selectedCurrentTextColor;
    }

    public void setSelectedCurrentTextColor(int selectedCurrentTextColor) {
        this.selectedCurrentTextColor = selectedCurrentTextColor;
    }

    public int getSelectedClickTextColor() {
        return selectedClickTextColor;
    }

    public void setSelectedClickTextColor(int selectedClickTextColor) {
        this.selectedClickTextColor = selectedClickTextColor;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public int getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(int currentMonth) {
        this.currentMonth = currentMonth;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getClickYear() {
        return clickYear;
    }

    public void setClickYear(int clickYear) {
        this.clickYear = clickYear;
    }

    public int getClickMonth() {
        return clickMonth;
    }

    public void setClickMonth(int clickMonth) {
        this.clickMonth = clickMonth;
    }

    public int getClickDay() {
        return clickDay;
    }

    public void setClickDay(int clickDay) {
        this.clickDay = clickDay;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public void setCalendarYear(int calendarYear) {
        this.calendarYear = calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void setCalendarMonth(int calendarMonth) {
        this.calendarMonth = calendarMonth;
    }

    public int getLastYear() {
        return lastYear;
    }

    public void setLastYear(int lastYear) {
        this.lastYear = lastYear;
    }

    public int getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(int lastMonth) {
        this.lastMonth = lastMonth;
    }

    public int getBoxWidth() {
        return boxWidth;
    }

    public void setBoxWidth(int boxWidth) {
        this.boxWidth = boxWidth;
    }

    public int getBoxHeight() {
        return boxHeight;
    }

    public void setBoxHeight(int boxHeight) {
        this.boxHeight = boxHeight;
    }

    /**
     * The map is stored and returned by reference, so changes made through it change this bean's
     * data.
     */
    public HashMap<String, List<DrivingBean.ListBean.StatusBean>> getMap() {
        return map;
    }

    public void setMap(HashMap<String, List<DrivingBean.ListBean.StatusBean>> map) {
        this.map = map;
    }

    /**
     * Returns null until setStatusMap is called. Looking up a day with no entry gives null, not 0.
     */
    public HashMap<String, Integer> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(HashMap<String, Integer> statusMap) {
        this.statusMap = statusMap;
    }

    /**
     * 当前显示的日历月是否为上个月或更早（这些月份的页面在数据返回前已画好，需重绘）
     */
    public boolean isLastMonth() {
        // The year decides first, then the month within the same year. With last set to 2021-3:
        // displayed 2020-12 gives true, 2021-3 true, 2021-4 false and 2022-1 false.
        return calendarYear < lastYear || (calendarYear == lastYear && calendarMonth <= lastMonth);
    }
}
