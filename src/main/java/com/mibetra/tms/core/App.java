/*
 * Sets up shared services when the process starts: attachBaseContext installs MultiDex on old
 * devices, onCreate registers init tasks for pull-to-refresh and cloud file storage and then runs
 * synchronous setup of JSON settings, toasts, the saved login, the VM policy, environment
 * switching and the local database. It also hands out lazily built singletons for the HTTP client
 * and the API service, and keeps the logged-in user in memory.
 */
package com.mibetra.tms.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.jalnedor.app.application.ApplicationInitManager;
import com.jalnedor.service.fcss.FCSSManager;
import com.jalnedor.service.json.Json;
import com.jalnedor.service.tencentcloud.TCConfig;
import com.jalnedor.service.tencentcloud.TCFileStore;
import com.mj.common.ui.smartrefresh.SmartRefreshConfig;
import com.mj.tms.base.arch.ArchApplication;
import com.mj.tms.base.arch.ArchConfig;
import com.mj.tms.base.arch.net.ReportManager;
import com.mj.tms.base.arch.net.UrlManger;
import com.mj.tms.base.arch.net.help.SwitchEnvironmentHelp;
import com.mibetra.tms.bean.login.User;
import com.mibetra.tms.custom.CustomModel;
import com.mibetra.tms.helper.LoginOutHelp;
import com.mibetra.tms.utils.NullUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.UserUtils;
import com.mibetra.tms.v2.utils.LoopHookUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

public class App extends ArchApplication {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Assigned at the start of onCreate, so it is still null during attachBaseContext and anything
     * else that runs before onCreate.
     */
    public static App instance;

    /**
     * Volatile because getApiService uses double-checked locking; without it another thread could
     * see the reference before the object is fully built.
     */
    private static volatile ApiManager.ApiService apiService = null;

    //用户信息
    User mUser = null;

    private static volatile OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init tasks and onSyncLoad run, since onSyncLoad passes instance to
        // LitePal.initialize.
        instance = this;
        ApplicationInitManager init = new ApplicationInitManager(this, ArchConfig.debug);
        // The lambda defers the Retrofit lookup until ArchConfig invokes it, instead of building
        // Retrofit here.
        ArchConfig.initApplicationOnCreate(() -> ApiManager.getInstance().getRetrofit());
        init.initMainTask(true, true, "上拉下拉", () -> {
            SmartRefreshConfig.init();
            return Unit.INSTANCE;
        });
        init.initMainTask(true, true, "文件云存储", () -> {
            TCConfig config = new TCConfig(UrlManger.INSTANCE.getCommonServiceUrl(), TCConfig.AppType.TMS, ArchConfig.debug);
            // The file store reuses the shared client from getOkHttpClient, so uploads get the
            // same timeouts, report interceptor and IPv4-first DNS.
            TCFileStore fileService = new TCFileStore(this, config, getOkHttpClient());
            FCSSManager.init(this, fileService, ArchConfig.debug);
            return Unit.INSTANCE;
        });
        init.start();
        //初始化劫持
        LoopHookUtils.hookInit();
        //执行同步加载
        onSyncLoad();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so on devices below Lollipop the secondary dex files are loaded
        // before any onCreate code touches classes in them.
        onSyncLoadForCreate();
    }

    /**
     * 低版本初始化 MultiDex
     */
    private void onSyncLoadForCreate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(this);
        }
    }

    private void onSyncLoad() {
        // These are static settings, so they apply to every later Json call in the process,
        // including the request body built by ApiParams.getParams.
        Json.dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        Json.stringNotNull = true;
        SwitchEnvironmentHelp.INSTANCE.initHelp(LoginOutHelp.INSTANCE);
        ToastUtil.initialize(this);
        initLogin();
        initPhotoError();
        initChangeSever();
        LitePal.initialize(instance);
        PrivacyComplianceManger.INSTANCE.init();
    }

    private void initChangeSever() {
        //切换滴滴环境
        CustomModel.mModel.initDiDi(this);
    }

    /**
     * 适配7.0拍照
     */
    private void initPhotoError() {
        // Installs a policy from a fresh builder with no detections, which replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    public ApiManager.ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiManager.ApiService.class) {
                if (apiService == null) {
                    apiService = ApiManager.getInstance().getService(ApiManager.ApiService.class);
                }
            }
        }
        return apiService;
    }

    public static App get() {
        return NullUtils.chekcNoNull(instance);
    }

    /**
     * 获取网络请求单例
     *
     * @return 网络单例
     */
    public static OkHttpClient getOkHttpClient() {
        // Double-checked locking on OkHttpClient.class builds one client for the whole process;
        // the volatile field lets other threads see only the fully built client.
        if (okHttpClient == null) {
            synchronized (OkHttpClient.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // 添加译近上报拦截器
                    ReportManager.addReportInterceptor(builder);

                    builder.connectTimeout(100, TimeUnit.SECONDS);
                    builder.writeTimeout(120, TimeUnit.SECONDS);
                    builder.readTimeout(100, TimeUnit.SECONDS);
                    //设置 DNS 解析
                    builder.dns(new ApiDns());
                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    public void saveUserInfo(User user) {
        mUser = user;
    }

    public User getUserInfo() {
        return mUser;
    }

    /**
     * Only the in-memory field is cleared, so isLogin turns false at once.
     */
    public void clearUserInfo() {
        mUser = null;
    }

    public boolean isLogin() {
        return mUser != null;
    }

    private void initLogin() {
        User user = UserUtils.getInfo(this);
        // Restores the saved user only when its token has at least two characters: a token "ab"
        // logs in, while "a" or an empty token leaves mUser null.
        if (user != null && user.token.length() > 1) {
            mUser = user;
        }
    }

    public void initReport() {
        ReportManager.init(
                this,
                "YOUR_REPORT_APP_KEY",
                "YOUR_REPORT_APP_SECRET",
                () -> {
                    // Both suppliers check isLogin on each call, so reports carry the current
                    // driver id and token, or 0 and an empty string after logout.
                    if (isLogin()) {
                        return UserUtils.getDriverId(this);
                    } else {
                        return 0;
                    }
                },
                () -> {
                    if (isLogin()) {
                        return UserUtils.getToken(this);
                    } else {
                        return "";
                    }
                }
        );
    }


}
