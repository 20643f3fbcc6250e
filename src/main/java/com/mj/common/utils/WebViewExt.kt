/*
 * Helpers that choose a display title for a WebView page and that build and run a JavaScript call
 * with string arguments.
 */
package com.mj.common.utils

import android.webkit.WebView

import com.google.gson.JsonPrimitive

/**
 * 获取[WebView]的标题
 */
fun WebView.getWebTitle(url: String?, defTitle: String): String {
    return if (url == null) {
        defTitle
    }
    else {
        val title = title
        // A title found inside the url, such as page.html for an address ending in page.html, is
        // treated as no real title.
        if (title.isNullOrEmpty() || url.contains(title)) {
            defTitle
        }
        else {
            title
        }
    }
}

/**
 * 调用js
 */
fun WebView.callJS(
    functionSt: String,
    parameters: Array<String>,
    parametersEscape: Boolean = true,
    resultCallback: ((String) -> Unit)? = null
) {
    val parameterBuilder = StringBuilder()
    parameters.forEach { parameter ->
        var jsParameter = parameter
        if (parametersEscape) {
            // Escaping turns each value into a JSON string literal with its quotes, so x becomes
            // "x" and the call reads fn("x"). Unescaped values are wrapped in quotes unless they
            // already start with one.
            jsParameter = JsonPrimitive(jsParameter).toString()
        }
        if (parameterBuilder.isNotEmpty()) {
            parameterBuilder.append(",")
        }
        if (jsParameter.startsWith("\"")) {
            parameterBuilder.append(jsParameter)
        }
        else {
            parameterBuilder.append("\"")
            parameterBuilder.append(jsParameter)
            parameterBuilder.append("\"")
        }
    }

    val javaScript: String
    // Without a callback the script runs through a javascript: URL; with one, evaluateJavascript
    // passes the result string to the callback.
    if (resultCallback == null) {
        javaScript = "javascript:$functionSt($parameterBuilder)"
        loadUrl(javaScript)
    }
    else {
        javaScript = "$functionSt($parameterBuilder)"
        evaluateJavascript(javaScript) { resultCallback(it) }
    }
    log(javaScript, "js调用方法")
}
