package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornezo.lorvetix.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The writing check's views (layout ai_grammar). Its glue names some views twice: resultTabs is tabLayout,
 * resultPager is viewPager; textInput, inputEdit and resultText are the one text box inputText.
 */
public final class GrammarBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout keyboardView;
    @NonNull public final ImageView navButton;
    @NonNull public final ImageView launchButton;
    @NonNull public final ImageView writeButton;
    @NonNull public final EditText inputText;
    @NonNull public final EditText textInput;
    @NonNull public final EditText inputEdit;
    @NonNull public final EditText resultText;
    @NonNull public final TextView charCount;
    @NonNull public final ImageView clearButton;
    @NonNull public final ImageView ocrButton;
    @NonNull public final ImageView toolbarButton;
    @NonNull public final TextView actionButton;
    @NonNull public final ImageView closeButton;
    @NonNull public final SmartTabLayout tabLayout;
    @NonNull public final SmartTabLayout resultTabs;
    @NonNull public final ViewPager viewPager;
    @NonNull public final ViewPager resultPager;

    private GrammarBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        keyboardView = rootView;
        navButton = rootView.findViewById(R.id.grammar_nav);
        launchButton = rootView.findViewById(R.id.grammar_notebook);
        writeButton = rootView.findViewById(R.id.grammar_dims);
        inputText = textInput = inputEdit = resultText = rootView.findViewById(R.id.grammar_input);
        charCount = rootView.findViewById(R.id.grammar_count);
        clearButton = rootView.findViewById(R.id.grammar_clear);
        ocrButton = rootView.findViewById(R.id.grammar_ocr);
        toolbarButton = rootView.findViewById(R.id.grammar_copy);
        actionButton = rootView.findViewById(R.id.grammar_check);
        closeButton = rootView.findViewById(R.id.grammar_close);
        tabLayout = resultTabs = rootView.findViewById(R.id.grammar_tabs);
        viewPager = resultPager = rootView.findViewById(R.id.grammar_pager);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GrammarBinding inflate(@NonNull LayoutInflater inflater) {
        return new GrammarBinding((ConstraintLayout) inflater.inflate(R.layout.ai_grammar, null, false));
    }
}
