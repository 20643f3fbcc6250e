/*
 * Callback contract for compression: a start notice, then either the resulting file or an error.
 */
package com.mibetra.tms.helper.luban;

import java.io.File;

/**
 * 	压缩回调接口
 */
public interface OnCompressListener {

	void onStart();

	void onSuccess(File file);

	void onError(Throwable e);
}
