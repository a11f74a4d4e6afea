/*
 * Dispatches clicks for several unrelated screens through one listener class: the constructor
 * stores a target and an integer kind, and onClick casts the target according to that kind. Kind 1
 * opens the text editor for the selected doodle item, kind 2 forwards the click to a stored
 * function, and kind 3 starts the introduction screen from a fragment. Any other kind launches the
 * image-only media picker.
 */
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import ad.engine.LambdaAdapter;

import com.nornezo.lorvetix.activity.IntroductionActivity;
import com.nornezo.lorvetix.activity.image.doodle.EditorActivity;
import com.nornezo.lorvetix.activity.image.doodle.SetDoodleTextActivity;
import com.nornezo.lorvetix.photoselector.SelectPhotoActivity;
import com.soltanor.superad.SuperAd;

import doodle.TriggerType;

import kotlin.jvm.functions.Function1;

import selection.SelectableItem;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}. */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public c_2(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
            case 1: {
                EditorActivity activity1 = (EditorActivity) b;
                SelectableItem r1 = activity1.doodleView.selectedItem;
                // The text editor opens only when the doodle exists and the selected item is a
                // TriggerType; in any other case the click does nothing.
                if (activity1.doodle != null && r1 != null && (r1 instanceof TriggerType)) {
                    TriggerType textItem = (TriggerType) r1;
                    // The size is cast to int, so its fractional part is dropped; for example 12.7
                    // is passed as 12.
                    SetDoodleTextActivity.start(activity1, textItem.text, (int) textItem.size, textItem.color.value,
                            textItem.opacity, textItem.position, textItem.bold, textItem.italic, textItem.rightToLeft, 10001);
                }
                break;
            }
           // The target is treated as a function that receives the clicked view; its return value
           // is discarded.
           case 2: ((Function1<View, ?>) b).invoke(view); break;
            case 3: {
                Fragment activity4 = (Fragment) b;
                activity4.startActivity(new Intent(activity4.getActivity(), IntroductionActivity.class));
                break;
            }
           default: {
               SelectPhotoActivity activity5 = (SelectPhotoActivity) b;
               SelectPhotoActivity.Companion companion = SelectPhotoActivity.Companion;
               // The callback is installed before the launch, so it is already in place when the
               // picker returns.
               activity5.getPickMediaLauncher().setCallback(new LambdaAdapter(activity5, 1));
               SuperAd.resetTimers();
               activity5.getPickMediaLauncher().getLauncher().launch(new PickVisualMediaRequest.Builder()
                       .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
               break;
           }
        }
    }
}
