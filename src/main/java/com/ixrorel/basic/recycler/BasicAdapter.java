/*
 * Turns DataAdapter's item list into RecyclerView rows laid out as an optional head row, then the
 * items, then at most one footer row, which is either a loading row or a no-more row.
 * getItemViewType and getItemCount share that layout, and the bind, click and long-click paths
 * subtract one from adapter positions when a head view is set, so subclasses see data indexes.
 * Binding the loading row fires the load-more listener once, and the loading flag stays set until
 * setCanLoading is called again. Repeated clicks on the same view within TIME_INTERVAL
 * milliseconds are dropped.
 */
package com.ixrorel.basic.recycler;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.basic.recycler.view.LoadingView;
import com.ixrorel.basic.recycler.view.NoMoreView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * <p>1、提供下拉载入更多功能</p>
 * <p>2、提供头部项</p>
 * <p>3、提供加载中项</p>
 * <p>4、提供点击回调</p>
 */
public abstract class BasicAdapter<M, VH extends RecyclerView.ViewHolder> extends DataAdapter<M, RecyclerView.ViewHolder> {

    /**
     * 每次点击时间间隔
     */
    private final static long TIME_INTERVAL = 500;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_TYPE {
        int ITEM_TYPE_NORMAL = 0;
        int ITEM_TYPE_HEAD_VIEW = 1;
        int ITEM_TYPE_LOADING = 2;
        int ITEM_TYPE_NONE = 3;
    }

    /**
     * Created with the looper of the thread that constructs the adapter; setCanLoading and
     * setCanShowNone post their notify calls through it, so those calls run on that thread.
     */
    private final Handler handler = new Handler();
    private View headView;
    private OnLoadingListener loadingListener;
    /**
     * 标记是否可以加载更多
     */
    private boolean canLoading = false;
    private boolean canShowNone = false;
    /**
     * True from doLoading until setCanLoading resets it, which keeps repeated binds of the loading
     * row from calling onLoadMore again.
     */
    private boolean loading = false;
    /**
     * 最近一次点击时间
     */
    private long mLastClickTime = 0;
    /**
     * 最近一次选择的item
     */
    private View mLastClickView;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE.ITEM_TYPE_HEAD_VIEW:
                // Every head row is built from the single headView instance, so there is one head
                // row at most.
                return new CommonViewHolder(headView);
            case ITEM_TYPE.ITEM_TYPE_LOADING:
                return new CommonViewHolder(onCreateLoadingView(parent));
            case ITEM_TYPE.ITEM_TYPE_NONE:
                return new CommonViewHolder(onCreateNoneView(parent));
            default:
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * RecyclerView binds through this payload overload, which is why the two-argument version is
     * empty. Normal rows receive the data index: with a head view, adapter position 3 becomes item
     * 2.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int type = getItemViewType(position);

        switch (type) {
            case ITEM_TYPE.ITEM_TYPE_HEAD_VIEW:
                break;
            case ITEM_TYPE.ITEM_TYPE_LOADING:
                // 到达底部了，可能滑动过快
                if (!loading) {
                    doLoading();
                }
                break;
            case ITEM_TYPE.ITEM_TYPE_NONE:
                break;
            default:
                onBindItemViewHolder((VH) holder, type, headView != null ? position - 1 : position, payloads);
        }
    }

    /**
     * Example with a head view, three items and canLoading true: getItemCount gives 5, position 0
     * is the head, positions 1 to 3 become items 0 to 2, and position 4 becomes 3, which equals
     * size(), so it is the loading row. The loading test runs before the no-more test, so when
     * both flags are set the footer is the loading row.
     */
    @ITEM_TYPE
    @Override
    public final int getItemViewType(int position) {
        // 有头部项
        if (headView != null) {
            if (position == 0) {
                return ITEM_TYPE.ITEM_TYPE_HEAD_VIEW;
            }
            position--;
        }
        // 可加载并且到了最后的时候，显示加载匹配
        if (canLoading && position == size()) {
            return ITEM_TYPE.ITEM_TYPE_LOADING;
        }
        if (canShowNone && position == size()) {
            return ITEM_TYPE.ITEM_TYPE_NONE;
        }
        return getChildViewType(position);
    }

    @Override
    public int getItemCount() {
        int count = size();
        count = headView != null ? count + 1 : count;
        // At most one footer row is counted, even when canLoading and canShowNone are both true.
        return canLoading || canShowNone ? count + 1 : count;
    }

    /**
     * 处理点击事件
     */
    public void onItemClick(final int which, RecyclerView.ViewHolder vh, View v) {
        // 时间间隔中的同一个item不再处理
        long t = System.currentTimeMillis();
        // Only a repeat on the same view within 500 ms is dropped; a click on another view passes
        // and restarts the timer.
        if (t - mLastClickTime < TIME_INTERVAL && v == mLastClickView) {
            return;
        }
        mLastClickTime = t;
        mLastClickView = v;
        if (recyclerView != null && onItemClickListener != null) {
            // Needs the RecyclerView passed to setOnItemClickListener; the position is looked up
            // at click time, so it reflects inserts and removals made since binding.
            int position = recyclerView.getChildAdapterPosition(vh.itemView);
            onItemClickListener.onItemClick(which, v, headView != null ? position - 1 : position);
        }
    }

    /**
     * 处理长按事件
     */
    protected void onItemLongClick(final int which, RecyclerView.ViewHolder vh, View v) {
        if (recyclerView != null && onItemLongClickListener != null) {
            int position = recyclerView.getChildAdapterPosition(vh.itemView);
            onItemLongClickListener.onItemClick(which, v, headView != null ? position - 1 : position);
        }
    }

    /**
     * 子项
     */
    @ITEM_TYPE
    protected int getChildViewType(int position) {
        return ITEM_TYPE.ITEM_TYPE_NORMAL;
    }

    /**
     * 自定义加载中布局
     */
    protected View onCreateLoadingView(ViewGroup parent) {
        return new LoadingView(parent.getContext());
    }

    protected View onCreateNoneView(ViewGroup parent) {
        return new NoMoreView(parent.getContext());
    }

    /**
     * 创建子项
     */
    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定数据
     */
    protected abstract void onBindItemViewHolder(@NonNull VH holder, int type, int position, List<Object> payloads);

    /**
     * 设置加载动画
     */
    public void setCanLoading(boolean canLoading) {
        this.canLoading = canLoading;
        this.loading = false;
    }

    /**
     * With notify set and a real change, the flag update and the notification are deferred to the
     * handler; otherwise the flag is set at once and no notification is sent.
     */
    public synchronized void setCanLoading(final boolean cl, boolean notify) {
        final boolean isRefresh = this.canLoading != cl;

        if (notify && isRefresh) {
            handler.post(() -> {
                loading = false;
                if (cl) { // 开启上拉
                    canLoading = true;
                    notifyDataSetChanged();
                } else { // 需要关闭上拉
                    // Removed while canLoading is still true, so getItemCount() - 1 is the
                    // footer's index; clearing the flag first could shrink the count and name a
                    // different row.
                    notifyItemRemoved(getItemCount() - 1);
                    canLoading = false;
                }
            });
        } else {
            canLoading = cl;
            loading = false;
        }
    }

    public void setLoadingListener(OnLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * 需要加载更多，如果子控件顺序放置控件使用索引到下边界无法支持
     */
    protected void doLoading() {
        if (loading)
            return;
        loading = true;
        if (loadingListener != null)
            loadingListener.onLoadMore();
    }

    /**
     * 是否启用空布局
     */
    public void setCanShowNone(boolean canShowNone) {
        if (this.canShowNone == canShowNone)
            return;
        this.canShowNone = canShowNone;
        if (canShowNone) {
            // With canLoading off, the flag is already set here, so getItemCount() - 1 is the new
            // footer; on removal the flag is already cleared, so getItemCount() equals the old
            // footer's index.
            handler.post(() -> notifyItemInserted(getItemCount() - 1));
        } else {
            handler.post(() -> notifyItemRemoved(getItemCount()));
        }
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    /**
     * 是否可以加载更多
     */
    public boolean canLoadMore() {
        return canLoading;
    }

    private static class CommonViewHolder extends RecyclerView.ViewHolder {

        CommonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
