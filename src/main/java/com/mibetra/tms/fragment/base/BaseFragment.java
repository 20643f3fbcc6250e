/*
 * Base fragment that subclasses extend for shared lifecycle wiring, lazy loading, error reporting
 * and stream cleanup. onAttach casts the host to AppCompatActivity and keeps it in activity, which
 * onCreate and the token error path use later. setUserVisibleHint fans visibility changes out to
 * the onVisible, lazyLoad and onInvisible hooks. processError, processNormalError and reduceResult
 * report through the overridable serverError, while actionError toasts directly. onDestroyView
 * emits DESTROY_VIEW on subject so streams composed with bindLife complete, then unsubscribes,
 * unbinds views and leaves EventBus.
 */
package com.mibetra.tms.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.mibetra.tms.event.common.CrashEvent;
import com.mibetra.tms.event.common.Event;
import com.mibetra.tms.helper.ErrorTokenHelper;
import com.mibetra.tms.helper.exception.ServerException;
import com.mibetra.tms.helper.exception.TokenErrorException;
import com.mibetra.tms.helper.exception.UserHasBeenForbiddenErrorException;
import com.mibetra.tms.helper.exception.UserNotExistsErrorException;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToastUtil;
import com.mibetra.tms.utils.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    private String title;
    private int iconId;
    protected List<Call> requestCalls = new ArrayList<>();
    protected Unbinder unbinder;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean _isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from super after it is stored, so _isVisible mirrors the
        // framework's value; each call fires exactly one of onVisible or onInvisible, even when
        // the value did not change.
        if (getUserVisibleHint()) {
            _isVisible = true;
            onVisible();
        } else {
            _isVisible = false;
            onInvisible();
        }
    }

    /**
     * A subclass that overrides onVisible without calling super stops lazyLoad from running.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }

    protected void onInvisible() {
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public AppCompatActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not an AppCompatActivity throws ClassCastException here.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the started state, and EventBus throws when an object
        // registers twice, so repeat starts need this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    protected void errorToken(Activity activity, String msg) {
        ErrorTokenHelper.errorToken(activity, msg);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    protected CompositeSubscription _subScrips = null;
    protected BehaviorSubject<Event> subject = BehaviorSubject.create();

    @Override
    public void onDestroyView() {
        // Emitted before unbinding so bindLife streams complete before the bound views are
        // cleared.
        subject.onNext(Event.DESTROY_VIEW);
        if (_subScrips != null && !_subScrips.isUnsubscribed()) {
            _subScrips.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCrashEvent(CrashEvent crashEvent) {

    }

    /**
     * Types are checked in order and the first match wins; token errors go to the token handler
     * and all others end in serverError, so a serverError override decides how they appear.
     * NullPointerException and unknown types get fixed messages instead of their own.
     */
    public void processError(Throwable throwable) {
        if (throwable instanceof TokenErrorException) {
            errorToken(activity, throwable.getMessage());
        } else if (throwable instanceof UserNotExistsErrorException) {
            serverError(throwable.getMessage());
        } else if (throwable instanceof UserHasBeenForbiddenErrorException) {
            serverError(throwable.getMessage());
        } else if (throwable instanceof ServerException) {
            serverError(throwable.getMessage());
        } else if (throwable instanceof NullPointerException) {
            serverError("数据为空！");
        } else {
            serverError("请求失败，请稍后重试！");
        }
    }

    /**
     * Same routing as processError, but it toasts directly and skips any serverError override.
     */
    public void actionError(Throwable throwable) {
        if (throwable instanceof TokenErrorException) {
            errorToken(activity, throwable.getMessage());
        } else if (throwable instanceof UserNotExistsErrorException) {
            ToastUtil.show(throwable.getMessage());
        } else if (throwable instanceof UserHasBeenForbiddenErrorException) {
            ToastUtil.show(throwable.getMessage());
        } else if (throwable instanceof ServerException) {
            ToastUtil.show(throwable.getMessage());
        } else if (throwable instanceof NullPointerException) {
            ToastUtil.show("数据为空！");
        } else {
            ToastUtil.show("请求失败，请稍后重试！");
        }
    }

    /**
     * 处理普通请求错误
     */
    public void processNormalError(Throwable throwable) {
        // Only token errors and ServerException are told apart; any other type gets the fixed
        // toast without going through serverError.
        if (throwable instanceof TokenErrorException) {
            errorToken(activity, throwable.getMessage());
        } else if (throwable instanceof ServerException) {
            serverError(throwable.getMessage());
        } else {
            ToastUtil.show("请求失败，请稍后重试！");
        }
    }

    protected void serverError(String msg) {
        // When StringUtils.isEmpty reports the message empty, a fixed default is shown instead.
        ToastUtil.show(StringUtils.isEmpty(msg) ? "请求失败，请稍后再试！" : msg);
    }

    // Completes the stream once the view is destroyed
    private final Observable.Transformer lifeTransformer = o -> ((Observable) o)
            .takeUntil(Observable.defer(() -> subject.skip(subject.hasValue() ? 1 : 0))
                    .skipWhile(event -> event != Event.DESTROY_VIEW));

    /**
     * subject is a BehaviorSubject, so the value it holds when a stream subscribes is skipped and
     * only a later DESTROY_VIEW completes it. The cast holds because the transformer only adds takeUntil and never
     * changes the element type.
     */
    protected <T> Observable.Transformer<T, T> bindLife() {
        // Observable.defer in lifeTransformer reads hasValue per subscription, so a stream bound
        // before any event skips nothing and one bound later skips only the stored event.
        return (Observable.Transformer<T, T>) lifeTransformer;
    }


    /**
     * Both arguments are dereferenced, so neither may be null. The token test runs first and is
     * case-sensitive: code "200" with message "invalid token" goes to processError and returns
     * false, "200" with "ok" returns true, and "500" with "busy" shows "busy" through serverError
     * and returns false.
     */
    public boolean reduceResult(String code, String message) {
        if (code.equals("510") || message.contains("token")) {
            processError(new TokenErrorException(message));
            return false;
        }

        if (code.equals("200")) {
            return true;
        }
        serverError(message);
        return false;
    }

    /**
     * The bundle's extras are added only when bundle is non-null.
     */
    public static void lanuch(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
