/*
 * Shows a scrolling wheel of minutes from a start minute to an end minute, both included, keeping
 * only multiples of a step, and clamps the selection to optional minimum and maximum bounds. The
 * constructor reads the range, step and first selection from XML attributes, builds the list and
 * then selects. Changing the range rebuilds the list and pulls the bounds into it. Selection set
 * in code and selection made by scrolling (through onItemSelected) both pass the clamp checks, and
 * a bound at or below zero counts as no limit.
 */
package com.ixrorel.app.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixrorel.app.library.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择分钟
 * 通过 wv_startMinute 和 wv_endMinute 控制范围
 */
public class MinuteWheelView extends WheelView<Integer> {

    /**
     * -1 in max or min means no bound has been set.
     */
    private int mStartMinute,
            mEndMinute,
            mMaxMinute = -1,
            mMinMinute = -1;
    /**
     * Step between listed minutes; only minutes divisible by it appear.
     */
    private int interval = 1;

    public MinuteWheelView(Context context) {
        this(context, null);
    }

    public MinuteWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinuteWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MinuteWheelView);
        mStartMinute = array.getInt(R.styleable.MinuteWheelView_wv_startMinute, 0);
        // Defaults apply for null attrs: range 0 to 59, step 1, selection at the current minute.
        mEndMinute = array.getInt(R.styleable.MinuteWheelView_wv_endMinute, 59);
        interval = array.getInt(R.styleable.MinuteWheelView_wv_minute_interval, 1);
        int selectedMinute = array.getInt(R.styleable.MinuteWheelView_wv_selectedMinute, Calendar.getInstance().get(Calendar.MINUTE));
        array.recycle();
        // The list must exist before selecting, because selection turns the minute into a list
        // position.
        updateMinute();
        setselectedMinute(selectedMinute);
    }

    /**
     * 设置分钟范围
     *
     * @param startMinute 起始分钟
     * @param endMinute   结束分钟
     */
    public void setMinuteRange(int startMinute, int endMinute) {
        mStartMinute = startMinute;
        mEndMinute = endMinute;
        updateMinute();
        updateMaxAndMinMinute();
    }

    /**
     * 设置最大可选择的分钟
     *
     * @param maxMinute 最大可选择的分钟
     */
    public void setMaxMinute(int maxMinute) {
        // A maximum above the end minute is capped to the end minute, and in this branch the
        // current selection is not rechecked.
        if (maxMinute > mEndMinute) {
            mMaxMinute = mEndMinute;
        } else {
            mMaxMinute = maxMinute;
            // Moves the current selection down if it now exceeds the bound, e.g. max 40 with 50
            // selected gives 40.
            checkCurrentSelected(getSelectedItemData());
        }
    }

    /**
     * 设置最小可选择的分钟
     *
     * @param minMinute 最小可选择的分钟
     */
    public void setMinMinute(int minMinute) {
        if (minMinute < mStartMinute) {
            mMinMinute = mStartMinute;
        } else {
            mMinMinute = minMinute;
            // Moves the current selection up if it is now below the bound.
            checkCurrentSelected(getSelectedItemData());
        }
    }

    private void updateMaxAndMinMinute() {
        if (mMaxMinute > mEndMinute) {
            mMaxMinute = mEndMinute;
        }
        // There is no guard for the unset value, so -1 becomes the start minute; with start 0 it
        // still means no limit, because the checks need a positive bound.
        if (mMinMinute < mStartMinute) {
            mMinMinute = mStartMinute;
        }
        // If the maximum falls below the minimum, the maximum is raised to it.
        if (mMaxMinute > 0 && mMaxMinute < mMinMinute) {
            mMaxMinute = mMinMinute;
        }
    }

    private void updateMinute() {
        List<Integer> dataList = new ArrayList<>(1);
        for (int i = mStartMinute; i <= mEndMinute; i++) {
            // Divisibility is tested on the minute itself, not its offset from the start: start 5,
            // end 20 and step 15 list only 15. A step of 0 throws ArithmeticException here.
            if (i % interval == 0) {
                dataList.add(i);
            }
        }
        super.setData(dataList);
    }

    public int getselectedMinute() {
        return getSelectedItemData();
    }

    public void setselectedMinute(int selectedMinute) {
        setselectedMinute(selectedMinute, false);
    }

    public void setselectedMinute(int selectedMinute, boolean isSmoothScroll) {
        setselectedMinute(selectedMinute, isSmoothScroll, 0);
    }

    public void setselectedMinute(int selectedMinute, boolean isSmoothScroll, int smoothDuration) {
        // Minutes outside the range are ignored and the selection stays as it was.
        if (selectedMinute < mStartMinute || selectedMinute > mEndMinute) {
            return;
        }

        // Requests past a bound snap to it, e.g. max 40 and a request for 50 selects 40.
        if (isMoreThanMaxMinute(selectedMinute)) {
            selectedMinute = mMaxMinute;
        } else if (isLessThanMinMinute(selectedMinute)) {
            selectedMinute = mMinMinute;
        }
        updateselectedMinute(selectedMinute, isSmoothScroll, smoothDuration);
    }

    private void updateselectedMinute(int selectedMinute, boolean isSmoothScroll, int smoothDuration) {
        // The position is the offset divided by the step: start 0, step 15 and minute 30 give
        // position 2.
        int position = (int) Math.ceil((selectedMinute - mStartMinute) / interval);
        setSelectedItemPosition(position, isSmoothScroll, smoothDuration);
    }

    @Override
    public void setData(List<Integer> dataList) {
        // Blocks outside data so the list stays the one built by updateMinute, which the position
        // mapping relies on.
        throw new UnsupportedOperationException("You can not invoke setData method in " +
                MinuteWheelView.class.getSimpleName() + ".");
    }

    @Override
    protected void onItemSelected(Integer data, int position) {
        // After a scroll, a selection outside the bounds is moved back to the nearest bound.
        checkCurrentSelected(data);
    }

    private void checkCurrentSelected(int currentSelectedMinute) {
        if (isMoreThanMaxMinute(currentSelectedMinute)) {
            // 当前选中的分钟 > 最大分钟 --> 设置为最大分钟
            setselectedMinute(mMaxMinute);
        } else if (isLessThanMinMinute(currentSelectedMinute)) {
            // 当前选中的分钟 < 最小分钟 --> 设置为最小分钟
            setselectedMinute(mMinMinute);
        }
    }

    private boolean isMoreThanMaxMinute(int currentSelectedData) {
        // Requiring mMaxMinute > 0 makes both -1 and 0 mean that no maximum applies.
        return currentSelectedData > mMaxMinute && mMaxMinute > 0;
    }

    private boolean isLessThanMinMinute(int currentSelectedData) {
        return currentSelectedData < mMinMinute && mMinMinute > 0;
    }
}
