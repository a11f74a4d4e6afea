/*
 * Fragment that shows every document's images as sections in a four-column grid. onCreateView
 * inflates the layout, checks that the required child views exist and builds the binding.
 * onViewCreated then sets up the adapter and the grid. It subscribes to a DocumentRepository query
 * whose results ImageListFlattener turns into (document, images) pairs. These are delivered on the
 * main thread to ImageGroupConsumer. HeaderSpanSizeLookup and ImageGroupConsumer read the
 * activity, binding and adapter fields set here, so both methods must run before those callbacks
 * fire.
 */
package com.nornezo.lorvetix.imageselector;

import dramerex.tu_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import app.binding2.RecyclerLayoutBinding;

import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.adapter.MyGridLayoutManager;
import com.nornezo.lorvetix.layer.data.core.DocumentRepository;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import app.util.text.StringDecoder;

public final class SelectAllImagesFragment extends Fragment {
    public RecyclerLayoutBinding binding;

    public SelectAllImagesActivity activity;
    public SectionedRecyclerViewAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_, container, false);
        // missingId holds the view checked most recently, so if any lookup fails the exception
        // names that view's resource.
        int missingId = R.id.hm;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.hm) != null) {
            missingId = R.id.oq;
            if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.oq) != null) {
                missingId = R.id.uq;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.uq) != null) {
                    missingId = R.id.a9k;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.a9k);
                    if (recyclerView != null) {
                        missingId = R.id.ahi;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.ahi) != null) {
                            // Only the root view and the recycler view are kept in the binding;
                            // the other views are only checked to exist.
                            this.binding = new RecyclerLayoutBinding((ConstraintLayout) view, recyclerView);
                            // This is set only on success. The host must be a
                            // SelectAllImagesActivity or the cast throws.
                            this.activity = (SelectAllImagesActivity) this.getActivity();
                            return this.binding.rootView;
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when any required child is absent. The message ends with the resource name of
        // the missing view.
        throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty; ImageGroupConsumer adds the sections once the query delivers.
        this.adapter = new SectionedRecyclerViewAdapter();
        GridLayoutManager layoutManager = new MyGridLayoutManager(this.getContext(), 4);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        ((SimpleItemAnimator) this.binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerView.RecycledViewPool pool = this.binding.recyclerView.getRecycledViewPool();
        // The pool keeps zero views of type 0, so views of that type are never reused from the
        // pool.
        pool.setMaxRecycledViews(0, 0);
        Single subject = DocumentRepository.getInstance().listDocuments().map(new ImageListFlattener()).observeOn(AndroidSchedulers.mainThread());
        ImageGroupConsumer consumer = new ImageGroupConsumer(this);
        tu_2 errorConsumer = new tu_2();
        subject.subscribe(consumer, errorConsumer);
    }
}
