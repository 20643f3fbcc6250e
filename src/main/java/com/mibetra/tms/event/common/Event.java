/*
 * Ten constants in declared order; ordinal() follows that order, with CREATE at 0 and DETACH at 9.
 */
package com.mibetra.tms.event.common;

//生命周期枚举
public enum Event {
    CREATE, START,
    RESUME,
    PAUSE,
    STOP, DESTROY, ATTACH, CREATE_VIEW,

    DESTROY_VIEW, DETACH;
}
