package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** The AI counter's views (layout ai_counter); previewImage and imageView are the one photo view. */
public final class AiCounterActivityBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView previewImage;
    @NonNull public final ImageView imageView;
    @NonNull public final EditText kindInput;
    @NonNull public final Button addButton;
    @NonNull public final LinearLayout kindsLayout;
    @NonNull public final Button countButton;
    @NonNull public final LinearLayout resultLayout;

    private AiCounterActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.counter_back);
        previewImage = imageView = rootView.findViewById(R.id.counter_image);
        kindInput = rootView.findViewById(R.id.counter_kind_input);
        addButton = rootView.findViewById(R.id.counter_add);
        kindsLayout = rootView.findViewById(R.id.counter_kinds);
        countButton = rootView.findViewById(R.id.counter_count);
        resultLayout = rootView.findViewById(R.id.counter_result);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AiCounterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return new AiCounterActivityBinding((LinearLayout) inflater.inflate(R.layout.ai_counter, null, false));
    }
}
