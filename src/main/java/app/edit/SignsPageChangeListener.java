/*
 * Shows the page indicator on each page change and writes the current position into it, using the
 * English locale.
 */
package app.edit;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import java.util.Locale;

import app.util.text.StringDecoder;

// The InstanceProvider face (providers.InstanceProvider, dependencies.Dependency) dropped: not in the tree.
public final class SignsPageChangeListener implements OnPageChangeListener {
    /**
     * Typed as Object and cast to EditSignsActivity on each callback; any other type throws
     * ClassCastException there.
     */
    public final Object target;

    public SignsPageChangeListener(Object obj) {
        this.target = obj;
    }

    /**
     * The page index arrives 0-based and is shown 1-based next to the total. For example, i=0 and
     * i2=12 pass 1 and 12 to the format.
     */
    @Override
    public void onPageChanged(int i, int i2) {
        ((EditSignsActivity) this.target).binding.pageIndicator.setVisibility(0);
        ((EditSignsActivity) this.target).binding.pageIndicator.setText(String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(i + 1), Integer.valueOf(i2)));
    }

}
