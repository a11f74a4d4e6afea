package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the AI summary screen (layout/ai.xml); the glue reads some views under second names. */
public final class AiSummarizeBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView, contentLayout, panelOne, panelTwo;
  @NonNull public final AppCompatButton actionButton;
  @NonNull public final EditText inputText;
  @NonNull public final ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
      imageView8, overlayView1, imageView10;
  @NonNull public final TextView textView1, textView2, textView3;
  @NonNull public final View innerView1, innerView2;
  // second names of the same views: the highlights and summary panels and their texts, the input, the count
  @NonNull public final ConstraintLayout highlightLayout, summaryLayout;
  @NonNull public final TextView highlightText, summaryText, resultText, countText;
  @NonNull public final EditText contentText, tvContent;

  public AiSummarizeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout panelOne, @NonNull ConstraintLayout panelTwo,
      @NonNull EditText inputText, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView overlayView1, @NonNull ImageView imageView10, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View innerView1, @NonNull View innerView2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.panelOne = highlightLayout = panelOne;
    this.panelTwo = summaryLayout = panelTwo;
    this.inputText = contentText = tvContent = inputText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.overlayView1 = overlayView1;
    this.imageView10 = imageView10;
    this.textView1 = highlightText = textView1;
    this.textView2 = summaryText = resultText = textView2;
    this.textView3 = countText = textView3;
    this.innerView1 = innerView1;
    this.innerView2 = innerView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
