/*
 * Consumer that fills SelectScansActivity's adapter from a loaded list of document and image
 * pairs. In multi-select mode it first adds one VelroBexAdapter built without a document, then one
 * per pair. After notifying the adapter, it hides the content view when nothing is listed.
 */
package com.nornezo.lorvetix.activity;

import android.util.Pair;

import app.data.entity.Document2;
import function.ThrowingConsumer;
import java.util.Iterator;
import java.util.List;
import velrobex.VelroBexAdapter;

public final class ScansLoadConsumer implements ThrowingConsumer
{
    public final SelectScansActivity activity;

    public ScansLoadConsumer(SelectScansActivity selectScansActivity)
    {
        activity = selectScansActivity;
    }

    @Override
    public final void accept(Object object)
            throws Throwable
    {
        List result = (List)object;
        SelectScansActivity scansActivity = activity;
        VelroBexAdapter.SelectOptions options = scansActivity.options;
        if (options.multiSelect)
        {
            scansActivity.adapter.addAdapter(new VelroBexAdapter(options, scansActivity.selection, scansActivity));
        }
        // Each Pair must hold a Document2 first and a List second, or the casts fail.
        Iterator it2 = result.iterator();
        while (it2.hasNext())
        {
            Pair docAndImages = (Pair)it2.next();
            scansActivity.adapter.addAdapter(new VelroBexAdapter(scansActivity.options, scansActivity.selection, (Document2)docAndImages.first, (List)docAndImages.second, scansActivity));
        }
        scansActivity.adapter.notifyDataSetChanged();
        if (scansActivity.adapter.getItemCount() == 0)
        {
            // 8 is View.GONE and 0 is View.VISIBLE.
            scansActivity.binding.contentView.setVisibility(8);
        }
        else
        {
            scansActivity.binding.contentView.setVisibility(0);
        }
    }
}
