package app.edit;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.nornezo.lorvetix.activity.pdf.edit.EditSignsActivity;

import java.util.Locale;

import dependencies.Dependency;
import providers.InstanceProvider;
import app.util.text.StringDecoder;

public final class SignsPageChangeListener implements OnPageChangeListener, InstanceProvider {
    public final Object target;

    public SignsPageChangeListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onPageChanged(int i, int i2) {
        ((EditSignsActivity) this.target).binding.pageIndicator.setVisibility(0);
        ((EditSignsActivity) this.target).binding.pageIndicator.setText(String.format(Locale.ENGLISH, StringDecoder.xorDecode(new byte[]{}, new byte[]{}), Integer.valueOf(i + 1), Integer.valueOf(i2)));
    }

    @Override
    public Object get() {
        Object value = ((InstanceProvider) this.target).get();
        if (value != null) {
            return (Dependency) value;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
