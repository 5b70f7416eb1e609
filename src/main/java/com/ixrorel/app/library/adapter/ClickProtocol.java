/*
 * Callback contract for a click on a child view inside a RecyclerView row.
 */
package com.ixrorel.app.library.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ClickProtocol {

    void onChildClick(int viewType , RecyclerView.ViewHolder viewHolder , View view);
}
