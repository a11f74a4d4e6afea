package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of the AI translator (layout/ai_translator.xml); the glue reads some views under second names. */
public final class TranslatorBinding implements ViewBinding {
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final EditText sourceText;
  @NonNull public final TextView targetText;
  @NonNull public final TextView sourceLanguageLabel;
  @NonNull public final TextView targetLanguageLabel;
  @NonNull public final ImageView sourceTtsIcon;
  @NonNull public final TextView ttsLabel;
  @NonNull public final TextView charCount;
  @NonNull public final ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10;
  @NonNull public final ImageView extraAction1, extraAction2;
  @NonNull public final Button button;
  // second names of the same views
  @NonNull public final EditText inputText, inputEdit, sourceEdit, contentText;
  @NonNull public final TextView resultText, tvSourceLanguage, tvTargetLanguage;

  private TranslatorBinding(@NonNull View root) {
    contentLayout = (ConstraintLayout) root;
    inputText = inputEdit = sourceEdit = contentText = sourceText = root.findViewById(R.id.tr_source);
    resultText = targetText = root.findViewById(R.id.tr_target);
    tvSourceLanguage = sourceLanguageLabel = root.findViewById(R.id.tr_source_lang);
    tvTargetLanguage = targetLanguageLabel = root.findViewById(R.id.tr_target_lang);
    sourceTtsIcon = root.findViewById(R.id.tr_swap);
    ttsLabel = root.findViewById(R.id.tr_quota);
    charCount = root.findViewById(R.id.tr_count);
    icon1 = root.findViewById(R.id.tr_close);
    icon2 = root.findViewById(R.id.tr_icon2);
    icon3 = root.findViewById(R.id.tr_clear);
    icon4 = root.findViewById(R.id.tr_copy);
    icon5 = root.findViewById(R.id.tr_icon5);
    icon6 = root.findViewById(R.id.tr_icon6);
    icon7 = root.findViewById(R.id.tr_notebook);
    icon8 = root.findViewById(R.id.tr_icon8);
    icon9 = root.findViewById(R.id.tr_save);
    icon10 = root.findViewById(R.id.tr_ocr);
    extraAction1 = root.findViewById(R.id.tr_target_pick);
    extraAction2 = root.findViewById(R.id.tr_extra2);
    button = root.findViewById(R.id.tr_translate);
  }

  @NonNull
  public static TranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return new TranslatorBinding(inflater.inflate(R.layout.ai_translator, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return contentLayout;
  }
}
