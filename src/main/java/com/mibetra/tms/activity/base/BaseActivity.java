/*
 * Base screen for the app that sets display and window behaviour, ties Rx streams to the activity
 * lifecycle and turns request errors into toasts or login handling. Lifecycle callbacks push
 * CREATE, STOP and DESTROY into a shared subject, and bindLife ends any stream composed with it
 * once DESTROY arrives. The activity is registered with the default EventBus from onCreate to
 * onDestroy, so posted LoadingEvents drive a lazily created loading dialog. Touches outside a
 * focused EditText also hide the soft keyboard.
 */
package com.mibetra.tms.activity.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.mibetra.tms.event.common.Event;
import com.mibetra.tms.event.common.LoadingEvent;
import com.mibetra.tms.helper.ErrorTokenHelper;
import com.mibetra.tms.helper.exception.FileTooMaxException;
import com.mibetra.tms.helper.exception.ServerException;
import com.mibetra.tms.helper.exception.TokenErrorException;
import com.mibetra.tms.helper.exception.UploadFileException;
import com.mibetra.tms.helper.exception.UserHasBeenForbiddenErrorException;
import com.mibetra.tms.helper.exception.UserNotExistsErrorException;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.statusbar.StatusBarHelper;
import com.mibetra.tms.widget.dialog.LoadDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * description: 所有的activity的父类
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Records lifecycle events; as a BehaviorSubject it replays the latest event to each new
     * subscriber, so a stream bound after DESTROY has been emitted ends at once.
     */
    public BehaviorSubject<Event> subject = BehaviorSubject.create();
    private Observable.Transformer transformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            // skipWhile drops every event until DESTROY, so takeUntil fires only on DESTROY; STOP
            // and CREATE leave the source running.
            return ((Observable) o).takeUntil(
                    subject.skipWhile(new Func1<Event, Boolean>() {
                        @Override
                        public Boolean call(Event event) {
                            return event != Event.DESTROY;
                        }
                    })
            );
        }
    };
    private LoadDialog mLoadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window and status bar setup happen before subclasses call setContentView in their own
        // onCreate.
        setWindowMode();
        StatusBarHelper.MIUISetStatusBarLightMode(this.getWindow(), true);
        StatusBarHelper.setStatusBarLightMode(this);
        setPermissionsReadFile();
        // Registering with EventBus here and unregistering in onDestroy limits LoadingEvent
        // delivery to that window of the lifecycle.
        subject.onNext(Event.CREATE);
        EventBus.getDefault().register(this);
    }

    private void setWindowMode() {
        // 适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // On API 28 and above, content may extend into the display cutout area on the short
            // edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Resources getResources() {
        //使用默认配置，不跟随系统设置
        Configuration config = new Configuration();
        // A fresh Configuration reset to defaults is applied on every call, so fields such as font
        // scale return to their defaults whatever the device settings are.
        config.setToDefaults();
        Resources res = super.getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void initView() {
    }

    public void setupViews() {
    }

    protected void setPermissionsReadFile() {
        //设置空的VmPolicy，不检查file://形式的Uri暴露
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Installs a VmPolicy built from a fresh builder, replacing any earlier VM policy on
            // API 24 and above.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * token错误
     */
    protected void errorToken(String msg) {
        ErrorTokenHelper.errorToken(BaseActivity.this, msg);
    }

    /**
     * Unchecked cast of the shared transformer; callers use it as compose(bindLife()) so the
     * stream is unsubscribed when this activity emits DESTROY.
     */
    protected <T> Observable.Transformer<T, T> bindLife() {
        return (Observable.Transformer<T, T>) transformer;
    }

    @Override
    protected void onDestroy() {
        // DESTROY is pushed first so bound streams stop before the dialog and the activity are
        // torn down.
        subject.onNext(Event.DESTROY);
        EventBus.getDefault().unregister(this);
        if (null != mLoadView && mLoadView.isShowing()) {
            mLoadView.cancel();
            mLoadView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Emitted after super.onStop; bindLife does not react to STOP.
        subject.onNext(Event.STOP);
    }

    /**
     * 处理错误
     */
    public void processError(Throwable error) {
        // Token errors go to ErrorTokenHelper; the listed exception types pass their own message
        // to serverError, and any other error gets a fixed retry message, so subclasses overriding
        // serverError change how all of them are shown.
        if (error instanceof TokenErrorException) {
            errorToken(error.getMessage());
        } else if (error instanceof UserNotExistsErrorException) {
            serverError(error.getMessage());
        } else if (error instanceof UserHasBeenForbiddenErrorException) {
            serverError(error.getMessage());
        } else if (error instanceof ServerException) {
            serverError(error.getMessage());
        } else if (error instanceof FileTooMaxException) {
            serverError(error.getMessage());
        } else if (error instanceof UploadFileException) {
            serverError(error.getMessage());
        } else {
            serverError("请求失败，请稍后重试！");
        }
    }

    /**
     * Toast失败提示
     */
    public void actionError(Throwable error) {
        // Same routing as processError, but toasts directly instead of going through serverError,
        // so an override of serverError does not affect it.
        if (error instanceof TokenErrorException) {
            errorToken(error.getMessage());
        } else if (error instanceof UserNotExistsErrorException) {
            ToastUtil.show(error.getMessage());
        } else if (error instanceof UserHasBeenForbiddenErrorException) {
            ToastUtil.show(error.getMessage());
        } else if (error instanceof ServerException) {
            ToastUtil.show(error.getMessage());
        } else if (error instanceof FileTooMaxException) {
            ToastUtil.show(error.getMessage());
        } else if (error instanceof UploadFileException) {
            ToastUtil.show(error.getMessage());
        } else {
            ToastUtil.show("请求失败，请稍后重试！");
        }
    }

    protected void serverError(String msg) {
        // Falls back to a fixed retry text when the message is null or empty.
        ToastUtil.show(StringUtils.isEmpty(msg) ? "请求失败，请稍后再试！" : msg);
    }


    public static void lanuch(Context context, Class<?> clz, Bundle data) {
        Intent intent = new Intent(context, clz);
        // Extras are only copied when a bundle is given; a null bundle starts the activity without
        // extras.
        if (null != data)
            intent.putExtras(data);
        context.startActivity(intent);
    }

    public static void lanuchForResult(Context context, Class<?> clz, Bundle data, int code) {
        // If context is not an AppCompatActivity nothing is started, since startActivityForResult
        // needs an activity.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            Intent intent = new Intent(context, clz);
            if (null != data) {
                intent.putExtras(data);
            }
            activity.startActivityForResult(intent, code);
        }
    }

    /**
     * 封装Toast提示
     */
    protected void msg(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Runs on the main thread; every BaseActivity between onCreate and onDestroy receives each
     * LoadingEvent, not only the visible one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingEvent(LoadingEvent event) {
        setLoadDialog(event);
    }

    public void setLoadDialog(LoadingEvent event) {
        // The dialog is created once and reused; the title is applied only when it is not already
        // showing, so a second show event while visible keeps the old title.
        mLoadView = null == mLoadView ? new LoadDialog(this) : mLoadView;
        if (event.isShow) {
            if (null != mLoadView && !mLoadView.isShowing()) {
                mLoadView.setLoadNotice(event.title);
                mLoadView.show();
            }
        } else {
            if (null != mLoadView) {
                mLoadView.cancel();
            }
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super so the touched
        // view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: an EditText at left 100, top 200, 300 wide and 50 high spans (100,200) to
            // (400,250); a touch at (50,220) is outside and returns true. Comparisons are strict,
            // so a touch exactly on the edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Focused views that are not EditText never trigger hiding.
        return false;
    }

    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with a forced request.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
