/*
 * Shows text in which the first match of each of two fixed phrases is recolored and made tappable.
 * setText scans for each entry in words and places a color span and a ClickableSpanListener over
 * the match. It shows the text plain if span building throws. A tap routes through a
 * NoDoubleOnClickListener, whose throttleClick opens the /lib/webview route with a title and a
 * fixed page link chosen by the phrase.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.http.net.ConfigConstant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户、隐私协议高亮显示
 */
public class UserPolicyTextView extends AppCompatTextView {

    /**
     * Both phrases include their surrounding title marks, so the bare words alone do not match.
     * The click handler compares against these entries by index.
     */
    private static String[] words = {"《用户协议》", "《隐私协议》"};

    public UserPolicyTextView(Context context) {
        super(context);
        initView();
    }

    public UserPolicyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserPolicyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        //设置多行文字点击事件可用
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            //消除背景高亮
            setHighlightColor(getResources().getColor(android.R.color.transparent));
            int color = Color.parseColor("#355e9f");
            //创建一个 SpannableString对象
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // Only the first occurrence of each phrase gets the color and the clickable span, both
            // over the same range of the builder copy.
            for (int i = 0; i < words.length; i++) {
                Pattern patternBook = Pattern.compile(words[i], Pattern.CASE_INSENSITIVE | Pattern.LITERAL);
                Matcher matcherBook = patternBook.matcher(text);
                //设置书名高亮
                if (matcherBook.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(color),
                            matcherBook.start(),
                            matcherBook.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ClickableSpanListener(words[i]),
                            matcherBook.start(),
                            matcherBook.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            super.setText(spannableString, type);
        } catch (Exception e) {
            // If building spans throws, the text is shown unstyled instead.
            e.printStackTrace();
            super.setText(text, type);
        }
    }

    /**
     * 点击事件
     */
    public class ClickableSpanListener extends ClickableSpan {
        private String spanText;

        public ClickableSpanListener(String spanText) {
            this.spanText = spanText;
        }

        /**
         * Taps arrive through NoDoubleOnClickListener's onClick, and the navigation itself happens
         * in throttleClick. spanText is read at tap time, after the constructor has set it.
         */
        private NoDoubleOnClickListener mListener = new NoDoubleOnClickListener() {
            @Override
            public void throttleClick(View view) {
                if (TextUtils.isEmpty(spanText)) {
                    return;
                }
                // Each phrase opens the webview route with its own title and a fixed link built on
                // ConfigConstant.SCHEME. No remote lookup happens here, so changing a link means
                // changing this code.
                if (spanText.equals(words[0])) {
                    // 跳转 用户协议
                    ARouter.getInstance().build("/lib/webview")
                            .withString("title", "用户协议")
                            .withString("url", ConfigConstant.SCHEME + "web.sample.example/app/user_privacy.html")
                            .navigation();

                }
                if (spanText.equals(words[1])) {
                    // 跳转 隐私协议
                    ARouter.getInstance().build("/lib/webview")
                            .withString("title", "隐私协议")
                            .withString("url", ConfigConstant.SCHEME + "web.sample.example/app/policy_privacy.html")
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
            // Uses the same color as the foreground span and drops the underline, replacing the
            // default link look.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#355e9f"));
            ds.setUnderlineText(false);
        }
    }
}
