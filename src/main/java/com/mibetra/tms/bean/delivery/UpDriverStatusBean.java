package com.mibetra.tms.bean.delivery;

/**
 * description:上报司机状态
 */
public class UpDriverStatusBean
{
}
