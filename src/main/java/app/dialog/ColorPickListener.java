/*
 * Stores the color value chosen in a ColorAdapter in the OptionsDialog's mode field, where
 * CreatePdfConfirmListener later reads it as the PDF color.
 */
package app.dialog;

import adapter.ColorAdapter;

public final class ColorPickListener implements ColorAdapter.ColorSelectListener {
   public final OptionsDialog state;

   public ColorPickListener(OptionsDialog optionsDialog) {
      this.state = optionsDialog;
   }

   @Override // adapter.ColorAdapter.ColorSelectListener
   public final void onColorSelected(int i) {
      this.state.mode = i;
   }
}
