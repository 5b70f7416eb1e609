package com.ixrorel.app.library.view.calendar.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList; subclasses only supply getView.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;
    private ArrayList<T> data = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<T> beanList) {
        this.data = beanList;
        notifyDataSetChanged();
    }

    public ArrayList<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
