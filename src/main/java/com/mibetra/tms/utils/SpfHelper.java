/*
 * Wraps one SharedPreferences file and one Editor made from it. Every write method stages changes
 * on that editor, and nothing reaches storage until apply() runs. getSpfHelper hands out a lazily
 * created shared instance on the "App_Sp" file, while the public constructor makes independent
 * instances with their own editors. Lists are stored as a single JSON array string and read back
 * element by element with Gson.
 */
package com.mibetra.tms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreference工具类
 */
public class SpfHelper {
    private SharedPreferences sp;
    /**
     * Created once and reused, so edits from saveNoCommit, remove and saveListData accumulate
     * until apply(). Getters read sp and do not see unapplied edits.
     */
    private SharedPreferences.Editor editor;
    private static SpfHelper spfHelper;


    public SpfHelper(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public SpfHelper saveNoCommit(String key, Object value) {
        // Only String, Integer and Boolean are written. Long, Float, other types and null fail
        // every check and are dropped silently, yet this is still returned for chaining.
        if (value instanceof String) {
            editor.putString(key, TextUtils.isEmpty((String) value) ? "" : (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        return this;
    }

    public void remove(String key) {
        // Only staged; apply() must run to persist the removal.
        editor.remove(key);
    }

    /**
     * 手动提交（异步）
     */
    public void apply() {
        if (editor != null) {
            editor.apply();
        }
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public Boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public <T> T getValue(String key) {
        // getAll returns a snapshot of all entries, and a missing key gives null. The cast is
        // unchecked, so a type mismatch appears as ClassCastException where the caller assigns the
        // result.
        Map<String, ?> map = sp.getAll();
        if (map.get(key) != null) {
            return (T) map.get(key);
        }
        return null;
    }


    /**
     * 存储List<T>
     */
    public <T> SpfHelper saveListData(String key, List<T> dataList) {
        //通过List<T>集合获取集合内元素的类型名字
        String simpleName = dataList.get(0).getClass().getSimpleName();
        JsonArray jsArray = new JsonArray();
        //根据不同的类型，使用不同方式
        try {
            // The type comes from the first element only, read before the try. An empty list
            // throws IndexOutOfBoundsException, and a null first element throws
            // NullPointerException. A later element of another type fails its cast inside the try;
            // the exception is printed and the key stays unwritten. Unlisted types, such as Double
            // or beans, go through Gson.toJsonTree.
            switch (simpleName) {
                case "Boolean":
                    for (int i = 0; i < dataList.size(); i++) {
                        Boolean s = (Boolean) dataList.get(i);
                        jsArray.add(s);
                    }
                    break;
                case "Long":
                    for (int i = 0; i < dataList.size(); i++) {
                        Long s = (Long) dataList.get(i);
                        jsArray.add(s);
                    }
                    break;
                case "Float":
                    for (int i = 0; i < dataList.size(); i++) {
                        Float s = (Float) dataList.get(i);
                        jsArray.add(s);
                    }
                    break;
                case "String":
                    for (int i = 0; i < dataList.size(); i++) {
                        String s = (String) dataList.get(i);
                        jsArray.add(s);
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < dataList.size(); i++) {
                        Integer s = (Integer) dataList.get(i);
                        jsArray.add(s);
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < dataList.size(); i++) {
                        JsonElement jsonElement = gson.toJsonTree(dataList.get(i));
                        jsArray.add(jsonElement);
                    }
                    break;
            }
            //根据key值添加相应集合到Sp中
            editor.putString(key, jsArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }


    /**
     * 获取List<T>
     */
    public <T> List<T> getListData(String key, Class<T> clazz) {
        List<T> arrayList = new ArrayList<>();
        String jsonString = sp.getString(key, "");
        if (!jsonString.equals("") && jsonString.length() > 0) {
            Gson gson = new Gson();
            // A stored value that is not a valid JSON array throws here, uncaught, while a missing
            // key yields an empty list. Each element is mapped to clazz, so clazz must match what
            // saveListData stored.
            JsonArray jsonArray = new JsonParser().parse(jsonString).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                arrayList.add(gson.fromJson(jsonElement, clazz));
            }
        }
        return arrayList;
    }

    public static SpfHelper getSpfHelper(Context context) {
        // Double-checked creation of the shared instance. The context is used only on the first
        // call; later calls return that instance whatever context they pass.
        if (spfHelper == null) {
            synchronized (SpfHelper.class) {
                if (spfHelper == null) {
                    spfHelper = new SpfHelper(context, "App_Sp");
                }
            }
        }
        return spfHelper;
    }
}
