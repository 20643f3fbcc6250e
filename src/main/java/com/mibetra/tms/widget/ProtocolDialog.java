/*
 * Shows a centred modal dialog with an optional title, a message whose phrases 《服务协议》 and 《隐私政策》
 * become tappable links, and up to two buttons. The constructor only stores the strings. onCreate
 * builds the views and hides each part whose string is empty, and show then sets the window width.
 * A link tap opens WebActivity with a page title and URL, while a button tap is passed to the
 * ProtocolCallBack set through setCallback.
 */
package com.mibetra.tms.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.login.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolDialog extends Dialog implements View.OnClickListener {
   TextView dismiss_cut_title;
   TextView dismiss_cut_message;
   TextView txt_cancle;
   TextView txt_sure;
    private AlertDialog mAlertDialog = null;
    private Context mContext;
    private Window dialogWindow;
    private String title;
    private String message;
    private String buttonPositiveStr;
    private String buttonNagetiveStr;


    private ProtocolCallBack clickCall;

    public void setCallback(ProtocolCallBack call) {
        clickCall = call;
    }

    public ProtocolDialog(Context context, String title, String message, String buttonPositiveStr, String buttonNagetiveStr) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.buttonPositiveStr = buttonPositiveStr;
        this.buttonNagetiveStr = buttonNagetiveStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_protocol, null);
        dismiss_cut_title = (TextView) view.findViewById(R.id.dismiss_cut_title);
        dismiss_cut_message = (TextView) view.findViewById(R.id.dismiss_cut_message);
        txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        txt_sure = (TextView) view.findViewById(R.id.txt_sure);
        txt_cancle.setOnClickListener(this);
        txt_sure.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            dismiss_cut_title.setVisibility(View.VISIBLE);
            dismiss_cut_title.setText(title);
        } else {
            dismiss_cut_title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            dismiss_cut_message.setVisibility(View.VISIBLE);
            dismiss_cut_message.setText(checkAutoLink(mContext, message));
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans
            // built by checkAutoLink, so the links would be coloured but not tappable.
            dismiss_cut_message.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            dismiss_cut_message.setVisibility(View.GONE);
        }
        // An empty or null label hides that button, so passing null for one label gives a
        // single-button dialog.
        if (!TextUtils.isEmpty(buttonNagetiveStr)) {

            txt_cancle.setText(buttonNagetiveStr);
        } else {
            txt_cancle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(buttonPositiveStr)) {

            txt_sure.setText(buttonPositiveStr);
        } else {
            txt_sure.setVisibility(View.GONE);
        }
        mAlertDialog = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog).create();

        dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_bg);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.mystyle); // 添加动画
        this.setCanceledOnTouchOutside(false);
        // The inflated view becomes the window content only after the background, gravity and
        // animation of the window are set.
        dialogWindow.setContentView(view);


    }


    @Override
    public void show() {
        super.show();
        DisplayMetrics d = mContext.getApplicationContext().getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams param = dialogWindow.getAttributes();
        // The width is 80% of the screen width in pixels, truncated, so a 1080 px wide screen
        // gives 864 px. dialogWindow is assigned only in initView, which runs from onCreate during
        // the first super.show(), so these lines must come after that call.
        param.width = (int) (d.widthPixels * 0.80);
        dialogWindow.setAttributes(param);
    }

    /**
     * Returns the message with the first occurrence of each bracketed phrase coloured and
     * clickable. Later repeats stay plain because find is called once per matcher. Both matchers
     * read the same builder, and adding spans leaves its characters unchanged, so their indices
     * stay valid. If neither phrase occurs, the text is returned with no spans.
     */
    public static CharSequence checkAutoLink(Context context, String text) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(text);

        Pattern pServer = Pattern.compile("《服务协议》");
        Pattern pPrivet = Pattern.compile("《隐私政策》");
        Matcher server = pServer.matcher(spannableBuilder);
        Matcher privet = pPrivet.matcher(spannableBuilder);

        if (server.find()) {
            setClickableSpan(context, "服务协议", "http://docs.example/app_web/user_agreement.html", spannableBuilder, server);
        }

        if (privet.find()) {
            setClickableSpan(context, "隐私政策", "http://docs.example/app_web/secret_protect.html", spannableBuilder, privet);
        }
        return spannableBuilder;
    }

    public static void setClickableSpan(final Context context, String title, final String url, SpannableStringBuilder spannableBuilder, Matcher matcher) {
        // The span covers the whole match, including the 《 and 》 brackets. The bare title passed
        // in, without brackets, becomes the web page title.
        int startIndex = matcher.start();
        int endIndex = matcher.end();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoUrl(context, title, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void gotoUrl(Context context, String title, String url) {
        // Called from the link spans with the context given to checkAutoLink, which is the
        // dialog's context when the call comes from initView.
        Intent intent3 = new Intent(context, WebActivity.class);
        intent3.putExtra("web_title", title);
        intent3.putExtra("web_url", url);
        context.startActivity(intent3);
    }

    public interface ProtocolCallBack {
        void onPositive();

        void onNagative();

    }


    @Override
    public void onClick(View v) {
        // Dispatch is by view id. clickCall is used without a null check, so setCallback must be
        // called before a button is tapped. The dialog is not dismissed here, so closing it is
        // left to the callback.
        switch (v.getId()) {
            case R.id.txt_cancle:
                clickCall.onNagative();
                break;
            case R.id.txt_sure:
                clickCall.onPositive();
                break;
        }

    }
}
