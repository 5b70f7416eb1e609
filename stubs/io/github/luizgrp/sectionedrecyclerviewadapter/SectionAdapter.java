// Stands in for SectionedRecyclerViewAdapter's SectionAdapter: notifies the adapter in section-relative positions.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public class SectionAdapter {

    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    private int start() {
        return adapter.getSectionPosition(section);
    }

    private int positionInAdapter(int position) {
        return start() + (section.hasHeader() ? 1 : 0) + position;
    }

    // The insert/remove calls expect setHasHeader/setHasFooter to have been called first.
    public void notifyHeaderChanged() {
        adapter.notifyItemChanged(start());
    }

    public void notifyHeaderInserted() {
        adapter.notifyItemInserted(start());
    }

    public void notifyHeaderRemoved() {
        adapter.notifyItemRemoved(start());
    }

    public void notifyFooterChanged() {
        adapter.notifyItemChanged(start() + section.getSectionItemsTotal() - 1);
    }

    public void notifyFooterInserted() {
        adapter.notifyItemInserted(start() + section.getSectionItemsTotal() - 1);
    }

    public void notifyFooterRemoved() {
        adapter.notifyItemRemoved(start() + section.getSectionItemsTotal());
    }

    public void notifyItemInserted(int position) {
        adapter.notifyItemInserted(positionInAdapter(position));
    }

    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(positionInAdapter(position));
    }

    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(positionInAdapter(position));
    }

    public void notifyItemChanged(int position, Object payload) {
        adapter.notifyItemChanged(positionInAdapter(position), payload);
    }

    public void notifyAllItemsChanged() {
        adapter.notifyItemRangeChanged(positionInAdapter(0), section.getContentItemsTotal());
    }
}
