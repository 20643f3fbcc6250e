package com.mibetra.tms.event.refresh;

/**
 * 预约成功 刷新
 */
public class WaitOrderAppointEvent {
}
