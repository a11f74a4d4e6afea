package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornezo.lorvetix.R;

/** View binding of the AI content report (layout/ai_complaint.xml). */
public final class ComplaintBinding implements ViewBinding {
  @NonNull public final LinearLayout root;
  @NonNull public final ImageView ivBack;
  @NonNull public final LinearLayout conversationIdLayout;
  @NonNull public final TextView conversationIdText, conversationContentText, closeText, complaintText;
  @NonNull public final LinearLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5;
  @NonNull public final RadioButton optionRadio1, optionRadio2, optionRadio3, optionRadio4, optionRadio5;
  @NonNull public final EditText contentEdit;

  private ComplaintBinding(@NonNull View view) {
    root = (LinearLayout) view;
    ivBack = view.findViewById(R.id.cp_back);
    conversationIdLayout = view.findViewById(R.id.cp_id_layout);
    conversationIdText = view.findViewById(R.id.cp_id);
    conversationContentText = view.findViewById(R.id.cp_content);
    optionLayout1 = view.findViewById(R.id.z3);
    optionLayout2 = view.findViewById(R.id.z4);
    optionLayout3 = view.findViewById(R.id.z5);
    optionLayout4 = view.findViewById(R.id.z6);
    optionLayout5 = view.findViewById(R.id.z7);
    optionRadio1 = view.findViewById(R.id.cp_radio1);
    optionRadio2 = view.findViewById(R.id.cp_radio2);
    optionRadio3 = view.findViewById(R.id.cp_radio3);
    optionRadio4 = view.findViewById(R.id.cp_radio4);
    optionRadio5 = view.findViewById(R.id.cp_radio5);
    contentEdit = view.findViewById(R.id.cp_edit);
    closeText = view.findViewById(R.id.cp_close);
    complaintText = view.findViewById(R.id.cp_send);
  }

  @NonNull
  public static ComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.ai_complaint, parent, false);
    if (attachToParent) parent.addView(view);
    return new ComplaintBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
