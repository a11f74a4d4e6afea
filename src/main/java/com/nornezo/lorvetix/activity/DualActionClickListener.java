/*
 * Click listener that switches on the action code. Code 0 only finishes the owning activity. Any
 * other code treats the owner as the AI translator screen and reads its input text. Only when that
 * text is non-empty does it launch a TranslatorUpdateCoroutine with the text on the default
 * dispatcher, in the activity's lifecycle scope, and show a short toast; empty input does nothing.
 */
package com.nornezo.lorvetix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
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
                owner.finish(); // SelectPdfPageSizeActivity (not in the build yet)
                break;
            default:
                // An owner other than AiTranslatorActivity fails this cast for any non-zero code.
                AiTranslatorActivity act2 = (AiTranslatorActivity) owner;
                String str = act2.binding.inputEdit.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(act2);
                    CoroutineLauncher.launch(lifecycleScope, Dispatchers.getDefault(), null, new TranslatorUpdateCoroutine(str), 2);
                    ToastUtil.makeText(act2, Toast.LENGTH_SHORT, act2.getString(R.string.a1f)).show();
                }
                break;
        }
    }
}
