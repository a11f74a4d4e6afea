/*
 * Runs a keyword search on a background thread and lists the matches, with a tag list of past
 * searches. initContent checks that every required view exists, builds the binding, wires the
 * listeners, and then either searches at once or waits for input. startSearch resets the results
 * and starts a SearchTask that holds the current stopFlag, while stopSearch and onDestroy raise
 * that flag. The searchState field is the shared state: updateViewState maps it through
 * StateMapper to one of three view layouts, and onSearchResult only adds matches while it is 2.
 * openResult sends the chosen item to a screen chosen by its kind.
 */
package com.nornezo.lorvetix.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.BaseActivity;
import com.nornezo.lorvetix.adapter.MyLinearLayoutManager;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lib.widget.TagGroup;

import databinding.SearchInternalBinding;

import ui.ActivityClickListener;
import ui.ActivityClickListener2;
import ui.ActivityClickListener3;
import ui.ActivityClickListener4;
import ui.NavigationClickListener;

import state.StateMapper;

import keyboard.KeyboardUtil;

import router.RouterHelper;

import toast.ToastUtil;

import dialog.DialogHelper;

import app.folderevents.OpenFolderEvent;

import app.data.entity.MyFile;

import finder.DeleteConfirmListener;
import finder.FocusChangeListener;
import app.search.SearchInternalCallback;
import finder.SearchHistory;
import app.search.DisplayItem;
import app.search.SearchClickListener;
import finder.SearchStatusCallback;
import finder.SearchTask;
import app.search.SearchInternalTagListener;

import statusbar.StatusBarHelper;

import app.ui.SearchResultAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered under a router path, so other screens reach it by that string and pass the "action"
 * and "word" extras read in initContent.
 */
@Route(path = "/scanbox/searchInternal")
public final class SearchInternalActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Only this request code is handled in onActivityResult, where an OK result opens pendingItem.
     */
    private static final int SEARCH_REQUEST_CODE = 1111;

    /**
     * Replaced with a fresh instance on each startSearch and set to true by stopSearch and
     * onDestroy. The task keeps the instance it was given, so raising this flag reaches only the
     * newest search.
     */
    public AtomicBoolean stopFlag = new AtomicBoolean();
    /**
     * Null until initContent has found every required view, so nothing may use it before that.
     */
    public SearchInternalBinding binding;
    // 1 = idle, 2 = searching, 3 = stopped
    public int searchState;
    /**
     * Its items list is cleared at each search start, grows through onSearchResult, and its
     * emptiness decides between the list and the empty view once a search ends.
     */
    public SearchResultAdapter adapter;

    /**
     * Counts every item reported to onSearchResult, matched or not, and is reset to 0 at each
     * search.
     */
    public int loadedCount = 0;
    public int pendingCount = 0;

    /**
     * Holds an item until a result for SEARCH_REQUEST_CODE arrives, and is then passed to
     * openResult if that result is RESULT_OK.
     */
    public DisplayItem pendingItem;

    /**
     * Inflates the layout and looks up each required view in turn, then either builds the screen
     * or throws naming the first missing view. The intent extras then decide whether a search
     * starts right away.
     */
    @Override
    public final void initContent(@Nullable Bundle bundle) {
        // Inflated with no parent and not attached, so the root can be cast and handed to
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.b5, null, false);
        // The id is assigned before each lookup so that, after any break out of the labelled
        // block, it still names the view that was missing for the exception message.
        int id = R.id.cz;
        missingId:
        {
            // Some views are only checked for presence and are not passed to the binding, yet
            // their absence still aborts with the exception.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.go;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.gp;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(view, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.gr;
            ConstraintLayout historyLayout = ViewBindings.findChildViewById(view, id);
            if (historyLayout == null) {
                break missingId;
            }
            id = R.id.i6;
            CardView searchingCard = ViewBindings.findChildViewById(view, id);
            if (searchingCard == null) {
                break missingId;
            }
            id = R.id.l2;
            EditText searchEdit = ViewBindings.findChildViewById(view, id);
            if (searchEdit == null) {
                break missingId;
            }
            id = R.id.lx;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.r6;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rc;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.so;
            ImageView searchButton = ViewBindings.findChildViewById(view, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.sw;
            ImageView stopButton = ViewBindings.findChildViewById(view, id);
            if (stopButton == null) {
                break missingId;
            }
            id = R.id.a0a;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.a21;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.a2v;
            RecyclerView resultList = ViewBindings.findChildViewById(view, id);
            if (resultList == null) {
                break missingId;
            }
            id = R.id.a7b;
            TagGroup historyTags = ViewBindings.findChildViewById(view, id);
            if (historyTags == null) {
                break missingId;
            }
            id = R.id.a8q;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.a9r;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.a_5;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.a_6;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.a_a;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.ac6;
            TextView clearHistoryText = ViewBindings.findChildViewById(view, id);
            if (clearHistoryText == null) {
                break missingId;
            }
            id = R.id.ac7;
            TextView cancelText = ViewBindings.findChildViewById(view, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.ac8;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The cast expects the layout root itself to be a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new SearchInternalBinding(root, emptyLayout, historyLayout, searchingCard, searchEdit,
                    searchButton, stopButton, progressBar, resultList, historyTags, toolbar, hintText,
                    clearHistoryText, cancelText);
            setContentView(root);

            StatusBarHelper helper = StatusBarHelper.with(this);
            helper.fitsSystemWindows();
            helper.statusBarColor(R.color.c4);
            helper.navigationBarColor(R.color.c4);
            helper.autoDarkMode();
            helper.init();

            setSupportActionBar(binding.toolbar);
            // Tags start from the stored history, and startSearch refreshes them after each new
            // word is added.
            binding.historyTags.setTags(SearchHistory.INSTANCE.getAll());
            binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 13));

            SearchClickListener provider = new SearchClickListener(this);
            adapter = new SearchResultAdapter(this, provider);

            binding.clearHistoryView.setOnClickListener(new ActivityClickListener3(this, 11));
            binding.historyTags.setOnTagClickListener(new SearchInternalTagListener(this));
            binding.resultList.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ((SimpleItemAnimator) binding.resultList.getItemAnimator()).setSupportsChangeAnimations(false);
            // A maximum of 0 for view type 0 keeps no recycled views of that type, so each row
            // scrolled off is discarded and a new one is created rather than rebound.
            binding.resultList.getRecycledViewPool().setMaxRecycledViews(0, 0);
            binding.resultList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            binding.resultList.setAdapter(adapter);

            binding.searchButton.setOnClickListener(new ActivityClickListener(this, 4));
            binding.stopButton.setOnClickListener(new ActivityClickListener2(this, 9));
            binding.cancelView.setOnClickListener(new ActivityClickListener4(this, 6));
            binding.searchEdit.setOnFocusChangeListener(new FocusChangeListener(this));

            // Focus and the keyboard are requested at once so the user can type without tapping
            // the field.
            binding.searchEdit.setFocusable(true);
            binding.searchEdit.setFocusableInTouchMode(true);
            binding.searchEdit.requestFocus();
            KeyboardUtil.showKeyboard(this);

            // A missing or empty "word" becomes "", so setText always gets a string. For example,
            // action "search" with word "tax" only fills the field, while no action with word
            // "tax" fills it and searches for "tax".
            String action = getIntent().getStringExtra("action");
            String word = getIntent().getStringExtra("word");
            if (TextUtils.isEmpty(word)) {
                word = "";
            }
            if (!"search".equals(action) && !TextUtils.isEmpty(word)) {
                binding.searchEdit.setText(word);
                // This refresh runs before searchState is set, so it uses the value searchState
                // already had. startSearch then sets 2 and refreshes again.
                updateViewState();
                searchState = 1;
                startSearch();
            } else {
                binding.searchEdit.setText(word);
                searchState = 1;
                updateViewState();
            }
            return;
        }
        // Reached only by a break, and getResourceName gives the resource entry name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns at once while a search is running (state 2), so a repeated tap does not start a
     * second task.
     */
    public final void startSearch() {
        if (searchState == 2) {
            return;
        }
        String word = binding.searchEdit.getText().toString().trim();
        // After trimming, a blank entry only shows a toast, and neither the state nor the history
        // changes.
        if (TextUtils.isEmpty(word)) {
            ToastUtil.makeText(this, getString(R.string.eb), Toast.LENGTH_SHORT).show();
            return;
        }
        searchState = 2;
        updateViewState();

        MiscUtil.logClickEvent("search_internal");

        // The word enters the history before any result arrives, so even a search stopped at once
        // is remembered.
        SearchHistory.INSTANCE.add(word);
        binding.historyTags.setTags(SearchHistory.INSTANCE.getAll());
        // Counters, flag and list are all reset before the task starts, so the list holds rows
        // from this search only.
        loadedCount = 0;
        pendingCount = 0;
        stopFlag = new AtomicBoolean();
        adapter.items.clear();
        adapter.notifyDataSetChanged();

        // The task gets the same AtomicBoolean instance as stopFlag, not a copy. Setting stopFlag
        // in stopSearch or onDestroy is how the running task is told to stop. A fresh flag is
        // created above for each search, so an earlier task keeps its own raised flag.
        AtomicBoolean searchFlag = this.stopFlag;
        // Splitting on single spaces turns "red car" into ["red", "car"], while "red  car" with
        // two spaces gives ["red", "", "car"]. Only the ends were trimmed above.
        List<String> keywords = Arrays.asList(word.split(" "));

        SearchInternalCallback resultCallback = new SearchInternalCallback(this);
        SearchStatusCallback statusCallback = new SearchStatusCallback(this);
        // Each search gets its own single-thread pool. shutdown accepts no further tasks but lets
        // the submitted one run to its end, and the pool's thread stops afterwards. A new search
        // does not wait for an earlier pool.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(new SearchTask(searchFlag, keywords, resultCallback, statusCallback));
        executor.shutdown();
    }

    /**
     * Returns early once the current flag is raised, so it acts at most once per search. It sets
     * state 3 without waiting for the task, and any result arriving later is counted but not
     * shown.
     */
    public final void stopSearch() {
        if (stopFlag.get()) {
            return;
        }
        MiscUtil.logClickEvent("stop_search_internal");
        stopFlag.set(true);
        searchState = 3;
        updateViewState();
    }

    /**
     * Chooses the destination by item kind: a simple document, then an image inside a document,
     * then a stored file by its fileType. Only the first route is given this activity as context
     * for navigation.
     */
    public final void openResult(DisplayItem item) {
        if (item.isSimpleDocument()) {
            RouterHelper.instance().build("/scanbox/simpleDocument")
                    .withInt("docId", item.simpleDocument.id)
                    .navigation(this);
        } else if (item.image != null) {
            // The item's index and total are passed along with fragIndex fixed at 0.
            RouterHelper.instance().build("/scanbox/image")
                    .withInt("docId", item.document.id)
                    .withInt("imageId", item.image.id)
                    .withInt("index", item.index)
                    .withInt("total", item.total)
                    .withInt("fragIndex", 0)
                    .navigation();
        } else {
            MyFile myFile = item.file;
            switch (myFile.fileType) {
                case FOLDER:
                    // A folder is opened by posting an event and closing this screen, so whatever
                    // receives OpenFolderEvent shows that folder.
                    EventBus.getDefault().post(new OpenFolderEvent(myFile.id));
                    finish();
                    break;
                case IMAGE:
                    RouterHelper.instance().build("/scanbox/viewImage")
                            .withInt("myFileId", myFile.id)
                            .navigation();
                    break;
                case PDF:
                    // When a password is set, only the dialog is shown here. The PDF route
                    // is not opened in this branch, and the listener receives the file.
                    if (myFile.hasPassword()) {
                        DialogHelper.showConfirm(this, getString(R.string.h4), getString(android.R.string.ok),
                                getString(android.R.string.cancel), new DeleteConfirmListener(this, myFile));
                        break;
                    }
                    RouterHelper.instance().build("/scanbox/readPdf")
                            .withInt("myFileId", myFile.id)
                            .navigation();
                    break;
                default:
                    // Any other file type is opened straight from its path on disk.
                    MiscUtil.openFile(this, new File(myFile.path));
                    break;
            }
        }
    }

    /**
     * Applies one of three view layouts picked by StateMapper.indexOf(searchState). Index 0 shows
     * history and the keyboard, index 1 shows progress and the stop button, and index 2 shows
     * results or the empty view. Any other index leaves the views as they are.
     */
    public final void updateViewState() {
        switch (StateMapper.indexOf(searchState)) {
            case 0:
                // Setting the soft input mode as well as calling showKeyboard asks the window to
                // keep the keyboard open in this layout.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                KeyboardUtil.showKeyboard(this);
                binding.historyView.setVisibility(View.VISIBLE);
                binding.searchingView.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.resultList.setVisibility(View.INVISIBLE);
                binding.emptyView.setVisibility(View.INVISIBLE);
                binding.stopButton.setVisibility(View.INVISIBLE);
                binding.searchButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.historyView.setVisibility(View.INVISIBLE);
                binding.searchingView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.resultList.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.INVISIBLE);
                binding.stopButton.setVisibility(View.VISIBLE);
                binding.searchButton.setVisibility(View.INVISIBLE);
                binding.searchEdit.clearFocus();
                KeyboardUtil.hideKeyboard(this);
                break;
            case 2:
                binding.historyView.setVisibility(View.INVISIBLE);
                binding.searchingView.setVisibility(View.INVISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                // The choice uses the list as it is at this call. For example, a search ending
                // with 0 matches shows the empty view, and one ending with 3 matches shows the
                // list.
                if (!adapter.items.isEmpty()) {
                    binding.resultList.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.INVISIBLE);
                } else {
                    binding.resultList.setVisibility(View.INVISIBLE);
                    binding.emptyView.setVisibility(View.VISIBLE);

                }
                binding.stopButton.setVisibility(View.INVISIBLE);
                binding.searchButton.setVisibility(View.VISIBLE);
                binding.searchEdit.clearFocus();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any request code other than SEARCH_REQUEST_CODE is passed to super and then ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SEARCH_REQUEST_CODE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                openResult(pendingItem);
                return;
        }
    }

    @Override
    public final void onDestroy() {
        // Raising the flag tells the task, which holds this same instance, to stop after the
        // screen is gone.
        stopFlag.set(true);
        KeyboardUtil.hideKeyboard(this);
        super.onDestroy();
    }

    // The names the listeners of the search use.
    public final void performSearch() {
        startSearch();
    }

    public final void openEntry(DisplayItem item) {
        openResult(item);
    }

    public final DisplayItem getPendingEntry() {
        return pendingItem;
    }

    public final void setPendingEntry(DisplayItem item) {
        pendingItem = item;
    }

    /** An item the running search looked at; a match joins the results. */
    public final void onSearchResult(Object item, Boolean matched) {
        // Every report counts, even after a stop. For example, 5 items reported with 2 matches
        // while in state 2 give loadedCount 5 and 2 new rows, one insert notification each.
        loadedCount++;
        DisplayItem result = matched ? DisplayItem.of(item) : null;
        // Matches that arrive once the state has left 2, for example after stopSearch set 3, are
        // dropped.
        if (searchState != 2 || result == null) {
            return;
        }
        adapter.items.add(result);
        adapter.notifyItemInserted(adapter.items.size() - 1);
    }

    /** The search went through everything. */
    public final void finishSearch() {
        // Only a running search moves to state 3. If the user already stopped it, the state stays
        // 3 and no second refresh happens.
        if (searchState == 2) {
            searchState = 3;
            updateViewState();
        }
    }
}
