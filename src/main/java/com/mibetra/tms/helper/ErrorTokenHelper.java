/*
 * When a token fails, it shows the message, clears the cached user and the stored token, and
 * starts the login screen as a fresh task.
 */
package com.mibetra.tms.helper;

import android.content.Context;
import android.content.Intent;

import com.mibetra.tms.activity.login.NewLoginActivity;
import com.mibetra.tms.core.App;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;

public final class ErrorTokenHelper {

    /**
     * Set true only while errorToken runs, so it blocks only re-entrant calls made on the same
     * thread during that body.
     */
    public static boolean isStart;

    /**
     * token失效时清除用户信息并重新启动登录界面
     */
    public  synchronized static void errorToken(Context context,String message) {
        if (!isStart) {
            isStart = true;
            ToastUtil.show(message);
            App.get().clearUserInfo();
            UserUtils.clearTokenInfo(context);
            Intent intent = new Intent(context, NewLoginActivity.class);
            // NEW_TASK lets a non-Activity context start the login screen, and CLEAR_TASK removes
            // the existing activities in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            isStart = false;
        }

    }
}
