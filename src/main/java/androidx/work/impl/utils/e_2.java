package androidx.work.impl.utils;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.AiCounterActivity;

import app.dialog.SimpleMessageSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged lambda (target, kind); kind 4: the AI counter's gate gave no use (no reward): the no-uses sheet. */
public final class e_2 implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            default:
                AiCounterActivity activity = (AiCounterActivity) target;
                new SimpleMessageSheet(activity, activity.getString(R.string.a2y), activity.getString(R.string.te)).show();
        }
        return Unit.INSTANCE;
    }
}
