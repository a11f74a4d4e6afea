package com.nornezo.lorvetix.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;

import coroutines.CoroutineLauncher;
import scheduling.DefaultDispatcherHolder;
import toast.ToastUtil;
import app.ai.handlers.TranslatorUpdateCoroutine;

/**
 * 双分派器：接收一个Activity实例和一个int类型参数
 */
public final class DualActionClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity owner;

    public DualActionClickListener(BaseActivity activity, int i) {
        this.action = i;
        this.owner = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SelectPdfPageSizeActivity act = (SelectPdfPageSizeActivity) owner;
                act.finish();
                break;
            default:
                AiTranslatorActivity act2 = (AiTranslatorActivity) owner;
                String str = act2.getBinding().inputEdit.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(act2);
                    CoroutineLauncher.launch(lifecycleScope, DefaultDispatcherHolder.instance, null, new TranslatorUpdateCoroutine(str, null), 2);
                    Typeface typeface = ToastUtil.typeface;
                    ToastUtil.makeText(act2, Toast.LENGTH_SHORT, act2.getString(R.string.a1f)).show();
                }
                break;
        }
    }
}
