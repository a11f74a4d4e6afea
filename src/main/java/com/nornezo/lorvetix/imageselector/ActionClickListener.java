/*
 * Routes click handling for several unrelated screens through one listener, chosen by an integer
 * action code. Each code casts target to a different type: 0 toggles an image section in the
 * selector list, 1 opens a file selector from the home screen, 2 refreshes the page editor, 3
 * starts an AI ask job, and any other code opens a selection dialog on the translator screen.
 * Passing a target that does not match its action code throws ClassCastException on click.
 */
package com.nornezo.lorvetix.imageselector;

import static app.util.text.StringDecoder.xorDecode;

import android.view.View;
import android.widget.Toast;

import androidx.camera.core.impl.d0_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ai.handlers.AskAiTrimJob;
import app.scan.ui.HomeFragment;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;
import com.nornezo.lorvetix.ai.ui.AiAskAiActivity;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;
import com.nornezo.lib.util.MiscUtil;

import coroutines.CoroutineLauncher;

import dialogs.SelectDialog;

import kotlinx.coroutines.Dispatchers;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; the value must be consistent with the runtime type of target.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ImageListAdapter adapter = (ImageListAdapter) target;
                SelectAllImagesFragment fragment = (SelectAllImagesFragment) adapter.host.target;
                // Finds the sectioned adapter slice for this section, which gives the section's
                // absolute position in the shared RecyclerView.
                SectionAdapter section = fragment.adapter.getAdapterForSection(adapter);
                if (section == null) throw new IllegalArgumentException("Invalid section");
                Section mSection = adapter;
                RecyclerView.Adapter<?> mAdapter = fragment.adapter;

                // The old flag and item count are read before the flip, so the removal below
                // reports the rows that were actually showing.
                boolean oldIsSelected = adapter.selected;
                int oldCount = adapter.getContentItemsTotal();
                adapter.selected = !oldIsSelected;

                // The header row is refreshed so it can redraw its selected state; a section
                // without a header is rejected with an exception.
                if (mSection.hasHeader()) {
                    mAdapter.notifyItemChanged(section.getSectionPosition());
                } else {
                    throw new IllegalStateException("Section doesn't have a header");
                }

                // Content rows start one past the header. For example, with the section at
                // position 5 and 3 items, deselecting removes positions 6 to 8, and selecting
                // inserts the current item count starting at position 6.
                if (oldIsSelected) {
                    mAdapter.notifyItemRangeRemoved(section.getSectionPosition() + (mSection.hasHeader() ? 1 : 0), oldCount);

                } else {
                    mAdapter.notifyItemRangeInserted(section.getSectionPosition() + (mSection.hasHeader() ? 1 : 0), mSection.getContentItemsTotal());
                }
                break;
            case 1:
                HomeFragment fragment1 = (HomeFragment) target;
                MiscUtil.logClickEvent(xorDecode(new byte[]{},new byte[]{}));
                // Logs a click event, then launches the file selector with request code 20002.
                fragment1.launchFileSelector(20002);
                break;
            case 2:
                EditPagesActivity activity2 = (EditPagesActivity) target;
                activity2.refreshPages();
                // then ran the merged task androidx.core.widget.a_2 kind 6 on its executor: not in the tree
                break;
            case 3:
                AiAskAiActivity activity3 = (AiAskAiActivity) target;
                // While a generation is running a toast is shown instead, so a second job is not
                // started.
                if (activity3.isGenerating()) {
                    Toast.makeText(activity3.getApplicationContext(), activity3.getString(R.string.ar), Toast.LENGTH_SHORT).show();
                } else {
                    // The job runs on the IO dispatcher within the activity's lifecycle scope, so
                    // it is tied to the activity's lifecycle.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity3), Dispatchers.getIO(), null, new AskAiTrimJob(activity3, null), 2);
                }
                break;
            // Every action code other than 0 to 3 lands here and treats target as the translator
            // activity.
            default:
                AiTranslatorActivity activity4 = (AiTranslatorActivity) target;
                new SelectDialog(activity4, true, new d0_2(activity4)).show();
                break;
        }
    }
}
