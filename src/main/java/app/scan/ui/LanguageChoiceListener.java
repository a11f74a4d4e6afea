/*
 * List-dialog callback in SettingsFragment that applies the chosen app language. Index 0 is a
 * default entry that is not in the locales list, so every other index maps to the entry one place
 * earlier in that list. After either branch, the fragment's language text is refreshed and the
 * dialog is closed.
 */
package app.scan.ui;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.LocaleManager;
import com.nornezo.lib.util.DialogUtils;
import com.soltanor.superad.SuperAd;

import java.util.List;
import java.util.Locale;

public final class LanguageChoiceListener implements DialogUtils.ListCallback {

    public final List locales;
    public final SettingsFragment host;

    public LanguageChoiceListener(SettingsFragment host, List locales) {
        this.locales = locales;
        this.host = host;
    }

    @Override
    public final void onItemSelected(MaterialDialog dialog, int which) {
        SuperAd.resetTimers();
        String tag;
        // For the default entry, the saved language is cleared and an empty locale list is
        // applied, which makes AppCompat follow the system locales again.
        if (which == 0) {
            LocaleManager.saveLanguage("");
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        } else {
            // Example: which 3 reads locales.get(2); the list must hold String tags, or the cast
            // fails.
            tag = (String) locales.get(which - 1);
            // The whole tag is passed to the Locale constructor as its language.
            Locale locale = new Locale(tag);
            LocaleManager.applyLocale(locale);
        }
        host.setLanguageText();
        dialog.dismiss();
    }
}
