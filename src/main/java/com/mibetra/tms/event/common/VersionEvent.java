/*
 * Declares VersionEvent, an empty class with no fields or methods.
 */
package com.mibetra.tms.event.common;

public class VersionEvent {
}
