/*
 * A builder that turns stored texts, listeners and layout options into a configured
 * UIAlertController dialog. Setters only record values, and nothing is read until one of the
 * create methods runs, so later setter calls have no effect on dialogs already built. There are
 * five factories. create() builds a vertical action list in code. createCenterSingleBt and
 * createCenterTwoBt fill inflated one- or two-button prompt layouts. createView and createId wrap
 * caller-supplied content. Each factory finishes by making the window background or width match
 * the screen width and resetting its vertical offset to 0.
 */
package com.ixrorel.app.library.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.ixrorel.app.library.R;
import com.ixrorel.app.library.view.Button;
import com.ixrorel.app.library.view.SubmitButton;
import com.ixrorel.basic.utils.DeviceUtil;
import com.ixrorel.basic.utils.UIUtils;

public class UIAlertController extends AppCompatDialog {

    public UIAlertController(@NonNull Context context) {
        super(context);
    }

    public UIAlertController(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UIAlertController(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Accumulates dialog settings through chained setters. Each setter returns this, so calls can
     * be written as one expression ending in a create method.
     */
    public static class Builder {

        private final Context context;
        /**
         * Entries for the action rows in create(); must be non-null there because its length is
         * read without a check.
         */
        private Text[] msgText;
        private Text desc;
        /**
         * Receives row clicks only from create(); the button-layout factories use onOkClick and
         * onCancelClick instead.
         */
        private DialogInterface.OnClickListener listener;
        /**
         * Window gravity applied only by createView; create() always uses bottom-center regardless
         * of this value.
         */
        private int gravity = Gravity.BOTTOM | Gravity.CENTER;
        /**
         * Theme used by createView and create; createId and the two button factories always use
         * R.style.Dialog.
         */
        private int theme = R.style.Dialog;

        private View.OnClickListener onOkClick;
        private View.OnClickListener onCancelClick;
        private Text cancelText;
        private Text ok;
        private Text titleText;
        /**
         * Background resource for the top image in the button layouts; left at 0,
         * setBackgroundResource(0) leaves that image with no background.
         */
        private int resId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(Text titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDesc(Text desc) {
            this.desc = desc;
            return this;
        }

        public Builder setOk(Text ok) {
            this.ok = ok;
            return this;
        }

        public Builder setCancel(Text cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTopBg(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setOnOkClick(View.OnClickListener onOkClick) {
            this.onOkClick = onOkClick;
            return this;
        }

        public Builder setOnCancelClick(View.OnClickListener onCancelClick) {
            this.onCancelClick = onCancelClick;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMsg(Text[] msgText) {
            this.msgText = msgText;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * Uses the caller's view as-is, applying the stored theme and gravity plus the bottom
         * slide animation style. No texts or listeners from this builder are wired in.
         */
        public UIAlertController createView(View view) {
            UIAlertController uiAlertController = new UIAlertController(context, theme);
            uiAlertController.setContentView(view);
            Window window = uiAlertController.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Clears any vertical offset so the window sits flush against its gravity edge.
                lp.y = 0;
                // Stretches the window across the full screen width reported by DeviceUtil.
                lp.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setGravity(gravity);
                window.setAttributes(lp);
            }
            return uiAlertController;
        }

        /**
         * Inflates the given layout id with no parent. Unlike createView, it ignores the stored
         * theme and gravity and sets no window animation.
         */
        public UIAlertController createId(int id) {
            View view = LayoutInflater.from(context).inflate(id, null);
            UIAlertController uiAlertController = new UIAlertController(context, R.style.Dialog);
            uiAlertController.setContentView(view);
            Window window = uiAlertController.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtil.getScreenSize(
                        context
                ).widthPixels;
                window.setAttributes(lp);
            }
            return uiAlertController;
        }

        /**
         * Builds a prompt with one confirm button. ok must be set before calling because its
         * content is read unconditionally. The title and description rows are hidden (GONE) when
         * their Text is null, so they take no space.
         */
        public UIAlertController createCenterSingleBt() {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_single_button_tips_layout, null);
            UIAlertController uiAlertController = new UIAlertController(context, R.style.Dialog);
            uiAlertController.setContentView(view);
            ImageView topbg = view.findViewById(R.id.image_pop_top_bg);
            SubmitButton sbt_ok = view.findViewById(R.id.bt_ok);
            TextView desc_text = view.findViewById(R.id.tv_pop_desc);
            TextView title = view.findViewById(R.id.tv_pop_title);
            if (titleText != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(titleText.getContent());
            } else {
                title.setVisibility(View.GONE);
            }
            if (desc != null) {
                desc_text.setVisibility(View.VISIBLE);
                desc_text.setText(desc.getContent());
            } else {
                desc_text.setVisibility(View.GONE);
            }
            topbg.setBackgroundResource(resId);
            sbt_ok.setText(ok.getContent());
            // The confirm click always closes the dialog after the optional caller callback runs,
            // so callers need not cancel it themselves.
            sbt_ok.setOnClickListener(v -> {
                if (onOkClick != null) {
                    onOkClick.onClick(v);
                }
                uiAlertController.cancel();
            });
            Window window = uiAlertController.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setAttributes(lp);
            }
            return uiAlertController;
        }

        /**
         * Builds a prompt with confirm and cancel buttons; ok and cancelText must both be set
         * because their contents are read without checks.
         */
        public UIAlertController createCenterTwoBt() {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_two_button_tips_layout, null);
            UIAlertController uiAlertController = new UIAlertController(context, R.style.Dialog);
            uiAlertController.setContentView(view);
            ImageView topbg = view.findViewById(R.id.image_pop_top_bg);
            SubmitButton sbt_ok = view.findViewById(R.id.bt_ok);
            SubmitButton btn_cancel = view.findViewById(R.id.btn_cancel);
            TextView desc_text = view.findViewById(R.id.tv_pop_desc);
            TextView title = view.findViewById(R.id.tv_pop_title);
            if (titleText != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(titleText.getContent());
            } else {
                title.setVisibility(View.GONE);
            }
            if (desc != null) {
                desc_text.setVisibility(View.VISIBLE);
                desc_text.setText(desc.getContent());
            } else {
                desc_text.setVisibility(View.GONE);
            }
            topbg.setBackgroundResource(resId);
            btn_cancel.setText(cancelText.getContent());
            sbt_ok.setText(ok.getContent());
            sbt_ok.setOnClickListener(onOkClick);
            btn_cancel.setOnClickListener(onCancelClick);
            // A supplied listener takes over the button completely: the dialog is then not
            // cancelled automatically and the callback must close it. Only a null listener falls
            // back to plain cancel.
            if (onOkClick != null) {
                sbt_ok.setOnClickListener(onOkClick);
            } else {
                sbt_ok.setOnClickListener(v -> uiAlertController.cancel());
            }
            if (onCancelClick != null) {
                btn_cancel.setOnClickListener(onCancelClick);
            } else {
                btn_cancel.setOnClickListener(v -> uiAlertController.cancel());
            }
            Window window = uiAlertController.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtil.getScreenSize(context).widthPixels;
                window.setAttributes(lp);
            }
            return uiAlertController;
        }

        /**
         * Builds a list-style action sheet entirely in code. The layout is an optional title, then
         * one 58dp row per msgText entry, then an optional cancel row, with the window pinned to
         * bottom-center across the full screen width.
         */
        public UIAlertController create() {
            UIAlertController uiAlertController = new UIAlertController(context, theme);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(R.drawable.shape_bg_ui_alert_controller);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    UIUtils.dp2px(context, 58)
            );
            LinearLayout.LayoutParams lpLine = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) UIUtils.dp2px(context, 0.6f)
            );
            // Inset thin dividers by 19dp on each side so they do not touch the rounded background
            // edges.
            lpLine.leftMargin = lpLine.rightMargin = UIUtils.dp2px(context, 19);
            if (titleText != null) {
                layout.addView(createTitle(titleText));
                // The title always gets a divider below it, separating it from the first row.
                layout.addView(createDividingLine(), lpLine);
            }
            for (int i = 0; i < msgText.length; i++) {
                layout.addView(
                        createItemView(
                                uiAlertController,
                                listener,
                                msgText[i],
                                i
                        ),
                        params
                );
                // Dividers go only between rows, so three entries produce two dividers and a
                // single entry produces none.
                if (i != msgText.length - 1) {
                    layout.addView(createDividingLine(), lpLine);
                }
            }
            if (cancelText != null) {
                // A full-width 6dp strip in the divider colour separates the cancel row from the
                // actions rather than a thin line.
                layout.addView(createDividingLine(), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        UIUtils.dp2px(context, 6)
                ));
                layout.addView(
                        createItemView(
                                uiAlertController,
                                listener,
                                cancelText,
                                -1
                        ),
                        params
                );
            }

            uiAlertController.setContentView(layout);
            Window window = uiAlertController.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.DialogBottom);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.y = 0;
                lp.width = DeviceUtil.getScreenSize(context).widthPixels;
                // Hard-coded bottom-center placement; the builder's gravity field is not consulted
                // here.
                window.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                window.setAttributes(lp);
            }
            return uiAlertController;
        }

        /**
         * Non-clickable title view using the same styling rules as the rows: size at or below 0
         * falls back to 15sp, and colour 0 falls back to near-black rgb(16,16,16).
         */
        private View createTitle(Text msg) {
            TextView textView = new TextView(context);
            textView.setText(msg.getContent());
            textView.setGravity(Gravity.CENTER);
            if (msg.getSize() > 0) {
                textView.setTextSize(msg.getSize());
            } else {
                textView.setTextSize(15f);
            }
            if (msg.isBold()) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Colour 0 is treated as unset, so a fully transparent colour cannot be requested this
            // way.
            if (msg.getColor() != 0) {
                textView.setTextColor(msg.getColor());
            } else {
                textView.setTextColor(Color.rgb(16, 16, 16));
            }
            return textView;
        }

        /**
         * Creates one clickable row. Its styling fallbacks match createTitle, and the click is
         * routed to OnViewClickListener along with the dialog and an identifier.
         */
        private View createItemView(final Dialog dialog, final DialogInterface.OnClickListener listener, Text msg, int position) {
            TextView textView = new Button(context);
            textView.setText(msg.getContent());
            textView.setGravity(Gravity.CENTER);
            if (msg.getSize() > 0) {
                textView.setTextSize(msg.getSize());
            } else {
                textView.setTextSize(15f);
            }
            if (msg.isBold()) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (msg.getColor() != 0) {
                textView.setTextColor(msg.getColor());
            } else {
                textView.setTextColor(Color.rgb(16, 16, 16));
            }
            textView.setOnClickListener(
                    new OnViewClickListener(
                            dialog,
                            listener,
                            msg.getId() != 0 ? msg.getId() : position
                    )
            );
            return textView;
        }

        /**
         * Divider view whose thickness comes entirely from the layout params passed alongside it.
         */
        private View createDividingLine() {
            View line = new View(context);
            line.setBackgroundColor(Color.rgb(244, 244, 242));
            return line;
        }
    }

}
