/*
 * Stores preferences in MMKV's default instance: primitives and strings natively, other objects as
 * JSON text, and a null write deletes the key. init must run before any access. Parsed lists and
 * objects are kept in a concurrent in-memory cache, and put and removeKey evict a key's entry so
 * the next read parses again.
 */
package com.jalnedor.service.sp

import android.app.Application
import com.jalnedor.service.json.Json
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

object MjSpUtils {
    private var _app: Application? = null
    private val app
        get() = checkNotNull(_app)

    @JvmStatic
    fun init(app: Application) {
        // Later calls are ignored, so MMKV is initialized only once, with the first Application.
        if (_app != null) return
        this._app = app
        MMKV.initialize(app)
    }

    private val instance
        get() = MMKV.defaultMMKV()!!

    @JvmStatic
    fun put(key: String, obj: Any?) {
        when (obj) {
            null -> instance.remove(key)
            is Boolean -> instance.putBoolean(key, obj)
            is Int -> instance.putInt(key, obj)
            is Long -> instance.putLong(key, obj)
            is Float -> instance.putFloat(key, obj)
            is CharSequence -> instance.putString(key, obj.toString())
            is Map<*, *> -> throw RuntimeException("目前设计暂不支持map")
            else -> instance.putString(key, Json.toJson(obj))
        }
        // Drops any parsed copy so that getList and getObject read back the value just written.
        cacheMap.remove(key)
    }

    @JvmOverloads
    @JvmStatic
    fun getBoolean(key: String, def: Boolean = false) = instance.getBoolean(key, def)

    @JvmOverloads
    @JvmStatic
    fun getInt(key: String, def: Int = -1) = instance.getInt(key, def)

    @JvmOverloads
    @JvmStatic
    fun getLong(key: String, def: Long = -1) = instance.getLong(key, def)

    @JvmOverloads
    @JvmStatic
    fun getFloat(key: String, def: Float = -1f) = instance.getFloat(key, def)

    @JvmOverloads
    @JvmStatic
    fun getString(key: String, def: String = ""): String {
        return instance.getString(key, def) ?: ""
    }

    @JvmStatic
    fun <T> getList(key: String, cls: Class<T>): List<T> {
        val obj: Any? = cacheMap[key]
        val list: List<T>
        if (obj != null) {
            // The cached list is copied so a caller's changes do not reach the cache.
            list = ArrayList(obj as List<T>)
        } else {
            val string: String? = instance.getString(key, null)
            // Only text starting with '[' is parsed, so a missing key or any other stored value
            // yields an empty list.
            if (string != null && string.startsWith("[")) {
                list = Json.fromJsonArray(string, cls)
                cacheMap[key] = ArrayList(list)
            } else {
                list = ArrayList()
            }
        }
        return list
    }

    @JvmStatic
    fun <T> getSet(key: String, cls: Class<T>): HashSet<T> = HashSet(getList(key, cls))

    @JvmStatic
    fun <T> getObject(key: String, cls: Class<T>): T? {
        val obj: Any? = cacheMap[key]
        var result: T?

        if (obj != null) {
            // The cached instance itself is returned, so every caller shares it until the key is
            // evicted.
            result = obj as T
        } else {
            val string = instance.getString(key, null)
            if (string != null && string.startsWith("{")) {
                result = Json.fromJson(string, cls)
                // A null parse result is not cached, because ConcurrentHashMap rejects null
                // values.
                result?.let { cacheMap[key] = it }
            } else {
                result = null
            }
        }
        return result
    }

    @JvmStatic
    fun removeKey(key: String) {
        instance.remove(key)
        cacheMap.remove(key)
    }

    @JvmStatic
    fun containsKey(key: String) = instance.containsKey(key)


    @JvmStatic
    fun clearMemoryCache(isSeverelyLowMemory: Boolean) {
        // The parsed cache is always dropped, but MMKV's own memory cache only when memory is
        // severely low.
        cacheMap.clear()
        if (isSeverelyLowMemory) {
            instance.clearMemoryCache()
        }
    }

    private val cacheMap = ConcurrentHashMap<String, Any>()
}
