/*
 * Handles a pick in the language list dialog. It resets ad timers, applies the chosen locale,
 * tells the settings screen the language changed and closes the dialog.
 */
package com.nornezo.lorvetix.activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.nornezo.lib.util.DialogUtils;
import com.soltanor.superad.SuperAd;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.LocaleManager;

import java.util.List;
import java.util.Locale;

public final class LanguageSelectListener implements DialogUtils.ListCallback {

    public final SettingActivity activity;
    public final List languages;

    public LanguageSelectListener(SettingActivity activity, List languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public final void onItemSelected(MaterialDialog dialog, int which) {
        SuperAd.resetTimers();
        // Item 0 means follow the system: a blank saved language and an empty application locale
        // list. Item n maps to languages.get(n - 1), so item 2 applies the second code.
        if (which == 0) {
            LocaleManager.saveLanguage("");
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        } else {
            String language = (String) languages.get(which - 1);
            LocaleManager.applyLocale(new Locale(language));
        }
        activity.onLanguageChanged();
        dialog.dismiss();
    }
}
