/*
 * Holds the adapter's data in a list created lazily on first add, with add, remove, set and lookup
 * methods that tolerate a missing list; remove, set and getItem ignore out-of-range indexes. None
 * of these methods notifies the RecyclerView, so callers must call the notify methods after
 * changing data. It also keeps the RecyclerView and click listeners that subclasses use to map
 * clicks to positions.
 */
package com.ixrorel.basic.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * <p>1、只提供数据集合操作</p>
 */
public abstract class DataAdapter<M,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** 整个data */
    private List<M> items;

    protected RecyclerView recyclerView;
    protected OnItemClickListener onItemClickListener;
    protected OnItemClickListener onItemLongClickListener;

    public void add(M object) {
        if (items == null) {
            // Wrapped with Collections.synchronizedList so single calls on the list are
            // synchronized; setItems stores the caller's list as it is, without this wrapper.
            items = Collections.synchronizedList(new ArrayList<M>());
        }
        items.add(object);
    }
    
    public void add(M ... object) {
    	if ( object == null ) return;
    	if (items == null) {
            items = Collections.synchronizedList(new ArrayList<M>());
        }
    	addAll(Arrays.asList(object));
    }

    public void add(int index, M object) {
        if (items == null) {
            items = Collections.synchronizedList(new ArrayList<M>());
        }
        // Unlike remove and set, this method does not check the index, so an index outside
        // 0..size() makes List.add throw IndexOutOfBoundsException.
        items.add(index, object);
    }

    public void addAll(Collection<? extends M> data) {
        if ( data == null ) return;
        if (items == null) {
            items = Collections.synchronizedList(new ArrayList<M>());
        }
        items.addAll(data);

    }
    
    public void clear() {
        if (items == null) return;
        items.clear();

    }

    public void remove(int position) {
        if (items == null) return;
        if (position < 0 || position >= items.size()) return;
        items.remove(position);

    }
    
    public void remove(M obj) {
        if (items == null) return;
        items.remove(obj);
    }

    public void set(int position, M m) {
        if ( items == null || position < 0 || position >= items.size() ) return;
        items.set(position, m);
    }
    
    /**
     * 获取数据
     */
    public M getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * 获取集合数据
     */
    public List<M> getItems() {
    	// Returns the live list, or null before anything was added, so changes made through it
    	// alter the adapter's data.
    	return items;
    }

    public void setItems(List<M> items){
        this.items = items;
    }
    
    /**
     * 集合大小
     */
    public int size() {
    	return items == null ? 0 : items.size();
    }
    
    public void setOnItemClickListener(RecyclerView rv, OnItemClickListener onItemClickListener) {
    	// Both listener setters store the RecyclerView, and the latest call wins; BasicAdapter
    	// uses it to look up a clicked holder's position.
    	recyclerView = rv;
    	this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(RecyclerView rv, OnItemClickListener onItemLongClickListener) {
        recyclerView = rv;
        this.onItemLongClickListener = onItemLongClickListener;
    }

}
