/*
 * Click listener for two screens, chosen by action code. Code 0 returns the scan selection as the
 * activity result. With no images, no groups and select-all off, it only shows a hint and stays
 * open. Otherwise it packs the selection into string lists in an Intent, sets RESULT_OK and
 * finishes. Any other code just finishes the AI writing screen.
 */
package com.nornezo.lorvetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiWriteContentDimActivity;

import app.util.text.StringDecoder;
import app.data.entity.Document2;
import app.data.entity.Image2;
import toast.ToastUtil;

import java.util.ArrayList;

public final class SelectScansClickListener implements View.OnClickListener {

    public final int action;

    public final BaseActivity owner;

    public SelectScansClickListener(BaseActivity _owner, int a) {
        this.action = a;
        this.owner = _owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SelectScansActivity holder = (SelectScansActivity) owner;
                ArrayList<Image2> arrayList = holder.selectedItems;
                ArrayList<Document2> arrayList2 = holder.selectedGroups;

                if (arrayList.size() == 0 && arrayList2.size() == 0 && !holder.selectAll) {
                    ToastUtil.makeHintText(R.string.tk, holder.getApplicationContext(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent();
                    // lst_ids gets a decoded entry when select-all is on, then each selected group
                    // id. lst_refs gets each image's document id and image id joined around a
                    // decoded string. lst_paths gets each image's path, in the same order as
                    // lst_refs.
                    ArrayList<String> lst_ids = new ArrayList<>();
                    ArrayList<String> lst_refs = new ArrayList<>();
                    ArrayList<String> lst_paths = new ArrayList<>();
                    if (holder.selectAll) {
                        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        lst_ids.add(str);
                    }
                    for (Image2 bean : arrayList) {
                        String str = bean.docId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.id;
                        lst_refs.add(str);
                        lst_paths.add(bean.path);
                    }
                    for (Document2 bean2 : arrayList2) {
                        lst_ids.add(bean2.id + "");
                    }
                    // Each list is attached only when it is non-empty, so the receiver finds no
                    // extra at all for an empty category. For example, select-all with nothing
                    // picked attaches only lst_ids, holding its single decoded entry.
                    if (lst_refs.size() != 0)
                        intent.putStringArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), lst_refs);
                    if (lst_ids.size() != 0)
                        intent.putStringArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), lst_ids);
                    if (lst_paths.size() != 0)
                        intent.putStringArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), lst_paths);
                    holder.setResult(Activity.RESULT_OK, intent);
                    holder.finish();
                }
                break;
            default:
                AiWriteContentDimActivity activity = (AiWriteContentDimActivity) owner;
                activity.finish();
                break;
        }
    }
}
