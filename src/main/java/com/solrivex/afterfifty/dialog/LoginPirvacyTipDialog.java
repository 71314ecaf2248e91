/*
 * Shows a confirm/cancel dialog whose body text links the user agreement and privacy policy, plus
 * an optional third document passed in with its own URL. onInitViews builds that text once through
 * checkClauseTxt. That method finds each agreement name in the formatted string and covers it with
 * a ClickableSpan and a color span. A tap on a span goes through goTiaoKuanPage to open
 * AgreementWebActivity. Either button calls the matching Listener method, if one is set, and then
 * closes the dialog.
 */
package com.solrivex.afterfifty.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.AgreementWebActivity;
import com.solrivex.afterfifty.databinding.DialogLoginPrivacyTipBinding;
import com.solrivex.base.common.UrlHelper;
import com.solrivex.base.dialog.BaseBindingDialog;

public class LoginPirvacyTipDialog extends BaseBindingDialog<DialogLoginPrivacyTipBinding> {

    /**
     * Title and URL of the optional third document; the one-argument constructor leaves both null,
     * so no third link is made.
     */
    private String mName3;
    private String mUrl3;

    public LoginPirvacyTipDialog(@NonNull Context context) {
        super(context);
    }

    public LoginPirvacyTipDialog(@NonNull Context context, String name3, String url3) {
        super(context);
        mName3 = name3;
        mUrl3 = url3;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(1, 1);
        checkClauseTxt();
        viewBinding.tvOk.setOnClickListener(this);
        viewBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_login_privacy_tip;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvOk:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.tvCancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            default:
                break;
        }
        // Runs for every click that reaches this method, including ids not matched above, so any
        // view registered here closes the dialog after the listener is told.
        cancel();
    }

    /**
     * Each span covers indexOf(name) up to indexOf(name) + name.length(); for example, if name_1
     * starts at 10 and has 6 characters, the span runs from 10 to 16. The formatted template must
     * contain name_1 and name_2, because indexOf gives -1 otherwise and setSpan rejects a negative
     * start.
     */
    private void checkClauseTxt() {
        String name_1 = getContext().getString(R.string.agreement_1);
        String name_2 = getContext().getString(R.string.agreement_2);
        String name_3 = "《" + mName3 + "》";
        String url_1 = "http://resources.sample-site.example/yong_hu_xie_yi.html";
        String url_2 = "http://resources.sample-site.example/yin_si_zheng_ce.html";
        String content;
        // The third %s slot gets the bracketed name only when a URL exists; otherwise it gets an
        // empty string, so the template still receives three arguments.
        if (!StringUtils.isEmpty(mUrl3)) {
            content = String.format(getContext().getString(R.string.dialog_login_privacy_2), name_1, name_2, name_3);
        } else {
            content = String.format(getContext().getString(R.string.dialog_login_privacy_2), name_1, name_2, "");
        }
        int index_1 = content.indexOf(name_1);
        int index_2 = content.indexOf(name_2);
        index_1 += name_1.length();
        index_2 += name_2.length();

        int index_3 = 0;
        // The third link needs both a name and a URL; when either is empty, index_3 stays 0 and is
        // not used.
        if (!StringUtils.isEmpty(mName3) && !StringUtils.isEmpty(mUrl3)) {
            index_3 = content.indexOf(name_3);
            index_3 += name_3.length();
        }

        SpannableString spannableStr = new SpannableString(content);
        setClickSpan(spannableStr, url_1, name_1, content.indexOf(name_1), index_1);
        setClickSpan(spannableStr, url_2, name_2, content.indexOf(name_2), index_2);
        if (!StringUtils.isEmpty(mName3) && !StringUtils.isEmpty(mUrl3)) {
            setClickSpan(spannableStr, mUrl3, name_3, content.indexOf(name_3), index_3);
            spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_txt_agreement)), content.indexOf(name_3), index_3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        //点击特殊文本
        spannableStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goTiaoKuanPage(url_2, getContext().getString(R.string.agreement_2));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, content.indexOf(name_2), index_2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Color spans are added after the clickable ones; the agreement color resource is applied
        // to the first two names here and to the third name above.
        spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_txt_agreement)), content.indexOf(name_1), index_1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.common_txt_agreement)), content.indexOf(name_2), index_2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.tvContent.setText(spannableStr);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // would only be styled.
        viewBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A click opens the agreement page with the given url and uses the span's own text as the
     * title; only the underline is removed, and other drawing is left to ClickableSpan's default.
     */
    private void setClickSpan(SpannableString sp, final String url, final String agreement, int start, int end) {
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                goTiaoKuanPage(url, agreement);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    //跳转条款界面
    private void goTiaoKuanPage(String url, String title) {
        Intent intent = new Intent(getActivity(), AgreementWebActivity.class);
        intent.putExtra("url", UrlHelper.checkHttp("https://api.sample-site.example/api/", url));
        intent.putExtra("title", title);
        getActivity().startActivity(intent);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Both callbacks do nothing by default, so callers override only the ones they need.
     */
    public static class Listener {
        public void onConfirm(){}
        public void onCancel(){}
    }
}
