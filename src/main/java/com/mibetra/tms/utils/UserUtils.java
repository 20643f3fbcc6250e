/*
 * Keeps the signed-in user's profile and a few app-wide settings in the private "userInfo"
 * preferences file. It also keeps the protocol-dialog flag and the last address in two files of
 * their own. The save methods write profile fields into the file and push a User to
 * App.get().saveUserInfo. getInfo rebuilds a User from the stored keys, so a save and a later read
 * share state only through these preference files. Version, notification and personalization
 * values live in the same "userInfo" file, so clearAllInfo wipes them together with the profile.
 */
package com.mibetra.tms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mibetra.tms.bean.login.User;
import com.mibetra.tms.bean.waybill.LatLng;
import com.mibetra.tms.core.App;

public class UserUtils {


    /**
     * Every accessor that uses "userInfo" goes through here, including the ones that pass
     * App.get() as the context.
     */
    public static SharedPreferences getShard(Context context) {
        return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }


    /**
     * Delegates with isClearWorkStateType set to true, so a non-zero work_sign_type is stored as
     * well.
     */
    public static void saveUserinfo(Context context, User user, boolean flag) {
        saveUserinfo(context, user, flag, true);
    }

    /**
     * App receives the passed-in user as-is, before anything is written, so it can differ from
     * what getInfo later reads back. This variant never writes work_sign_type.
     */
    public static void saveUserinfo(Context context, User user) {
        App.get().saveUserInfo(user);
        SharedPreferences.Editor editor = getShard(context).edit();
        // Empty strings are skipped, so a field that is blank in the incoming user keeps its
        // previously stored value instead of being erased.
        if (!TextUtils.isEmpty(user.user_id)) {
            editor.putString("user_id", user.user_id);
        }
        // driver_id and is_captain are written unconditionally, so a 0 in the incoming user
        // overwrites the stored value.
        editor.putInt("driver_id", user.getDriver_id());
        if (!TextUtils.isEmpty(user.username)) {
            editor.putString("username", user.username);
        }
        if (!TextUtils.isEmpty(user.mobile)) {
            editor.putString("mobile", user.mobile);
        }
        if (!TextUtils.isEmpty(user.email)) {
            editor.putString("email", user.email);
        }
        if (!TextUtils.isEmpty(user.avatar)) {
            editor.putString("avatar", user.avatar);
        }
        if (!TextUtils.isEmpty(user.token)) {
            editor.putString("token", user.token);
        }
        editor.putInt("is_captain", user.is_captain);
        editor.apply();
    }

    /**
     * @param isClearWorkStateType 为 true 时，若 workSignType 不为 0 则一并保存
     */
    public static void saveUserinfo(Context context, User user, boolean flag, boolean isClearWorkStateType) {
        // Clearing first makes the save a full replace. Without it the save merges, because blank
        // fields keep their old values.
        if (flag) {
            clearAllInfo(context);
        }
        // A separate editor is used after the clear. Both changes are applied in order in memory,
        // so these puts land on the cleared map.
        SharedPreferences.Editor editor = getShard(context).edit();
        if (!TextUtils.isEmpty(user.user_id)) {
            editor.putString("user_id", user.user_id);
        }

        editor.putInt("driver_id", user.getDriver_id());


        if (!TextUtils.isEmpty(user.username)) {
            editor.putString("username", user.username);
        }
        if (!TextUtils.isEmpty(user.mobile)) {
            editor.putString("mobile", user.mobile);
        }
        if (!TextUtils.isEmpty(user.email)) {
            editor.putString("email", user.email);
        }
        if (!TextUtils.isEmpty(user.avatar)) {
            editor.putString("avatar", user.avatar);
        }
        if (!TextUtils.isEmpty(user.token)) {
            editor.putString("token", user.token);
        }

        // A work_sign_type of 0 is never written. After a flag=false save the old value stays, and
        // after a flag=true save the key is absent and reads back as 0.
        if (isClearWorkStateType && user.getWork_sign_type() != 0) {
            editor.putInt("work_sign_type", user.getWork_sign_type());
        }

        editor.putInt("is_captain", user.is_captain);
        editor.apply();
        // App is given the merged result read back from preferences, not the raw argument. A blank
        // email in the argument therefore still reaches App as the stored email.
        App.get().saveUserInfo(getInfo(context));
    }


    /**
     * Missing keys fall back to "" for strings and 0 for numbers, so a never-saved user comes back
     * with an empty token and driver_id 0.
     */
    public static User getInfo(Context context) {
        SharedPreferences pref = getShard(context);
        User user = new User();
        user.user_id = pref.getString("user_id", "");
        user.driver_id = pref.getInt("driver_id", 0);
        user.username = pref.getString("username", "");
        user.mobile = pref.getString("mobile", "");
        user.email = pref.getString("email", "");
        user.avatar = pref.getString("avatar", "");
        user.token = pref.getString("token", "");
        user.is_captain = pref.getInt("is_captain", 0);
        user.setWork_sign_type(pref.getInt("work_sign_type", 0));
        return user;
    }

    /**
     * Returns "" when no token is stored or after clearTokenInfo. The User object only holds the
     * value briefly.
     */
    public static String getToken(Context context) {
        SharedPreferences pref = getShard(context);
        User user = new User();
        user.token = pref.getString("token", "");
        return user.token;
    }


    public static void clearAllInfo(Context context) {
        getShard(context).edit().clear().apply();
    }

    /**
     * The token is overwritten with "" instead of removed, while every other stored field stays.
     */
    public static void clearTokenInfo(Context context) {
        getShard(context).edit().putString("token", "").apply();
    }

    public static String getUserName(Context context) {
        return getShard(context).getString("username", "");
    }

    /**
     * Any non-zero stored value counts as captain, so 2 gives true as well as 1.
     */
    public static boolean isCaptain(Context context) {
        return getShard(context).getInt("is_captain", 0) != 0;
    }

    public static String getUserMobile(Context context) {
        return getShard(context).getString("mobile", "");
    }

    public static int getDriverId(Context context) {
        return getShard(context).getInt("driver_id", 0);
    }


    /**
     * Defaults to "0" when no version name has been saved, including right after clearAllInfo.
     */
    public static String getVersionName() {
        return getShard(App.get()).getString("version_name", "0");
    }

    public static void saveVersionName(String versionName) {
        getShard(App.get()).edit().putString("version_name", versionName).apply();
    }

    public static void saveVersionLastTime(long time) {
        getShard(App.get()).edit().putLong("version_last_time", time).apply();
    }

    public static long getVersionLastTime() {
        return getShard(App.get()).getLong("version_last_time", 0);
    }

    /**
     * Stored in its own "protocol_dialog" file, so clearAllInfo leaves this flag untouched.
     */
    public static void saveShowProtocol(Context context, String show_protocol) {
        SharedPreferences.Editor editor = context.getSharedPreferences("protocol_dialog", Context.MODE_PRIVATE).edit();
        editor.putString("show_protocol", show_protocol);
        editor.apply();
    }

    /**
     * True when the stored value is "1" or nothing was ever saved, and false for any other string
     * such as "0".
     */
    public static boolean getShowProtocol() {
        return App.get().getSharedPreferences("protocol_dialog", Context.MODE_PRIVATE).getString("show_protocol", "1").equals("1");
    }

    /**
     * The address goes to a separate "address_info" file. Coordinates are kept as strings and
     * parsed back in getAddressInfo.
     */
    public static void saveAddressinfo(Context context, LatLng latLng) {
        SharedPreferences.Editor editor = context.getSharedPreferences("address_info", Context.MODE_PRIVATE).edit();

        if (!TextUtils.isEmpty(String.valueOf(latLng.getLatitude()))) {
            editor.putString("latitude", String.valueOf(latLng.getLatitude()));
        }
        if (!TextUtils.isEmpty(String.valueOf(latLng.getLongitude()))) {
            editor.putString("longitude", String.valueOf(latLng.getLongitude()));
        }
        // A blank address is skipped, so the previously saved address survives a coordinate-only
        // update.
        if (!TextUtils.isEmpty(latLng.getAddress())) {
            editor.putString("address", latLng.getAddress());
        }

        editor.apply();
    }

    public static LatLng getAddressInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences("address_info", Context.MODE_PRIVATE);
        LatLng latLng = new LatLng();
        // The defaults "0" parse to 0.0, so an empty store yields the point (0.0, 0.0) with an
        // empty address.
        latLng.setLatitude(Double.valueOf(pref.getString("latitude", "0")));
        latLng.setLongitude(Double.valueOf(pref.getString("longitude", "0")));
        latLng.setAddress(pref.getString("address", ""));
        return latLng;
    }

    /**
     * 通知与个性化开关
     */

    public static boolean getNotificationSwitch() {
        // Both switches default to true and, living in "userInfo", reset to true after
        // clearAllInfo.
        return getShard(App.get()).getBoolean("notification_switch", true);
    }

    public static void saveNotificationSwitch(boolean switch_) {
        getShard(App.get()).edit().putBoolean("notification_switch", switch_).apply();
    }

    public static boolean getPersonalizeSwitch() {
        return getShard(App.get()).getBoolean("personalize_switch", true);
    }

    public static void savePersonalizeSwitch(boolean switch_) {
        getShard(App.get()).edit().putBoolean("personalize_switch", switch_).apply();
    }
}
