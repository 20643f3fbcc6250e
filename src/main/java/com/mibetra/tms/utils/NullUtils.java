/*
 * Returns its argument unchanged, or throws NullPointerException with a fixed message.
 */
package com.mibetra.tms.utils;

import java.util.Objects;

public class NullUtils {
    public static <T> T chekcNoNull(T value){
        return Objects.requireNonNull(value,"null point Exception");
    }
}
