/*
 * Pager tab title that blends its text colour while the pager swipes and switches to separate text
 * sizes when a tab becomes selected or deselected. Colours come from the parent title view's
 * normal and selected fields. Sizes change only on the discrete select and deselect callbacks, not
 * during the swipe.
 */
package com.ixrorel.app.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorAndSizePagerTitleView  extends SimplePagerTitleView {
    /**
     * A size of 0, the default, means the text size is left unchanged on selection or deselection.
     */
    private float mSelectTextSize;
    private float mNormalTextSize;
    public ColorAndSizePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The colour is interpolated from selected to normal as leavePercent goes from 0 to 1; at
        // 0.5 it is midway. Super is not called, so only colour changes here.
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: at enterPercent 1 the title reaches the full selected colour.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Text size is passed in the TextView's default unit, scaled pixels.
        if (mSelectTextSize != 0)
            setTextSize(mSelectTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mNormalTextSize != 0)
            setTextSize(mNormalTextSize);
    }

    public void setSelectTextSize(float mSelectTextSize) {
        this.mSelectTextSize = mSelectTextSize;
    }

    public void setNormalTextSize(float mNormalTextSize) {
        this.mNormalTextSize = mNormalTextSize;
    }
}
