/*
 * Reuses UserListAdapter's user rows but replaces the description with a like count and hides the
 * online time.
 */
package com.ixrorel.app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixrorel.app.library.bean.UserStatusBean;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;

public class SingleRoomPhraseAdapter extends UserListAdapter {
    public SingleRoomPhraseAdapter(Context context, CompositeDisposable compositeDisposable) {
        super(context, compositeDisposable);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull UserListAdapter.ViewHolder holder, int viewType, int position, @NotNull List<Object> payloads) {
        // The parent binding runs first, so the visibility and text set below override what it
        // set.
        super.onBindItemViewHolder(holder, viewType, position, payloads);
        UserStatusBean userStatusBean = getItem(position);
        holder.userDescTv.setVisibility(View.VISIBLE);
        // Shows the count as "N likes", for example "3次点赞" for three.
        holder.userDescTv.setText(String.format(Locale.CHINA, "%d次点赞",userStatusBean.getDigCount()));
        holder.userOnlineTimeTv.setVisibility(View.GONE);
    }
}
