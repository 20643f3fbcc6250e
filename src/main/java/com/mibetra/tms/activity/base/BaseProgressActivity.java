/*
 * Adds a progress dialog fragment that proThrans shows when a stream is subscribed and hides when
 * it terminates, completes, errors or is unsubscribed. showProgress and hideProgress can also be
 * called directly, and changeProgressMsg updates the text of the dialog once it exists.
 */
package com.mibetra.tms.activity.base;

import com.mibetra.tms.R;
import com.mibetra.tms.widget.dialog.ProgressDialogFragment;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * description: 在订阅期间显示loading的转换
 */
public class BaseProgressActivity extends BaseActivity {

    protected ProgressDialogFragment progress;
    /**
     * Hiding is hooked to every end path, so the dialog closes whether the stream finishes, fails
     * or is cut off by unsubscribing, and hideProgress may run more than once for one stream.
     */
    private Observable.Transformer progressThrans = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    showProgress();
                }
            }).doOnTerminate(new Action0() {
                @Override
                public void call() {
                    hideProgress();
                }
            }).doOnUnsubscribe(new Action0() {
                @Override
                public void call() {
                    hideProgress();
                }
            }).doOnCompleted(new Action0() {
                @Override
                public void call() {
                    hideProgress();
                }
            }).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    hideProgress();
                }
            });
        }
    };

    protected <T> Observable.Transformer<T, T> proThrans() {
        return (Observable.Transformer<T, T>) progressThrans;
    }

    public void hideProgress() {
        if (progress != null) {
            // Dismissing while allowing state loss avoids an exception when this runs after the
            // activity has saved its state.
            progress.dismissAllowingStateLoss();
        }
    }

    public void showProgress() {
        if (progress == null) {
            progress = ProgressDialogFragment.newInstance(R.layout.layout_dialog_pro);
        }
        // A fragment that is already added is dismissed first so it can be shown again.
        if (progress.isAdded()) {
            progress.dismiss();
        }
        progress.show(this);
        // The text is reset to the default loading message on each show, replacing any earlier
        // changeProgressMsg text.
        progress.setText("加载中,请稍候...");
    }

    public void changeProgressMsg(String msg) {
        // Does nothing until showProgress has created the dialog.
        if (progress != null) {
            progress.setText(msg);
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

}
