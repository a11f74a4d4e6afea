/*
 * Dispatches toolbar menu clicks for MyFileFragment by item id. Most branches log a click event,
 * then start an activity, ask for a permission, show a dialog, or change the fragment's folder
 * path. The last branch flips a stored boolean setting and the menu check mark together. Every
 * branch returns false, including unknown ids.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.util.text.StringDecoder;
import app.curves.ActionRunnable;
import app.home.ActivityUtils;
import app.home.PermissionHelper;
import app.search.NoOpRunnable;
import toast.ToastUtil;

import com.applovin.impl.ta_2;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.ManageMyFileActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSettingsActivity;
import com.nornezo.lorvetix.activity.search.SearchPhoneActivity;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lib.util.DialogUtils;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MyFileFragment fragment;

    public ToolbarMenuListener(MyFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        // selected is the fragment's own list, so removing from it below changes the fragment's
        // state directly.
        ArrayList selected = fragment.selectedItems;
        if (item.getItemId() == R.id.t0) {
            Intent intent = new Intent(fragment.getActivity(), SearchPhoneActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            fragment.getActivity().startActivity(intent);
            return false;
        }
        if (item.getItemId() == R.id.tb) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            // With an empty list there is nothing to remove, and the files are not reloaded.
            if (selected.size() == 0) return false;
            // Drops only the last entry before reloading; for example, [a, b, c] becomes [a, b].
            selected.remove(selected.size() - 1);
            fragment.loadFiles();
            return false;
        }
        if (item.getItemId() == R.id.sj) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            Intent intent = new Intent(fragment.getActivity(), CreatePdfSettingsActivity.class);
            // The current folder id travels with the request so the new PDF is tied to that
            // folder; the result returns under request code 15555.
            intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), fragment.getCurrentFolderId());
            ActivityUtils.startForResult(fragment.getActivity(), intent, 15555);
            return false;
        }
        if (item.getItemId() == R.id.sg) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            // The two callbacks are built from this listener with the values 3 and 4 and are
            // handed to the permission helper.
            PermissionHelper.requestWithCallbacks(fragment.getActivity(),
                    new ta_2(this, 3), new androidx.camera.core.processing.concurrent.a_2(this, 4));
            return false;
        }
        if (item.getItemId() == R.id.s7) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            // A NoOpRunnable and an ActionRunnable built with this listener and 2 are given as the
            // two callbacks.
            PermissionHelper.requestWithCallbacks(fragment.getActivity(),
                    new NoOpRunnable(), new ActionRunnable(this, 2));
            return false;
        }
        if (item.getItemId() == R.id.rw) {
            Intent intent = new Intent(fragment.getActivity(), ManageMyFileActivity.class);
            intent.putExtra(StringDecoder.xorDecode(new byte[]{},new byte[]{}), fragment.getCurrentFolderId());
            // Unlike the create branch, this launch goes through the fragment, so the result for
            // 14444 is delivered to the fragment.
            fragment.startActivityForResult(intent, 14444);
            return false;
        }
        if (item.getItemId() == R.id.rq) {
            MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{},new byte[]{}));
            // The positive action is built from the fragment and 3; the last argument is null.
            DialogUtils.showConfirmDialog(fragment.getActivity(), fragment.getString(R.string.a44),
                    fragment.getString(R.string.ex), fragment.getString(android.R.string.ok),
                    fragment.getString(android.R.string.cancel),
                    new com.applovin.impl.sdk.network.f(fragment, 3), null);
            return false;
        }
        // Any id not matched above, including s9's absence, ends here with no action.
        if (item.getItemId() != R.id.s9) return false;
        // toggles the stored flag and keeps the menu check state in sync
        r1_2.a().getClass();
        // A missing stored value reads as true, so the first click stores false.
        boolean current = KV.getBoolean(StringDecoder.xorDecode(new byte[]{},new byte[]{}), true);

        r1_2.a().getClass();
        KV.putBoolean(StringDecoder.xorDecode(new byte[]{},new byte[]{}), !current);
        // Example: with current true, false is stored, the item is unchecked and the a4q toast
        // shows; with current false, true is stored and the item is checked.
        fragment.binding.toolbar.getMenu().findItem(R.id.s9).setChecked(!current);
        if (!current) {
            r1_2.a().getClass();
            // When the flag has just been turned on, r1_2.e() picks between the a4s text toast and
            // the a4r info toast.
            if (!r1_2.e()) {
                ToastUtil.makeText(R.string.a4s, fragment.getActivity(), 0).show();
            } else {
                ToastUtil.info(fragment.getActivity(), R.string.a4r).show();
            }
        } else {
            ToastUtil.makeText(R.string.a4q, fragment.getActivity(), 0).show();
        }
        return false;
    }
}
