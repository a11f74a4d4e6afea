/*
 * Three callbacks that each assume a different activity behind the shared activity field.
 * onActivityResult forwards a picked media Uri to SelectAllImagesActivity. accept receives the
 * loaded document and image for ImageActivity, stores them, builds the three-tab pager and
 * completes the activity's load future so anything waiting on it can go on. onClick shows the
 * loading view of an OcrTakeTextActivity.
 */
package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.ai.ui.OcrTakeTextActivity;
import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;

import databinding.ActivityImageBinding;
import app.pager2.PagerItem;
import app.pager2.PagerItemAdapter;
import app.pager2.PagerItems;
import app.scan.ui.ImageListFragment;
import app.scan.ui.ImagePageFragment;
import app.scan.ui.OcrResultFragment;
import app.data.entity.Document2;
import app.data.entity.Image2;
import toast.ToastUtil;

public final class ActivityClickHandler implements io.reactivex.rxjava3.functions.Consumer, ActivityResultCallback, View.OnClickListener {
    public final BaseActivity activity;

    /**
     * Read only by onClick, where every value reaches the same branch; the one-argument
     * constructor sets it to 0.
     */
    public final int kind;

    public ActivityClickHandler(BaseActivity baseActivity) {
        this.activity = baseActivity;
        this.kind = 0;
    }

    public ActivityClickHandler(BaseActivity target, int kind) {
        this.kind = kind;
        this.activity = target;
    }

    @Override
    public void onClick(View v) {
        // Every kind, 0 included, falls to default, so the activity must be an OcrTakeTextActivity
        // or the cast throws.
        switch (kind) {
            // 0 (SettingActivity's close, not in the tree) is not built
            default: {
                OcrTakeTextActivity a = (OcrTakeTextActivity) activity;
                a.showLoading();
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        SelectAllImagesActivity this$0 = (SelectAllImagesActivity) this.activity;
        String str = SelectAllImagesActivity.EXTRA_SELECTED_DATA;
        // A null Uri means the picker closed with nothing chosen, so the launcher's callback is
        // not invoked.
        if (uri == null) {
            return;
        }
        this$0.pickMediaLauncher.getCallback().invoke(uri);
    }

    @Override
    public final void accept(Object obj) {
        ImageActivity this$0 = (ImageActivity) this.activity;
        Pair pair = (Pair) obj;
        // A result that arrives after the activity began finishing is dropped without touching its
        // views.
        if (this$0.isFinishing()) {
            return;
        }
        Document2 document2 = (Document2) pair.first;
        Image2 image2 = (Image2) pair.second;
        // If either half is missing, an error toast is shown and the screen closes; the load
        // future is then never completed by this call.
        if (image2 == null || document2 == null) {
            ToastUtil.error(this$0.getApplicationContext(), R.string.image_load_failed).show();
            this$0.finish();
            return;
        }
        // Stored before refreshViews so the refresh reads the new document and image.
        this$0.document = document2;
        this$0.image = image2;
        this$0.refreshViews();
        Class<ImagePageFragment> cls = ImagePageFragment.class;
        PagerItems pages = new PagerItems(this$0);
        Context context = pages.context;
        // The order of these adds fixes the pager positions: 0 image, 1 text, 2 pages, which
        // currentPage below indexes into.
        pages.add(PagerItem.create(cls, context.getString(R.string.tab_image)));
        pages.add(PagerItem.create(OcrResultFragment.class, context.getString(R.string.tab_text)));
        pages.add(PagerItem.create(ImageListFragment.class, context.getString(R.string.tab_pages)));
        PagerItemAdapter adapter = new PagerItemAdapter(this$0.getSupportFragmentManager(), pages);
        this$0.pagerAdapter = adapter;
        this$0.binding.viewPager.setAdapter(adapter);
        ActivityImageBinding binding = this$0.binding;
        binding.tabLayout.setViewPager(binding.viewPager);
        this$0.binding.viewPager.setCurrentItem(this$0.currentPage);
        java.util.concurrent.CompletableFuture<Object> loadedFlag = this$0.loadFuture;
        Boolean bool = Boolean.TRUE;
        // A CompletableFuture keeps only its first completion, so a repeated call leaves the
        // stored TRUE unchanged.
        loadedFlag.complete(bool);
    }
}
