/*
 * Supplies the loading and no-more footer rows for BasicAdapter subclasses, each inflated from a
 * library layout and sized to full width.
 */
package com.ixrorel.app.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.basic.recycler.BasicAdapter;

public abstract class BaseAdapter<M, VH extends RecyclerView.ViewHolder> extends BasicAdapter<M, VH> {
    @Override
    protected View onCreateLoadingView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_loading, null, true);
        // Inflating with a null root drops the layout's own params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set here for the RecyclerView to measure.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected View onCreateNoneView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_more, null, true);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
