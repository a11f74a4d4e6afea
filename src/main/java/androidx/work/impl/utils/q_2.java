/*
 * Adapts one of two calls to Function1: kind 0 passes the stored List and the given WorkDatabase
 * to StatusRunnable.d, and any other kind switches a CloudActivity between its file list and its
 * setup screen from a Boolean, then returns Unit.
 */
package androidx.work.impl.utils;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.impl.WorkDatabase;

import com.nornezo.lorvetix.activity.CloudActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.cloud.signin.CloudFileCache;

public final class q_2 implements Function1 {
    public final int a;
    public final Object b;

    public q_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return StatusRunnable.d((List) target, (WorkDatabase) value);
            default:
                CloudActivity cloudActivity = (CloudActivity) target;
                // Unboxing throws NullPointerException if the argument is null.
                boolean booleanValue = ((Boolean) value).booleanValue();
                if (booleanValue) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden layout keeps its
                    // space; true shows the list and loads files, while false shows setup with the
                    // switch on and hides loading.
                    cloudActivity.getBinding().listLayout.root.setVisibility(0);
                    cloudActivity.getBinding().setupLayout.root.setVisibility(4);
                    cloudActivity.loadCloudFiles();
                } else {
                    cloudActivity.getBinding().listLayout.root.setVisibility(4);
                    cloudActivity.getBinding().setupLayout.root.setVisibility(0);
                    SwitchCompat switchView = cloudActivity.getBinding().setupLayout.switchView;
                    CloudFileCache.getInstance().getClass();
                    switchView.setChecked(true);
                    cloudActivity.hideLoading();
                }
                return Unit.INSTANCE;
        }
    }
}
