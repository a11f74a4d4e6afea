package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The mind map's node menu (layout dz), bound by MindMapDialogAction. */
public final class NodeMenuBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final FrameLayout contentBinding;
    @NonNull public final ImageView ivCondition;
    @NonNull public final ImageView ivCardConditionBackground;
    @NonNull public final CardFrameBinding cardFrame;
    @NonNull public final LinearLayout contentEdite;
    @NonNull public final LinearLayout contentMove;
    @NonNull public final LinearLayout contentMergeSplit;
    @NonNull public final LinearLayout contentSetEmoji;
    @NonNull public final LinearLayout contentDeleate;
    @NonNull public final LinearLayout contentCopy;
    @NonNull public final LinearLayout contentSetColor;
    @NonNull public final LinearLayout contentSetBgColor;
    @NonNull public final View space;

    public NodeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentBinding,
            @NonNull ImageView ivCondition, @NonNull ImageView ivCardConditionBackground,
            @NonNull CardFrameBinding cardFrame, @NonNull LinearLayout contentEdite, @NonNull LinearLayout contentMove,
            @NonNull LinearLayout contentMergeSplit, @NonNull LinearLayout contentSetEmoji,
            @NonNull LinearLayout contentDeleate, @NonNull LinearLayout contentCopy,
            @NonNull LinearLayout contentSetColor, @NonNull LinearLayout contentSetBgColor, @NonNull View space) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
        this.ivCondition = ivCondition;
        this.ivCardConditionBackground = ivCardConditionBackground;
        this.cardFrame = cardFrame;
        this.contentEdite = contentEdite;
        this.contentMove = contentMove;
        this.contentMergeSplit = contentMergeSplit;
        this.contentSetEmoji = contentSetEmoji;
        this.contentDeleate = contentDeleate;
        this.contentCopy = contentCopy;
        this.contentSetColor = contentSetColor;
        this.contentSetBgColor = contentSetBgColor;
        this.space = space;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
