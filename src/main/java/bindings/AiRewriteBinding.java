package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The rewrite screen's views (layout af, bound by hand in AiRewriteActivity). Its glue names some twice:
 * inputText and inputEdit are etInput; sourceText, resultText and outputText are etOutput, targetText is etInput;
 * charCount is tvCharCount.
 */
public final class AiRewriteBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final AppCompatButton btnGenerate;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final EditText etOutput;
    @NonNull public final EditText etInput;
    @NonNull public final ImageView btnClear;
    @NonNull public final ImageView btnSpeak;
    @NonNull public final ImageView btnRewrite;
    @NonNull public final ImageView btnReplaceInput;
    @NonNull public final ImageView btnCopyOutput;
    @NonNull public final ImageView llRewriteConfig;
    @NonNull public final ImageView btnNavigation;
    @NonNull public final ImageView btnScanInput;
    @NonNull public final ImageView btnSaveOutput;
    @NonNull public final ImageView layoutRewrite;
    @NonNull public final RadioButton rgRewriteConfig1;
    @NonNull public final RadioButton rgRewriteConfig0;
    @NonNull public final RadioButton rgRewriteConfig2;
    @NonNull public final TextView styleInfo;
    @NonNull public final TextView tvCharCount;
    @NonNull public final TextView charCount;
    @NonNull public final EditText inputText;
    @NonNull public final EditText inputEdit;
    @NonNull public final EditText targetText;
    @NonNull public final EditText sourceText;
    @NonNull public final EditText resultText;
    @NonNull public final EditText outputText;

    public AiRewriteBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnGenerate,
            @NonNull ConstraintLayout rootLayout, @NonNull EditText etOutput, @NonNull EditText etInput,
            @NonNull ImageView btnClear, @NonNull ImageView btnSpeak, @NonNull ImageView btnRewrite,
            @NonNull ImageView btnReplaceInput, @NonNull ImageView btnCopyOutput, @NonNull ImageView llRewriteConfig,
            @NonNull ImageView btnNavigation, @NonNull ImageView btnScanInput, @NonNull ImageView btnSaveOutput,
            @NonNull ImageView layoutRewrite, @NonNull RadioButton rgRewriteConfig1, @NonNull RadioButton rgRewriteConfig0,
            @NonNull RadioButton rgRewriteConfig2, @NonNull TextView styleInfo, @NonNull TextView tvCharCount) {
        this.root = root;
        this.btnGenerate = btnGenerate;
        this.rootLayout = rootLayout;
        this.etOutput = sourceText = resultText = outputText = etOutput;
        this.etInput = inputText = inputEdit = targetText = etInput;
        this.btnClear = btnClear;
        this.btnSpeak = btnSpeak;
        this.btnRewrite = btnRewrite;
        this.btnReplaceInput = btnReplaceInput;
        this.btnCopyOutput = btnCopyOutput;
        this.llRewriteConfig = llRewriteConfig;
        this.btnNavigation = btnNavigation;
        this.btnScanInput = btnScanInput;
        this.btnSaveOutput = btnSaveOutput;
        this.layoutRewrite = layoutRewrite;
        this.rgRewriteConfig1 = rgRewriteConfig1;
        this.rgRewriteConfig0 = rgRewriteConfig0;
        this.rgRewriteConfig2 = rgRewriteConfig2;
        this.styleInfo = styleInfo;
        this.tvCharCount = charCount = tvCharCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
