/*
 * Performs the page editor's bottom-menu actions on the page adapter's list and selection:
 * deleting pages, inserting a copy after each selected page, and rotating selected pages either
 * way. A fifth action opens the page-size picker. Pages are matched to the selection by
 * getCachedValue against selectedIds. Every branch returns false, so the navigation view does not
 * mark the tapped item as selected.
 */
package app.edit;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.SelectPdfPageSizeActivity;
import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.nornezo.lib.util.SwitchActionHandler;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.util.text.StringDecoder;
import app.ui.PdfPage;
import app.ui.PdfPageAdapter;

public final class PagesMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final EditPagesActivity activity;

    public PagesMenuListener(EditPagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.rp) {
            PdfPageAdapter pdfPageAdapter = this.activity.pageAdapter;
            // Pages matching the SwitchActionHandler predicate are removed. The selection is then
            // cleared, so stale ids cannot match later pages.
            CollectionsKt.removeAll(pdfPageAdapter.pageItems, (kotlin.jvm.functions.Function1) new SwitchActionHandler(pdfPageAdapter, 2));
            pdfPageAdapter.selectedIds.clear();
            pdfPageAdapter.notifyDataSetChanged();
        } else if (menuItem.getItemId() == R.id.ri) {
            PdfPageAdapter pdfPageAdapter2 = this.activity.pageAdapter;
            List list = pdfPageAdapter2.pageItems;
            // For each selected id, only the first page with that value gets a copy inserted right
            // after it. For example, [A(3), B(5)] with {5} selected becomes [A, B, B'].
            for (Integer intValue : pdfPageAdapter2.selectedIds) {
                int intValue2 = intValue.intValue();
                Iterator it = list.iterator();
                int i = 0;
                while (it.hasNext()) {
                    int i2 = i + 1;
                    PdfPage pdfPage = (PdfPage) it.next();
                    if (pdfPage.getCachedValue() == intValue2) {
                        // The copy gets -1 as its first argument, so it does not match any later
                        // selected id unless an id is -1.
                        pdfPage = new PdfPage(-1, pdfPage.thumbnailPage, pdfPage.width, pdfPage.height, pdfPage.angle);
                        list.add(i + 1, pdfPage);
                        // Leaving the loop right after list.add stops the iterator being used on a
                        // list it no longer matches, which would throw
                        // ConcurrentModificationException.
                        break;
                    }
                    i = i2;
                }
            }
            pdfPageAdapter2.notifyDataSetChanged();
        } else if (menuItem.getItemId() == R.id.sv) {
            PdfPageAdapter pdfPageAdapter3 = this.activity.pageAdapter;
            int i3 = 0;
            for (PdfPage pdfPage3 : pdfPageAdapter3.pageItems) {
                int i4 = i3 + 1;
                // Index guard from Kotlin's indexed iteration; it only trips if the count wraps
                // past Integer.MAX_VALUE.
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (pdfPageAdapter3.selectedIds.contains(Integer.valueOf(pdfPage3.getCachedValue()))) {
                    float f = pdfPage3.angle;
                    // Rotates by −90 within [0, 360): 0 becomes 270, 90 becomes 0, 180 becomes 90.
                    // Values of 360 or more would stay out of range.
                    pdfPage3.angle = f >= 90.0f ? f - 90.0f : f + 270.0f;
                    // Only changed rows are rebound, using the index counted alongside the loop.
                    pdfPageAdapter3.notifyItemChanged(i3);
                }
                i3 = i4;
            }
        } else if (menuItem.getItemId() == R.id.sw) {
            PdfPageAdapter pdfPageAdapter4 = this.activity.pageAdapter;
            int i5 = 0;
            for (PdfPage pdfPage4 : pdfPageAdapter4.pageItems) {
                int i6 = i5 + 1;
                if (i5 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (pdfPageAdapter4.selectedIds.contains(Integer.valueOf(pdfPage4.getCachedValue()))) {
                    float f2 = pdfPage4.angle;
                    // Rotates by +90 within [0, 360): 0 becomes 90, 270 becomes 0. This is the
                    // inverse of the branch above.
                    pdfPage4.angle = f2 >= 270.0f ? f2 - 270.0f : f2 + 90.0f;
                    pdfPageAdapter4.notifyItemChanged(i5);
                }
                i5 = i6;
            }
        } else if (menuItem.getItemId() == R.id.r9) {
            Intent intent = new Intent(this.activity, SelectPdfPageSizeActivity.class);
            String xorDecode = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
            ScanService.getInstance().getClass();
            // The current page size name is passed so the picker can show it preselected.
            intent.putExtra(xorDecode, ScanService.getInstance().getPageSize().name);
            // Request code 1111 is the value the activity must check when the picker returns its
            // choice.
            this.activity.startActivityForResult(intent, 1111);
        }
        return false;
    }
}
