// Stand-in for SectionedRecyclerViewAdapter's SectionAdapter (not served): a section's positions in the whole list.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionAdapter {
    private final SectionedRecyclerViewAdapter adapter;
    private final Section section;

    SectionAdapter(SectionedRecyclerViewAdapter adapter, Section section) {
        this.adapter = adapter;
        this.section = section;
    }

    public int getSectionPosition() {
        return adapter.getSectionPosition(section);
    }

    public int getHeaderPosition() {
        return getSectionPosition();
    }
}
