/*
 * Renders a month grid of DateEntity cells, one recycled row view per position, showing the day
 * number and the luna text. Each cell is coloured by whether it is blank, today, in the past or
 * selected. While selectedPosition is -1, the cell whose date equals dateString is drawn as
 * selected; once setSelectedPosition gives a real index, that position alone gets the selected
 * look. getView styles a cell in two passes, the second overriding the first for the selected
 * position and for today, so dateString has to be set before the grid first draws.
 */
package com.ixrorel.app.library.view.calendar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrorel.app.library.R;
import com.ixrorel.app.library.view.calendar.bean.DateEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateMonthAdapter extends BaseAdapter<DateEntity> {

    /**
     * -1 means no cell has been picked, which leaves dateString to decide the highlighted day.
     */
    private int selectedPosition = -1;

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    private String dateString;

    public DateMonthAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(ArrayList<DateEntity> beanList) {
        super.setData(beanList);
    }

    /**
     * Redraws every cell, so the old selection loses its highlight and the new one gains it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        DateEntity bean = getData().get(position);
        // Rows are recycled, so each branch below sets background, colours and text again rather
        // than relying on a fresh view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_month_data, null);

            holder.data = convertView.findViewById(R.id.data);
            holder.luna = convertView.findViewById(R.id.luna);
            holder.bg = convertView.findViewById(R.id.bg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // 如果是空的
        if (TextUtils.isEmpty(bean.date)) {
            holder.data.setText("");
            holder.luna.setText("");
            holder.bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {

            // Both stay 0 if the date does not parse, so current < temp is false and the day
            // number takes the color_121212_50 colour like a past day.
            long temp = 0;
            long current = 0;

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = format.parse(bean.date);
                temp = date.getTime();
                current = System.currentTimeMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.luna.setText(bean.luna);
            holder.data.setText(bean.day);


            //当前选中的item
            if (dateString.equals(bean.date) && selectedPosition == -1) {
                if (bean.isToday) {
                    holder.bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9500));
                    holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9500));
                } else {  // 仅仅是选中
                    holder.bg.setBackgroundResource(R.drawable.select_bg);
                    holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }

            } else {
                if (bean.isToday) {
                    holder.bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9500));
                    holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9500));
                } else {
                    holder.bg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.color_121212));
                    // temp is the start of the cell's day in local time, so only days starting
                    // after now keep the full color_121212; earlier days, today aside, use
                    // color_121212_50.
                    if (current < temp) {
                        holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.color_121212));
                    } else {
                        holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.color_121212_50));
                    }
                }
            }
        }

        // In the second pass, the explicitly selected non-blank cell always ends with select_bg
        // and white text, and today also shows 今 in place of its day number. For example, with
        // selectedPosition -1 and dateString equal to today, the first pass gives today a white
        // background, and the else branch here sets color_ff9500 and 今. Today therefore never
        // shows select_bg until its position is selected.
        if (selectedPosition == position) {
            if (!TextUtils.isEmpty(bean.date)) {
                if (bean.isToday) {
                    holder.bg.setBackgroundResource(R.drawable.select_bg);
                    holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.data.setText("今");
                } else {
                    holder.bg.setBackgroundResource(R.drawable.select_bg);
                    holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        } else {
            if (bean.isToday) {
                holder.data.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9500));
                holder.luna.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9500));
                holder.data.setText("今");
            }
        }
        return convertView;
    }

    /**
     * Holds the three child views, looked up once per inflated row and stored as the row's tag.
     */
    public class ViewHolder {
        TextView data;
        TextView luna;
        View bg;
    }


}
