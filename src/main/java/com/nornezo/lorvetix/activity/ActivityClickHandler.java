package com.nornezo.lorvetix.activity;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import androidx.activity.result.ActivityResultCallback;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.imageselector.SelectAllImagesActivity;

import databinding.ActivityImageBinding;
import app.scan.ui.ImageListFragment;
import app.scan.ui.ImagePageFragment;
import app.scan.ui.OcrResultFragment;
import app.data.entity.Document2;
import app.data.entity.Image2;

public final class ActivityClickHandler implements io.reactivex.rxjava3.functions.Consumer, ActivityResultCallback {
    public final BaseActivity activity;

    public ActivityClickHandler(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        SelectAllImagesActivity this$0 = (SelectAllImagesActivity) this.activity;
        String str = SelectAllImagesActivity.EXTRA_SELECTED_DATA;
        if (uri == null) {
            return;
        }
        this$0.pickMediaLauncher.callback.invoke(uri);
    }

    @Override
    public final void accept(Object obj) {
        ImageActivity this$0 = (ImageActivity) this.activity;
        Pair pair = (Pair) obj;
        int i2 = ImageActivity.REQUEST_CODE;
        if (this$0.isFinishing()) {
            return;
        }
        Document2 document2 = (Document2) pair.first;
        Image2 image2 = (Image2) pair.second;
        if (image2 == null || document2 == null) {
            uq.a_2.g(this$0.getApplicationContext(), R.string.image_load_failed).show();
            this$0.finish();
            return;
        }
        this$0.document = document2;
        this$0.image = image2;
        this$0.refreshViews();
        Class<ImagePageFragment> cls = ImagePageFragment.class;
        rg.c_2 pages = new rg.c_2(this$0);
        Context context = pages.a;
        pages.add(rg.a_2.a(cls, context.getString(R.string.tab_image)));
        pages.add(rg.a_2.a(OcrResultFragment.class, context.getString(R.string.tab_text)));
        pages.add(rg.a_2.a(ImageListFragment.class, context.getString(R.string.tab_pages)));
        rg.b_2 adapter = new rg.b_2(this$0.getSupportFragmentManager(), pages);
        this$0.pagerAdapter = adapter;
        this$0.binding.viewPager.setAdapter(adapter);
        ActivityImageBinding binding = this$0.binding;
        binding.tabLayout.setViewPager(binding.viewPager);
        this$0.binding.viewPager.setCurrentItem(this$0.currentPage);
        yr.f loadedFlag = this$0.loadedFlag;
        Boolean bool = Boolean.TRUE;
        yr.e_2.a(yr.f.d, loadedFlag, yr.f.e, bool);
        loadedFlag.c();
    }
}
