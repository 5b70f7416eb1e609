/*
 * Builds a month-calendar dialog for picking a day from today onward. The constructor inflates the
 * layout, wires the arrows, close and confirm buttons, day clicks and horizontal flings, and fills
 * a DateMonthAdapter with the month of the given date. The date field holds the shown or picked
 * day as yyyy-MM-dd; arrows, flings and day clicks rewrite it and reload the adapter with setData,
 * setDateString and setSelectedPosition in that order. The confirm button hands date to
 * OnSelectDateListener and closes the dialog; show must be called to display it.
 */
package com.ixrorel.app.library.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrorel.app.library.R;
import com.ixrorel.app.library.view.ImageButton;
import com.ixrorel.app.library.view.calendar.adapter.DateMonthAdapter;
import com.ixrorel.app.library.view.calendar.bean.DateEntity;
import com.ixrorel.app.library.view.calendar.utils.DataUtils;
import com.ixrorel.app.library.view.dialog.SimpleDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SelectDataUtil implements View.OnClickListener{

    private SimpleDialog uiAlertController;
    private OnSelectDateListener onSelectDateListener;
    private GestureDetector gestureDetector;
    private TextView currentDateTv;
    private ImageButton frontMonthTv;
    private ImageButton nextMonthTv;
    /**
     * Day string in yyyy-MM-dd form: the shown month's day or the picked day, reported on confirm.
     */
    public String date;
    private SimpleDateFormat sdf;
    /**
     * Today's month of year, the lower bound the back arrow compares against.
     */
    private int mMonth = 0;
    private DateMonthAdapter adapter;

    /**
     * Swipe directions for doResult: RIGHT is a finger moving right, which goes to the previous
     * month.
     */
    final int RIGHT = 0;
    final int LEFT = 1;

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public SelectDataUtil(Activity activity, String date) {
        // The field is null in a new object, so this setup always runs once per instance.
        if (uiAlertController == null) {
            uiAlertController = new SimpleDialog.Builder(activity)
                    .create(R.layout.select_data_layout);
            GridView gridView = uiAlertController.findViewById(R.id.list);
            frontMonthTv = uiAlertController.findViewById(R.id.front_month);
            uiAlertController.findViewById(R.id.btn_sure).setOnClickListener(this);
            frontMonthTv.setOnClickListener(this);
            nextMonthTv = uiAlertController.findViewById(R.id.next_month);
            if (nextMonthTv != null) {
                nextMonthTv.setOnClickListener(this);
            }
            uiAlertController.findViewById(R.id.iv_close).setOnClickListener(v -> uiAlertController.dismiss());
            gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Only flings wider than 100 pixels change month; shorter ones do nothing but
                    // are still consumed by returning true.
                    float trajectory = e2.getX() - e1.getX();
                     if (trajectory > 100 ) {
                        doResult(RIGHT);
                     } else if (trajectory < -100) {
                        doResult(LEFT);
                     }
                    return true;
                }
            });

            currentDateTv = uiAlertController.findViewById(R.id.now_month);
            this.date = date;
            // A null or empty date falls back to today.
            if (TextUtils.isEmpty(date)) {
                this.date = DataUtils.getCurrDate("yyyy-MM-dd");
            }
            currentDateTv.setText(DataUtils.formatDate(this.date, "yyyy-MM"));
            // 根据年月生成当月的日历
            adapter = new DateMonthAdapter(activity);

            adapter.setData(DataUtils.getMonth(this.date));
            if (gridView != null) {
                gridView.setAdapter(adapter);
            }
            adapter.setDateString(this.date);
            adapter.setSelectedPosition(DataUtils.getSelectPosition());
            // Parses day strings from the grid and formats today; Locale.CHINA fixes the digits
            // and calendar used.
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            mMonth = DateUtils.getMonthOfYear(sdf.format(new Date()));

            if (gridView != null) {
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    // Grid cells without a date, such as padding before the first day, ignore
                    // clicks.
                    if (!TextUtils.isEmpty(((DateEntity) adapter.getItem(position)).date)) {
                        try {
                            Date date1 = sdf.parse(((DateEntity) adapter.getItem(position)).date);
                            Date currDate = new Date(System.currentTimeMillis());
                            if (date1 != null) {
                                // Only today or a later day can be picked; a past day keeps the
                                // old selection and greys the back arrow.
                                if (date1.after(currDate) || DateUtils.isSameDay(date1.getTime(), currDate.getTime(), TimeZone.getDefault())) {
                                    adapter.setSelectedPosition(position);
                                    currentDateTv.setText(DataUtils.formatDate(((DateEntity) adapter.getItem(position)).date, "yyyy-MM"));
                                    SelectDataUtil.this.date = ((DateEntity) adapter.getItem(position)).date;
                                } else {
                                    frontMonthTv.setImageResource(R.drawable.icon_not_click_day);
                                }
                            }
                        } catch (ParseException e) {
                            // An unparseable day string is logged and the click ignores it.
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (gridView != null) {
                // Grid touches go to the gesture detector so swipes over the days can change
                // month.
                gridView.setOnTouchListener((v, event)-> gestureDetector.onTouchEvent(event));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Months are compared by month of year, offset by whole years from this year. The back
        // arrow steps only when the shown month is after today's month.
        if (v.getId() == frontMonthTv.getId()) {
            // Example: with today in month m, a date in month m of next year gives m + 12, which
            // is above mMonth, so stepping back is allowed.
            int month = monthsFromThisYear(date);
            if (month > mMonth) {

                // When stepping back would reach today's month, date is first set from today's
                // date so the step below is taken from today rather than from the shown day.
                if ((month - 1) == mMonth) {
                    this.date = DataUtils.getSomeMonthDay(sdf.format(new Date()), 1);
                }

                this.date = DataUtils.getSomeMonthDay(this.date, -1);
                adapter.setData(DataUtils.getMonth(this.date));
                adapter.setDateString(date);
                adapter.setSelectedPosition(DataUtils.getSelectPosition());
                currentDateTv.setText(String.format("当前月份：%s", DataUtils.formatDate(date, "yyyy-MM")));

                // Once the shown month is today's, the back arrow is greyed.
                if (monthsFromThisYear(date) <= mMonth) {
                    frontMonthTv.setImageResource(R.drawable.icon_not_click_day);
                }
            } else {
                frontMonthTv.setImageResource(R.drawable.icon_not_click_day);
            }
        }  else if (v.getId() == nextMonthTv.getId()) {
            // Going forward always leaves a month to go back to, so the active back icon is
            // restored; there is no upper limit.
            frontMonthTv.setImageResource(R.drawable.icon_data_select_left);
            date = DataUtils.getSomeMonthDay(date, 1);
            adapter.setData(DataUtils.getMonth(date));
            adapter.setDateString(date);
            adapter.setSelectedPosition(DataUtils.getSelectPosition());
            currentDateTv.setText(String.format("当前月份：%s", DataUtils.formatDate(date, "yyyy-MM")));
        } else if (v.getId() ==  R.id.btn_sure) {
            if (onSelectDateListener != null) {
                // The date is reformatted to yyyy-MM-dd before being handed on.
                onSelectDateListener.onSelectData(DataUtils.formatDate(date, "yyyy-MM-dd"));
            }
            if (uiAlertController != null) {
                uiAlertController.dismiss();
            }
        }
    }

    /**
     * Swipes move one month either way without the today check or the arrow icon changes made in
     * onClick.
     */
    public void doResult(int type) {
        switch (type) {
            case RIGHT:
                date = DataUtils.getSomeMonthDay(date, -1);
                adapter.setData(DataUtils.getMonth(date));
                adapter.setDateString(date);
                adapter.setSelectedPosition(DataUtils.getSelectPosition());
                currentDateTv.setText(String.format("当前月份：%s", DataUtils.formatDate(date, "yyyy-MM")));
                break;
            case LEFT:
                date = DataUtils.getSomeMonthDay(date, 1);
                adapter.setData(DataUtils.getMonth(date));
                adapter.setDateString(date);
                adapter.setSelectedPosition(DataUtils.getSelectPosition());
                currentDateTv.setText(String.format("当前月份：%s", DataUtils.formatDate(date, "yyyy-MM")));
                break;
        }
    }

    /**
     * Month of year of day plus twelve per year between its year and this year, so months in later
     * years compare above today's month.
     */
    private int monthsFromThisYear(String day) {
        int thisYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date()));
        return DateUtils.getMonthOfYear(day) + 12 * (Integer.parseInt(DataUtils.formatDate(day, "yyyy")) - thisYear);
    }

    public void disMiss() {
        if (uiAlertController != null) {
            uiAlertController.dismiss();
        }
    }

    public void show() {
        if (uiAlertController != null) {
            uiAlertController.show();
        }
    }

    public interface OnSelectDateListener {
        void onSelectData(String year);
    }

}
