/*
 * Shows a scrolling wheel of whole hours from a start hour to an end hour, both included, and
 * keeps the selection within optional minimum and maximum bounds. The constructor reads the range
 * and the first selection from XML attributes, builds the hour list and then selects. Changing the
 * range rebuilds the list and pulls the bounds back inside it. Selection set in code and selection
 * made by scrolling (through onItemSelected) both pass the same clamp checks, and a bound at or
 * below zero counts as no limit.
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
 * 选择小时
 * 通过 wv_startHour 和 wv_endHour 控制范围
 */
public class HourWheelView extends WheelView<Integer> {

    /**
     * The start and end hours define a list of consecutive hours, so an hour's position is its
     * offset from mStartHour; -1 in max or min means no bound has been set.
     */
    private int mStartHour,
            mEndHour,
            mMaxHour = -1,
            mMinHour = -1;

    public HourWheelView(Context context) {
        this(context, null);
    }

    public HourWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HourWheelView);
        mStartHour = array.getInt(R.styleable.HourWheelView_wv_startHour, 0);
        mEndHour = array.getInt(R.styleable.HourWheelView_wv_endHour, 24);
        // With no attribute, the wheel opens at the current hour of day (0–23), which always lies
        // in the default range of 0 to 24.
        int selectedHour = array.getInt(R.styleable.HourWheelView_wv_selectedHour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        array.recycle();

        // The list must exist before selecting, because setSelectedHour turns the hour into a
        // position in that list.
        updateHour();
        setSelectedHour(selectedHour);
    }

    /**
     * 设置小时范围
     *
     * @param startHour 起始小时
     * @param endHour   结束小时
     */
    public void setHourRange(int startHour, int endHour) {
        mStartHour = startHour;
        mEndHour = endHour;
        updateHour();
        // After the new list is built, existing bounds are moved into the new range.
        updateMaxAndMinHour();
    }

    /**
     * 设置最大可选择的小时
     *
     * @param maxHour 最大可选择的小时
     */
    public void setMaxHour(int maxHour) {
        // A maximum above the end hour is capped to the end hour, and in this branch the current
        // selection is not rechecked.
        if (maxHour > mEndHour) {
            mMaxHour = mEndHour;
        } else {
            mMaxHour = maxHour;
            // Moves the current selection down if it now exceeds the bound, e.g. max 18 with 20
            // selected gives 18.
            checkCurrentSelected(getSelectedItemData());
        }
    }

    /**
     * 设置最小可选择的小时
     *
     * @param minHour 最小可选择的小时
     */
    public void setMinHour(int minHour) {
        // A minimum below the start hour is raised to the start hour, without rechecking the
        // selection.
        if (minHour < mStartHour) {
            mMinHour = mStartHour;
        } else {
            mMinHour = minHour;
            checkCurrentSelected(getSelectedItemData());
        }
    }

    private void updateMaxAndMinHour() {
        if (mMaxHour > mEndHour) {
            mMaxHour = mEndHour;
        }
        // The > 0 test leaves the unset value -1 alone and only raises a real minimum.
        if (mMinHour > 0 && mMinHour < mStartHour) {
            mMinHour = mStartHour;
        }
        // If the maximum falls below the minimum, the maximum is raised to it and only one hour
        // can be chosen, e.g. min 10 and max 8 both become 10.
        if (mMaxHour > 0 && mMaxHour < mMinHour) {
            mMaxHour = mMinHour;
        }
    }

    private void updateHour() {
        List<Integer> dataList = new ArrayList<>(1);
        // Both ends are included: start 0 and end 24 give 25 items, 0 to 24. An end below the
        // start gives an empty list.
        for (int i = mStartHour; i <= mEndHour; i++) {
            dataList.add(i);
        }
        // Calls the parent directly because this class's own setData override throws.
        super.setData(dataList);
    }

    /**
     * 获取当前选中的小时
     *
     * @return hour
     */
    public int getSelectedHour() {
        return getSelectedItemData();
    }

    /**
     * 设置当前选中的小时
     *
     * @param selectedHour hour
     */
    public void setSelectedHour(int selectedHour) {
        setSelectedHour(selectedHour, false);
    }

    /**
     * 设置当前选中的小时
     *
     * @param selectedHour   hour
     * @param isSmoothScroll 是否滚动
     */
    public void setSelectedHour(int selectedHour, boolean isSmoothScroll) {
        setSelectedHour(selectedHour, isSmoothScroll, 0);
    }

    /**
     * 设置当前选中的小时
     *
     * @param selectedHour   hour
     * @param isSmoothScroll 是否滚动
     * @param smoothDuration 滚动所用时长
     */
    public void setSelectedHour(int selectedHour, boolean isSmoothScroll, int smoothDuration) {
        // Hours outside the list are ignored and the selection stays as it was.
        if (selectedHour < mStartHour || selectedHour > mEndHour) {
            return;
        }

        // Requests past a bound snap to it, e.g. max 18 and a request for 20 selects 18.
        if (isMoreThanMaxHour(selectedHour)) {
            selectedHour = mMaxHour;
        } else if (isLessThanMinHour(selectedHour)) {
            selectedHour = mMinHour;
        }
        updateSelectedHour(selectedHour, isSmoothScroll, smoothDuration);
    }

    private void updateSelectedHour(int selectedHour, boolean isSmoothScroll, int smoothDuration) {
        // Works because the items are consecutive: start 6 and hour 9 give position 3.
        int position = selectedHour - mStartHour;
        setSelectedItemPosition(position, isSmoothScroll, smoothDuration);
    }

    @Override
    public void setData(List<Integer> dataList) {
        // Blocks outside data so the list stays consecutive from mStartHour, which the
        // hour-to-position mapping relies on.
        throw new UnsupportedOperationException("You can not invoke setData method in " +
                HourWheelView.class.getSimpleName() + ".");
    }

    @Override
    protected void onItemSelected(Integer data, int position) {
        // After a scroll, a selection outside the bounds is moved back to the nearest bound.
        checkCurrentSelected(data);
    }

    private void checkCurrentSelected(int currentSelectedHour) {
        if (isMoreThanMaxHour(currentSelectedHour)) {
            // 当前选中的小时 > 最大小时 --> 设置为最大小时
            setSelectedHour(mMaxHour);
        } else if (isLessThanMinHour(currentSelectedHour)) {
            // 当前选中的小时 < 最小小时 --> 设置为最小小时
            setSelectedHour(mMinHour);
        }
    }

    private boolean isMoreThanMaxHour(int currentSelectedData) {
        // Requiring mMaxHour > 0 makes both -1 and 0 mean that no maximum applies.
        return currentSelectedData > mMaxHour && mMaxHour > 0;
    }

    private boolean isLessThanMinHour(int currentSelectedData) {
        return currentSelectedData < mMinHour && mMinHour > 0;
    }
}
