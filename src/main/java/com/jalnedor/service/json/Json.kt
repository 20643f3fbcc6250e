/*
 * Builds one Gson instance on first use and routes every helper through it, so the lenient Int,
 * Long, Double and String adapters apply everywhere, Retrofit bodies included. Map and List
 * conversions round-trip through JSON text, via toJson and then fromJson or fromJsonArray. Null or
 * blank input gives null or an empty list without reaching Gson. dateFormat must be set before the
 * first helper call, since it is read only when the instance is built.
 */
package com.jalnedor.service.json

import com.jalnedor.service.json.typeAdapter.DefDoubleTypeAdapter
import com.jalnedor.service.json.typeAdapter.DefIntegerTypeAdapter
import com.jalnedor.service.json.typeAdapter.DefLongTypeAdapter
import com.jalnedor.service.json.typeAdapter.DefStringTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory
import com.google.gson.internal.bind.MjReflectiveTypeAdapterFactory
import kotlin.jvm.JvmStatic
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object Json {

    //当前项目 date 序列化格式
    @JvmField
    var dateFormat = ""

    /**
     * 自定义配置，默认只使用自己定义的单例
     */
    private val singleInstance by lazy {
        // One adapter per numeric type serves both the boxed and primitive registrations, so Int
        // and int parse alike.
        val intAdapter = DefIntegerTypeAdapter()
        val longAdapter = DefLongTypeAdapter()
        val doubleAdapter = DefDoubleTypeAdapter()
        val constructor = ConstructorConstructor(mapOf(), true)
        val builder = GsonBuilder()
            //Int 序列化适配器，全局只会注册一个
            .registerTypeAdapter(Int::class.javaObjectType, intAdapter)
            .registerTypeAdapter(Int::class.javaPrimitiveType, intAdapter)
            //Long 序列化适配器，全局只会注册一个
            .registerTypeAdapter(Long::class.javaObjectType, longAdapter)
            .registerTypeAdapter(Long::class.javaPrimitiveType, longAdapter)
            //Double 序列化适配器，全局只会注册一个
            .registerTypeAdapter(Double::class.javaObjectType, doubleAdapter)
            .registerTypeAdapter(Double::class.javaPrimitiveType, doubleAdapter)
            //String 序列化适配器，全局只会注册一个
            .registerTypeAdapter(String::class.java, DefStringTypeAdapter())
            .registerTypeAdapterFactory(
                MjReflectiveTypeAdapterFactory(
                    constructor,
                    FieldNamingPolicy.IDENTITY,
                    Excluder.DEFAULT,
                    JsonAdapterAnnotationTypeAdapterFactory(
                        constructor
                    )
                )
            )
        // An empty dateFormat keeps Gson's default date handling.
        if (dateFormat.isNotEmpty()) builder.setDateFormat(dateFormat)
        builder.create()
    }

    /**
     * null 反序列化为 String 类型时输出为 "" 即空字符
     * 谨慎使用
     */
    @JvmField
    var stringNotNull = false

    /**
     * 序列化，null 或 JsonNull 返回 "" 即空字符
     */
    @JvmStatic
    fun toJson(obj: Any?): String {
        // Null becomes "", which fromJson treats as blank, so fromMap(null) gives null and
        // fromList(null) gives an empty list.
        if (obj == null) return ""

        // Strings pass through unquoted, so text that is already JSON is not re-encoded;
        // toJson("a") gives a, not "a".
        if (obj is String) return obj

        if (obj is JsonNull) return ""

        if (obj is JsonElement) return singleInstance.toJson(obj)

        //其他所有路线
        return singleInstance.toJson(obj)
    }

    /**
     * 根据json 字符串序列化为 map<String, Any> ，无法序列化则直接返回 null
     */
    @JvmStatic
    fun toMap(obj: String?): Map<String, Any>? {
        return toMap(obj as Any?)
    }

    /**
     * 根据 obj 序列化为 map<String, Any> ，无法序列化则直接返回 null
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toMap(obj: Any?): Map<String, Any>? {
        // A String is parsed as is and anything else is serialized first; the safe cast gives null
        // instead of throwing when the parsed result is not a Map.
        return fromJson(if (obj is String) obj else toJson(obj), Map::class.java) as? Map<String, Any>
    }

    /**
     * 反序列化
     */
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        // Blank text, including the "" that toJson returns for null, gives null without calling
        // Gson.
        if (json.isNullOrBlank()) return null
        return singleInstance.fromJson(json, clazz)
    }

    /**
     * 反序列化
     */
    @JvmStatic
    inline fun <reified T> fromJson(json: String?): T? {
        return fromJson(json, T::class.java)
    }

    /**
     * 将 java.util.Map 对象转换为实体
     */
    @JvmStatic
    fun <T> fromMap(map: Map<*, *>?, clazz: Class<T>): T? {
        // Converts by serializing the map to JSON text and parsing that text into clazz; a null
        // map ends as null.
        return fromJson(toJson(map), clazz)
    }

    /**
     * 将 java.util.Map 对象转换为实体
     */
    @JvmStatic
    inline fun <reified T> fromMap(map: Map<*,*>?): T? {
        return fromMap(map, T::class.java)
    }

    /**
     * 反序列化集合
     */
    @JvmStatic
    fun <T> fromJsonArray(json: String?, clazz: Class<T>): MutableList<T> {
        if (json.isNullOrBlank()) return mutableListOf()
        // ParameterizedTypeImpl makes Gson read List<clazz>, so elements are built as clazz; the
        // elvis covers Gson returning null, as it does for the text null.
        return singleInstance.fromJson(json, ParameterizedTypeImpl(clazz)) ?: mutableListOf()
    }

    /**
     * 反序列化集合
     */
    @JvmStatic
    inline fun <reified T> fromJsonArray(json: String?): MutableList<T> {
        return fromJsonArray(json, T::class.java)
    }

    /**
     * 转换 java.util.List 对象
     */
    @JvmStatic
    fun <T> fromList(list: List<*>?, clazz: Class<T>): MutableList<T> {
        return fromJsonArray(toJson(list), clazz)
    }

    /**
     * 转换 java.util.List 对象
     */
    @JvmStatic
    inline fun <reified T> fromList(list: List<*>?): MutableList<T> {
        return fromJsonArray(toJson(list), T::class.java)
    }

    /**
     * 构建 Converter.Factory 对象，用于 retrofit2 的初始化
     */
    @JvmStatic
    fun createGsonConverterFactory(): Converter.Factory {
        // Retrofit shares this Gson instance, and calling this builds it, which fixes the current
        // dateFormat.
        return GsonConverterFactory.create(singleInstance)
    }

    /**
     * Needs no configuration, because it does not touch the shared Gson instance.
     */
    @JvmStatic
    fun createScalarsConvertFactory(): Converter.Factory {
        return ScalarsConverterFactory.create()
    }

}
