/*
 * Shows a web page in a WebView that is built in code and placed inside the bound frame. The URL
 * and title come from intent extras written by launch. init completes the URL and wires the
 * toolbar and a settings observer, then loadUrl configures the WebView and starts the load. A
 * change to the "navigationbar_is_min" setting makes the observer re-apply the frame's layout. The
 * back key and the toolbar home button step back through web history before closing, and a file
 * input on the page is answered through onActivityResult.
 */
package com.mibetra.tms.activity.login;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mibetra.tms.activity.base.BaseProgressActivity;
import com.mibetra.tms.core.ConstantsApi;
import com.mibetra.tms.utils.DensityUtil;
import com.mibetra.tms.utils.NetUtils;
import com.mibetra.tms.utils.StatusBarUtils;
import com.mibetra.tms.utils.StringUtils;
import com.mibetra.tms.utils.ToolBarUtils;
import com.mibetra.tms.utils.statusbar.StatusBarHelper;

public class WebActivity extends BaseProgressActivity {

    private static final String TAG = "WebActivity";

    private WebView webView;

    public static final int REQUEST_SELECT_FILE = 100;

    /**
     * Request code for the image chooser started by openFileChooserImplForAndroid5;
     * onActivityResult handles only results carrying this code.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private static final int FILECHOOSER_RESULTCODE = 2;
    // this is the action code we use in our intent,
    // this way we know we're looking at the response from our own action

    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Pending callback for the page's file input. It is stored when the chooser opens and cleared
     * after onActivityResult delivers a value, so each request is answered once. A second request
     * before a result replaces the first callback.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    /**
     * Container that receives the WebView created in init. setNavegationStatus also resizes it.
     */
    @BindView(R.id.wv)
    FrameLayout fm;
    @BindView(R.id.ll_web)
    LinearLayout mLlWeb;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_right)
    TextView web_right;
    @BindView(R.id.web_title)
    TextView web_title;
    @BindView(R.id.view_status_bar)
    View status_bar;

    private String mUrl;
    private String mTitle = "";
    private int itemPos;
    public boolean isfirst = false;
    String bk_url = "";
    String is_open = "0";

    /**
     * The Handler is created while the activity instance is built, so onChange runs on that
     * thread's looper and can safely touch views.
     */
    private ContentObserver mNavigationBarObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            setNavegationStatus();
        }
    };

    /**
     * Passes an empty title, which lets onReceivedTitle put the page's own title in the toolbar.
     */
    public final static void launch(Context cxt, String url) {

        launch(cxt, "", url);
    }

    /**
     * The keys "web_title" and "web_url" must match the keys that init reads back.
     */
    public final static void launch(Context cxt, String title, String url) {

        Bundle bundle = new Bundle();
        bundle.putString("web_title", title);
        bundle.putString("web_url", url);
        BaseActivity.lanuch(cxt, WebActivity.class, bundle);
    }

    /**
     * Order matters here. The translucent status bar is set before the content view, the views are
     * bound before status_bar is sized, and init runs last because it uses fm, web_title and
     * mToolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translucent(this);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarHight(this, status_bar, true);
        init();
    }

    private void init() {
        mUrl = getIntent().getStringExtra("web_url");
        mTitle = getIntent().getStringExtra("web_title");

        // A relative path gets the base address in front; for example "news/list" becomes
        // ConstantsApi.BASE_URL + "news/list".
        if (!StringUtils.isHttp(mUrl))
            mUrl = ConstantsApi.BASE_URL + mUrl;
        // Each check is a plain substring test on the whole URL. A URL that already has "token"
        // anywhere, even inside its path, skips that append. The same holds for "version" and
        // "equipment".
        if (!mUrl.contains("token"))
            mUrl = StringUtils.appendUrl(mUrl);
        if (!mUrl.contains("version"))
            mUrl = StringUtils.appendVersion(mUrl);
        if (!mUrl.contains("equipment"))
            mUrl = StringUtils.appendEquipment(mUrl);
        Log.i("info", "mTitle=" + mTitle + ",mUrl=" + mUrl);

        // The WebView is made here rather than in the layout and fills the frame; onDestroy tears
        // it down.
        webView = new WebView(this);
        fm.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        web_title.setText(mTitle);

        setSupportActionBar(mToolbar);
        // The observer is registered and the current state is then applied once, so the layout is
        // correct before any change notification arrives.
        registerNavigationBarObserver();
        setNavegationStatus();


        loadUrl();
    }

    /**
     * Below API 21 the flag is watched under Settings.System, otherwise under Settings.Global. The
     * true argument also reports changes to URIs below it.
     */
    private void registerNavigationBarObserver() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            getContentResolver().registerContentObserver(Settings.System.getUriFor("navigationbar_is_min"), true, mNavigationBarObserver);
        else
            getContentResolver().registerContentObserver(Settings.Global.getUriFor("navigationbar_is_min"), true, mNavigationBarObserver);
    }

    /**
     * Reads the flag, which defaults to 0 when the setting is absent, and logs it. It then gives
     * the frame match-parent params with a 48dp bottom margin.
     */
    public void setNavegationStatus() {
        DensityUtil.getNavigationBarHeight(this);
        int status;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            status = Settings.System.getInt(getContentResolver(), "navigationbar_is_min", 0);
        else
            status = Settings.Global.getInt(getContentResolver(), "navigationbar_is_min", 0);

        Log.e(TAG, "onChange: " + status);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // dip2px converts 48 dp to pixels for the screen density, so the margin keeps the same
        // physical size on different screens.
        lp.setMargins(0, 0, 0, DensityUtil.dip2px(this, 48.0F));
        fm.setLayoutParams(lp);
    }

    private void loadUrl() {
        // With no network the method shows a message and returns before any settings or clients
        // are applied, so the WebView stays empty.
        if (NetUtils.isNetworkConnected(this)) {
            // The progress indicator stays up until onPageFinished hides it.
            showProgress();
        } else {
            msg("请检查网络！");
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, an https page may not load http subresources; those requests
            // are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        Log.d(TAG, "loadUrl: " + mUrl);

        webView.loadUrl(mUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url == null)
                    return false;
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        webView.loadUrl(url);
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    WebActivity.this.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate cannot be verified
                handler.cancel();
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is used only when the launcher gave no title (null or empty); a
                // title set at launch is never replaced.
                if (mTitle == null || mTitle.equals("")) {
                    ToolBarUtils.setTilte(WebActivity.this, title);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        // parseResult turns the chooser result into a Uri array, or null when nothing was picked.
        // The callback receives that value and is then dropped, so the page's input is not left
        // waiting.
        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (mUploadMessageForAndroid5 == null) {
                return;
            }
            mUploadMessageForAndroid5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessageForAndroid5 = null;
        }
    }

    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow moves back one page while web history exists and closes the activity only
        // when there is none. The method returns false for every item.
        if (id == android.R.id.home) {
            if (webView.canGoBack())
                webGoback();
            else
                finish();
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has history. Otherwise the default handling
        // runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            webGoback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void webGoback() {
        webView.goBack();// 返回前一个页面
    }

    @Override
    protected void onDestroy() {
        // The WebView may be null if onDestroy has already run. It is cleared and destroyed before
        // the field is nulled, and the observer is unregistered before super.onDestroy so no
        // settings change reaches a finished activity.
        if (null != webView) {
            this.webView.clearCache(true);
            this.webView.clearSslPreferences();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        getContentResolver().unregisterContentObserver(mNavigationBarObserver);
        super.onDestroy();
    }

}
