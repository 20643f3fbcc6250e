package com.mibetra.tms.bean.base;

/**
 * 接口返回的统一外壳 {code, msg, data}；code "1" 为成功（见 RequestSubscriber）。
 */
public class BaseEntity<T> {
    public String code;
    public String msg;
    public T data;
}
