// Stands in for SectionedRecyclerViewAdapter: one RecyclerView adapter over sections, each header, items and footer.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    private static final int VIEW_TYPE_QTY = 3;

    private final Map<String, Section> sections = new LinkedHashMap<>();
    /**
     * Section of each view type block: view type = index * VIEW_TYPE_QTY + VIEW_TYPE_*.
     */
    private final List<Section> typeBlocks = new ArrayList<>();

    public void addSection(String tag, Section section) {
        Section old = sections.put(tag, section);
        if (old != null) {
            typeBlocks.set(typeBlocks.indexOf(old), section);
        } else {
            typeBlocks.add(section);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int base = typeBlocks.indexOf(section) * VIEW_TYPE_QTY;
                if (section.hasHeader() && position == start) {
                    return base + VIEW_TYPE_HEADER;
                }
                if (section.hasFooter() && position == start + total - 1) {
                    return base + VIEW_TYPE_FOOTER;
                }
                return base + VIEW_TYPE_ITEM_LOADED;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /**
     * One of VIEW_TYPE_HEADER, VIEW_TYPE_FOOTER or VIEW_TYPE_ITEM_LOADED.
     */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    public Section getSectionForPosition(int position) {
        return typeBlocks.get(getItemViewType(position) / VIEW_TYPE_QTY);
    }

    public SectionAdapter getAdapterForSection(Section section) {
        return new SectionAdapter(this, section);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = typeBlocks.get(viewType / VIEW_TYPE_QTY);
        SectionParameters p = section.parameters;
        int type = viewType % VIEW_TYPE_QTY;
        int layout = type == VIEW_TYPE_HEADER ? p.headerResourceId
                : type == VIEW_TYPE_FOOTER ? p.footerResourceId : p.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return type == VIEW_TYPE_HEADER ? section.getHeaderViewHolder(view)
                : type == VIEW_TYPE_FOOTER ? section.getFooterViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Section section = getSectionForPosition(position);
        switch (getSectionItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            default:
                int item = position - getSectionPosition(section) - (section.hasHeader() ? 1 : 0);
                if (payloads.isEmpty()) {
                    section.onBindItemViewHolder(holder, item);
                } else {
                    section.onBindItemViewHolder(holder, item, payloads);
                }
        }
    }

    /**
     * Adapter position of the section's first row.
     */
    int getSectionPosition(Section section) {
        int start = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return start;
            }
            start += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Invalid section");
    }
}
