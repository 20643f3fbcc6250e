/*
 * Null checks that return their argument for inline assignment; the second puts a message in the
 * exception.
 */
package com.mibetra.tms.helper.luban;

import java.util.Objects;

final class Preconditions {
	static <T> T checkNotNull(T ret) {
		return Objects.requireNonNull(ret);
	}

	static <T> T checkNotNull(T ret, Object msg) {
		if (ret == null) throw new NullPointerException(String.valueOf(msg));
		return ret;
	}
}
