package app.binding2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The mind map's node style sheet (layout dm), bound by NodeStyleSheet. */
public final class NodeStyleBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final CardFrameBinding preview;
    @NonNull public final SeekBar sizeSeekBar;
    @NonNull public final TextView actionText;
    @NonNull public final View textColorView;
    @NonNull public final View backgroundColorView;
    @NonNull public final View bubbleColorView;

    public NodeStyleBinding(@NonNull CardView rootView, @NonNull CardFrameBinding preview, @NonNull SeekBar sizeSeekBar,
            @NonNull TextView actionText, @NonNull View textColorView, @NonNull View backgroundColorView,
            @NonNull View bubbleColorView) {
        this.rootView = rootView;
        this.preview = preview;
        this.sizeSeekBar = sizeSeekBar;
        this.actionText = actionText;
        this.textColorView = textColorView;
        this.backgroundColorView = backgroundColorView;
        this.bubbleColorView = bubbleColorView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
