/*
 * Opens AiTranslatorActivity from the tools fragment when the attached view is clicked; the
 * clicked view is ignored.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import com.nornezo.lorvetix.ai.ui.AiTranslatorActivity;

public final class AiTranslatorClickListener implements View.OnClickListener {
   public final ToolsFragment fragment;

   public AiTranslatorClickListener(ToolsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      ToolsFragment fragment = this.fragment;
      // The explicit intent is built from the fragment's host activity, so the click only works
      // while the fragment is attached.
      Intent intent = new Intent(fragment.getActivity(), AiTranslatorActivity.class);
      fragment.startActivity(intent);
   }
}
