/*
 * Inflates widget_recommend_frind_layout into this ConstraintLayout and keeps its avatar_view
 * child so callers can reach it through getAvatarView. Both shorter constructors funnel into the
 * three-argument one, which does the inflation and the lookup.
 */
package com.ixrorel.app.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrorel.app.R;
import com.ixrorel.app.library.view.AvatarView;

public class RecommendFrindWidget extends ConstraintLayout {

    /**
     * Looked up once right after inflation; it is null if the layout has no view with the
     * avatar_view id.
     */
    private AvatarView avatarView;

    public RecommendFrindWidget(Context context, AvatarView avatarView) {
        // The cast picks the AttributeSet overload; a bare null would match both two-argument
        // constructors and fail to compile.
        this(context, (AttributeSet) null);
    }

    public RecommendFrindWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendFrindWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,R.layout.widget_recommend_frind_layout,this);
        avatarView = findViewById(R.id.avatar_view);
    }

    public AvatarView getAvatarView() {
        return avatarView;
    }
}
