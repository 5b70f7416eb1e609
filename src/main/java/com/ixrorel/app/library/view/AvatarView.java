package com.ixrorel.app.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrorel.app.library.bean.CoverBean;
import com.ixrorel.app.library.bean.UserBean;

/**
 * 圆形头像: the first character of the name on a coloured circle, the avatar image above it, and
 * an optional frame image on top. An empty or failing url leaves the name showing.
 */
public class AvatarView extends FrameLayout {

    private final TextView nameView;
    private final SimpleDraweeView imageView;
    private final SimpleDraweeView frameView;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFF7300);
        nameView = new TextView(context);
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(Color.WHITE);
        nameView.setBackground(circle);
        addView(nameView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frameView = new SimpleDraweeView(context);
        frameView.setVisibility(GONE);
        addView(frameView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Avatar, head frame and name of the user.
     */
    public void setImage(UserBean user) {
        if (user == null) {
            setImage(null, null, null);
            return;
        }
        setImage(user.getAvatar().getS(), user.getHeadShort().getO(), user.getDisplayName());
    }

    public void setImage(CoverBean avatar, String name) {
        setImage(avatar == null ? null : avatar.getS(), null, name);
    }

    public void setImage(String url, String name) {
        setImage(url, null, name);
    }

    /**
     * @param url   头像地址
     * @param frame 头像框地址, empty hides the frame
     * @param name  名字, its first character shows under the image
     */
    public void setImage(String url, String frame, String name) {
        nameView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, name.offsetByCodePoints(0, 1)));
        nameView.setVisibility(VISIBLE);
        imageView.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
        if (TextUtils.isEmpty(frame)) {
            frameView.setVisibility(GONE);
        } else {
            frameView.setVisibility(VISIBLE);
            frameView.setImageURI(Uri.parse(frame));
        }
    }

    /**
     * A local image in place of the avatar, with no name and no frame.
     */
    public void setImage(int resId) {
        nameView.setVisibility(INVISIBLE);
        frameView.setVisibility(GONE);
        imageView.setActualImageResource(resId);
    }

    /**
     * 名字字号 (sp)
     */
    public void setTextSize(float size) {
        nameView.setTextSize(size);
    }
}
