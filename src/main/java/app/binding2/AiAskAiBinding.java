package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of the ask-AI chat (layout/ai_ask_ai.xml); the glue reads some views under second names. */
public final class AiAskAiBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final RecyclerView rvChat;
  @NonNull public final EditText etInput;
  @NonNull public final ImageView ivBack, ivClose, ivSend, ivSettings;
  @NonNull public final LinearLayout settingsLayout, featureLayout, inputBar;
  @NonNull public final TextView tvStatus, limitTip;
  @NonNull public final View statusIndicator;
  // second names of the same views
  @NonNull public final RecyclerView messageList, messageListView, recyclerView;
  @NonNull public final EditText inputEdit;
  @NonNull public final ImageView sendButton;
  @NonNull public final View answerContainer;

  private AiAskAiBinding(@NonNull View root) {
    rootLayout = (ConstraintLayout) root;
    messageList = messageListView = recyclerView = rvChat = root.findViewById(R.id.ask_list);
    inputEdit = etInput = root.findViewById(R.id.ask_input);
    sendButton = ivSend = root.findViewById(R.id.ask_send);
    ivBack = root.findViewById(R.id.ask_back);
    ivClose = root.findViewById(R.id.ask_close);
    ivSettings = root.findViewById(R.id.ask_settings);
    settingsLayout = root.findViewById(R.id.ask_settings_layout);
    featureLayout = root.findViewById(R.id.ask_feature);
    inputBar = root.findViewById(R.id.ask_input_bar);
    tvStatus = root.findViewById(R.id.ask_status);
    statusIndicator = root.findViewById(R.id.ask_status_dot);
    limitTip = root.findViewById(R.id.ask_limit);
    answerContainer = rvChat;
  }

  @NonNull
  public static AiAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return new AiAskAiBinding(inflater.inflate(R.layout.ai_ask_ai, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
