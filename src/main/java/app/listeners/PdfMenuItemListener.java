/*
 * Dispatches bottom-navigation selections on the create-PDF screen by menu item id. One item
 * shares the current file, for premium users only; another calls finishEditing; a third builds and
 * shows an options dialog from an inflated layout; the last two open the signs screen and the PDF
 * settings screen with the settings serialized to JSON as an extra. Every branch except
 * finishEditing logs a click event first. The method returns false whenever it returns, so under
 * the BottomNavigationView contract the tapped item is not shown as selected.
 */
package app.listeners;

import adapter.ColorAdapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding2.OptionsBinding;

import app.util.text.StringDecoder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfActivity;
import com.nornezo.lorvetix.activity.pdf.create.CreatePdfSignsActivity;
import com.nornezo.lorvetix.activity.pdf.create.PdfSettingActivity;
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import com.nornezo.lib.util.MiscUtil;
import com.soltanor.superad.SuperAd;

import app.dialog.ColorPickListener;
import app.dialog.CreatePdfConfirmListener;
import app.dialog.DialogToggleListener;
import app.dialog.NoOpClickListener;
import app.dialog.OptionsDialog;

import app.home.ActivityUtils;

import json.JsonSerializer;

public final class PdfMenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final CreatePdfActivity activity;

    public PdfMenuItemListener(CreatePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        if (item.getItemId() == R.id.t5) {
            MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean premium = ScanService.getInstance().isPremium();
            // For non-premium users this branch only logs the click; nothing is shared and no
            // message is shown.
            if (premium) {
                CreatePdfActivity activity = this.activity;
                String filePath = activity.settings.filePath;
                SuperAd.resetTimers();
                MiscUtil.shareFile(activity, filePath);
            }
        } else if (item.getItemId() == R.id.ss) {
            activity.finishEditing();
        } else if (item.getItemId() == R.id.tc) {
            MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The holder lets CreatePdfConfirmListener reach this activity when the dialog's OK
            // button is pressed.
            ActivityHolder holder = new ActivityHolder(activity);
            OptionsDialog dialog = new OptionsDialog(activity);
            dialog.setTitle(activity.getString(R.string.b8));
            // Inflated with a null parent and attachToRoot false, so the view is attached only
            // when set on the dialog.
            View view = LayoutInflater.from(activity).inflate(R.layout.ea, null, false);
            // i always holds the id of the lookup just made; if any lookup returns null, control
            // falls out of the nested ifs and the exception below names that id. For example a
            // missing R.id.a96 leaves i at R.id.a96, so the message reports the RecyclerView's id.
            int i = R.id.gu;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                i = R.id.nz;
                EditText editText = ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = R.id.a96;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.a_m;
                        SeekBar thicknessSeekBar = ViewBindings.findChildViewById(view, i);
                        if (thicknessSeekBar != null) {
                            i = R.id.a_o;
                            SeekBar opacitySeekBar = ViewBindings.findChildViewById(view, i);
                            if (opacitySeekBar != null) {
                                i = R.id.agd;
                                // tv1 and tv2 are only checked for presence; OptionsBinding does
                                // not receive them.
                                TextView tv1 = ViewBindings.findChildViewById(view, i);
                                if (tv1 != null) {
                                    i = R.id.all;
                                    TextView tv2 = ViewBindings.findChildViewById(view, i);
                                    if (tv2 != null) {
                                        // The layout's root is cast to ConstraintLayout, so its
                                        // top element must be one or this throws
                                        // ClassCastException.
                                        ConstraintLayout cl = ((ConstraintLayout) view);
                                        OptionsBinding optionsBinding
                                                = new OptionsBinding(cl, checkBox, editText, recyclerView, thicknessSeekBar, opacitySeekBar);
                                        dialog.binding = optionsBinding;
                                        dialog.setView(cl);
                                        // KV.getString is given R.string.bb as the default; an
                                        // empty result leaves the edit text as inflated.
                                        String string = KV.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                activity.getString(R.string.bb));
                                        if (!TextUtils.isEmpty(string)) {
                                            dialog.binding.editText.setText(string);
                                        }
                                        // A horizontal layout manager lays the colors out as a
                                        // single row.
                                        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                                        dialog.binding.recyclerView.setLayoutManager(layoutManager);
                                        dialog.binding.recyclerView.setHasFixedSize(true);
                                        ColorAdapter adapter = new ColorAdapter(activity);
                                        dialog.binding.recyclerView.setAdapter(adapter);
                                        // The listener receives the dialog so a picked color is
                                        // applied to it.
                                        adapter.colorSelectListener = new ColorPickListener(dialog);
                                        // dialog.mode holds the current color, with Color.BLACK as
                                        // the default given to KV.getInt, and the adapter
                                        // highlights that same value.
                                        dialog.mode = KV.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Color.BLACK);
                                        adapter.selectColor(dialog.mode);
                                        // KV.getInt is given 20 as the default for the opacity bar
                                        // and 127 for the thickness bar.
                                        dialog.binding.opacitySeekBar.setProgress(KV.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 20));
                                        dialog.binding.thicknessSeekBar.setProgress(KV.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 127));
                                        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                                                activity.getString(android.R.string.ok),
                                                new CreatePdfConfirmListener(dialog, holder));
                                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                                                activity.getString(android.R.string.cancel),
                                                new NoOpClickListener());
                                        // The check box is set before its listener is attached, so
                                        // this setChecked does not reach DialogToggleListener;
                                        // updateEnabledState is called directly instead.
                                        dialog.binding.checkBox.setChecked(true);
                                        dialog.updateEnabledState();
                                        dialog.binding.checkBox.setOnCheckedChangeListener(new DialogToggleListener(dialog));
                                        dialog.show();
                                        // Returning here skips the missing-view exception that
                                        // follows the nested checks.
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A required view is missing from the inflated layout.
            String resourceName = view.getResources().getResourceName(i);
            // The exception message is a decoded prefix followed by the resource name of the id
            // that failed to resolve.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
            throw new NullPointerException(message);
        } else if (item.getItemId() == R.id.t6) {
            MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(activity, CreatePdfSignsActivity.class);
            // The settings are passed as a JSON string, so the signs screen gets a serialized copy
            // rather than the live object.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonSerializer.toJson(activity.settings));
            // Request code 10001 identifies the signs screen's result when it comes back to this
            // activity.
            activity.startActivityForResult(intent, 10001);
        } else if (item.getItemId() == R.id.t4) {
            MiscUtil.logClickEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(activity, PdfSettingActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonSerializer.toJson(activity.settings));
            // Request code 10000 identifies the settings screen's result; the launch goes through
            // ActivityUtils.startActivityOnUi rather than a direct startActivityForResult.
            ActivityUtils.startActivityOnUi(activity, intent, 10000);
        }
        return false;
    }
}
