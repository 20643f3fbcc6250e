/*
 * Runtime-retained annotation for types, carrying a layout id, a menu id and a toolbar title, with
 * defaults of -1, -1 and an empty string.
 */
package com.mibetra.tms.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * activity插入注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityInject
{
    int contentView() default -1;

    int menuId() default -1;

    String toolbarTitle() default "";
}
