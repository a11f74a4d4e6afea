/*
 * Lists languages through LanguageAdapter with the caller's "selected" extra pre-ticked. On the
 * done action it returns the adapter's picks under the same "selected" key, but only when one to
 * three are chosen.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.MiscUtil;

import g6.h_2;

import java.util.ArrayList;
import java.util.List;

import adapter.LanguageAdapter;

import databinding.SelectLangBinding;

import base.BaseActivity;

//选择OCR识别语言
@Route(path = "/scanbox/selectLanguage")
public final class SelectLangActivity extends BaseActivity {

    SelectLangBinding binding;

    LanguageAdapter languageAdapter;

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.kk);
        binding.toolbar.setNavigationOnClickListener((v) -> onNavigationClick(v));

        // The adapter is created here, so initToolbar must run before setupRecyclerView, which
        // attaches it to the list.
        ArrayList<String> selected = getIntent().getStringArrayListExtra("selected");
        languageAdapter = new LanguageAdapter(this);
        languageAdapter.setSelected(selected);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(languageAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = SelectLangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        h_2.n0(this)
                .i(true)
                .e0(R.color.c4)
                .M(R.color.c4)
                .K(true)
                .C();

        initToolbar();
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ad, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.oa) { // done
            List<String> selected = languageAdapter.getSelected();
            // With no language picked, R.string.t4 is shown and the screen stays open.
            if (selected.size() == 0) {
                ld.e_2.e(getApplicationContext(), R.string.t4, Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            //选择的语言数超过3种时提示
            if (selected.size() > 3) {
                // Four picked languages are refused here and the screen stays open; three pass on
                // to the result.
                ld.e_2.p(getApplicationContext(), R.string.sz, Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }
            MiscUtil.logClickEvent("set_ocr_langs", "value", k1.e_2.h(languageAdapter.getSelected()));
            // The result uses the same "selected" key as the incoming extra.
            Intent intent = new Intent();
            intent.putExtra("selected", languageAdapter.getSelected());
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
