/*
 * Shows text in which the first match of each of three fixed phrases is recolored and made
 * tappable. setText builds a styled copy of the text: for each entry in words it attaches a color
 * span and a ClickableSpanListener over the same range, and it falls back to plain text if
 * anything throws. A tap on a phrase reaches ClickableSpanListener, which compares the phrase with
 * the words entries. The first entry shows a toast. The other two open the /lib/webview route with
 * a link from the remote config.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.ixrorel.app.library.dao.CurrentData;
import com.ixrorel.basic.http.net.ConfigConstant;
import com.ixrorel.basic.view.UIToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户、隐私协议高亮显示
 *
 */
public class PolicyHighlightTextView extends AppCompatTextView {

    /**
     * Phrases are matched literally and case-insensitively. The click handler picks its action by
     * comparing against these entries by index, so reordering them changes which phrase shows the
     * toast and which page each one opens.
     */
    private static final String[] words = {"《中国移动认证服务条款》", "用户协议", "隐私政策"};

    public PolicyHighlightTextView(Context context) {
        super(context);
        initView();
    }

    public PolicyHighlightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PolicyHighlightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Without LinkMovementMethod the ClickableSpan objects added in setText would still draw but
     * would never receive taps.
     */
    private void initView() {
        //设置多行文字点击事件可用
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            //消除背景高亮
            setHighlightColor(getResources().getColor(android.R.color.transparent));
            //居中显示
            setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            //高亮颜色
            int color = Color.parseColor("#355E95");
            //创建一个 SpannableString对象
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // Each phrase is styled at its first occurrence only, since find() is called once, and
            // a phrase missing from the text is skipped. Matching runs on the original text while
            // spans go on the builder copy, which keeps the same indices.
            for (String word : words) {
                Pattern patternBook = Pattern.compile(word, Pattern.CASE_INSENSITIVE | Pattern.LITERAL);
                Matcher matcherBook = patternBook.matcher(text);
                //设置书名高亮
                if (matcherBook.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            matcherBook.start(),
                            matcherBook.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The clickable span covers exactly the colored range and carries the matched
                    // phrase, so its handler knows which action to run.
                    spannableString.setSpan(new ClickableSpanListener(word),
                            matcherBook.start(),
                            matcherBook.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            super.setText(spannableString, type);
        } catch (Exception e) {
            // Any failure while building spans falls back to showing the text unstyled, so the
            // view is still given its text.
            e.printStackTrace();
            super.setText(text, type);
        }
    }

    /**
     * 点击事件
     */
    public class ClickableSpanListener extends ClickableSpan {

        private final String spanText;

        public ClickableSpanListener(String spanText) {
            this.spanText = spanText;
        }

        /**
         * spanText is read when a tap happens, not when this field is initialized, so the listener
         * sees the value assigned in the constructor even though this initializer runs first.
         */
        private final View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(spanText)) {
                    return;
                }
                v.setSelected(v.isSelected());
                if(spanText.equals(words[0])&& getContext()!=null){
                    UIToast.show(getContext(), "中国移动服务条款");
                }
                // For the agreement and privacy phrases the link comes from the remote config.
                // When that link is empty, a fixed fallback page built on ConfigConstant.SCHEME is
                // passed to the webview route instead.
                if (spanText.equals(words[1])) {
                    //跳转 用户协议
                    String url = CurrentData.remoteConfig().get().getUserAgreement();
                    ARouter.getInstance().build("/lib/webview")
                            .withString("title", "用户协议")
                            .withString("url", TextUtils.isEmpty(url) ? (ConfigConstant.SCHEME + "web.sample.example/app/user_privacy.html") : url)
                            .navigation();
                }
                if (spanText.equals(words[2])) {
                    //跳转 隐私政策
                    String url = CurrentData.remoteConfig().get().getPrivacyUrl();
                    ARouter.getInstance().build("/lib/webview")
                            .withString("title", "隐私协议")
                            .withString("url", TextUtils.isEmpty(url) ? (ConfigConstant.SCHEME + "web.sample.example/app/policy_privacy.html") : url)
                            .navigation();
                }
            }
        };

        @Override
        public void onClick(View widget) {
            mListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Replaces the default link styling with the same color the foreground span uses and
            // turns off the underline.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#355E95"));
            ds.setUnderlineText(false);
        }
    }
}
