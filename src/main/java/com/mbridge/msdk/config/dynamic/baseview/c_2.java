package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Intent;
import android.view.View;

import app.scan.ui.SettingsFragment;

import com.nornezo.lorvetix.activity.IntroductionActivity;

/** Click listener that runs the action selected by {@link #a} on the object held in {@link #b}. */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public c_2(Object target, int kind) { this.a = kind; this.b = target; }
    @Override public final void onClick(View view) {
        switch (a) {
           case 0: ComponentGridView.a((ComponentGridView) b, view); break;
           case 1: {
               EditorActivity activity1 = (EditorActivity) b;
               SelectableItem r1 = activity1.doodleView.selectedItem;
               if (activity1.doodle != null && r1 != null && (r1 instanceof TriggerType)) {
                   TriggerType textItem = (TriggerType) r1;
                   SetDoodleTextActivity.start(activity1, textItem.text, (int) textItem.size, textItem.color.value,
                           textItem.opacity, textItem.position, textItem.bold, textItem.italic, textItem.rightToLeft, 10001);
               }
               break;
           }
           case 2: ((PurchaseClickAction) b).invoke(view); break;
            case 3: {
                SettingsFragment activity4 = (SettingsFragment) b;
                activity4.startActivity(new Intent(activity4.getActivity(), IntroductionActivity.class));
                break;
            }
           default: {
               SelectPhotoActivity activity5 = (SelectPhotoActivity) b;
               SelectPhotoActivity.Companion companion = SelectPhotoActivity.companion;
               activity5.getPickMediaLauncher().callback = new LambdaAdapter(activity5, 1);
               SuperAd.resetTimers();
               activity5.getPickMediaLauncher().launcher.launch(
                       PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
               break;
           }
        }
    }
}
