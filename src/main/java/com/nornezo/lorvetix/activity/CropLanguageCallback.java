/*
 * Serves three unrelated callback roles, and the method called decides how source is read. As a
 * Gson ObjectConstructor, source is a Type, and construct builds an empty EnumSet for its element
 * class. As an RxJava Consumer, source is a CropImageLoadTarget, and accept applies crop points.
 * For a(), source is a SettingsFragment, and a language list dialog is opened. Each method casts
 * source to its own type, so calling one that does not match the stored object throws
 * ClassCastException.
 */
package com.nornezo.lorvetix.activity;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.R;
import com.nornezo.lib.util.DialogUtils;

import app.search.NoOpRunnable;
import app.scan.ui.LanguageChoiceListener;
import app.scan.ui.SettingsFragment;
import app.home.LocaleManager;

import android.graphics.Point;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public final class CropLanguageCallback implements SuperTextView.e_2, ObjectConstructor, io.reactivex.rxjava3.functions.Consumer {
    public final Object source;

    public CropLanguageCallback(Object obj) {
        this.source = obj;
    }

   @Override
   public Object construct() {
       Type type = (Type) this.source;
       // Only a parameterized type such as EnumSet<Color> names its element type; a raw EnumSet is
       // rejected.
       if (!(type instanceof ParameterizedType)) {
           throw new JsonIOException("Invalid EnumSet type: " + type.toString());
       }
       Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
       // The first type argument must be a concrete class; a type variable, as in EnumSet<T>, or a
       // wildcard fails here.
       if (!(elementType instanceof Class)) {
           throw new JsonIOException("Invalid EnumSet type: " + type.toString());
       }
       return EnumSet.noneOf((Class) elementType);
   }

   @Override
   public void accept(Object obj) {
       CropImageLoadTarget source = (CropImageLoadTarget) this.source;
       Point[] result = (Point[]) obj;
       StartCropActivity activity = source.activity;
       // The points are applied before onCropPointsSet, so that step runs with the new points
       // already in the view.
       activity.binding.cropLayout.cropView.setCropPoints(result);
       StartCropActivity.onCropPointsSet(activity);
   }

    @Override
    public void a() {
        SettingsFragment source = (SettingsFragment) this.source;
        List languageCodes = (List) LocaleManager.orderedLanguages.getValue();
        ArrayList<String> localeDisplayNames = new ArrayList<>();
        // This extra first entry makes the display list one longer than languageCodes; display
        // entry i + 1 corresponds to code i.
        localeDisplayNames.add(source.getString(R.string.fs));
        for (int i = 0; i < languageCodes.size(); i++) {
            Locale locale = new Locale((String) languageCodes.get(i));
            // Each language is named in its own language, so code "de" shows as "Deutsch".
            localeDisplayNames.add(locale.getDisplayLanguage(locale));
        }
        DialogUtils.showListDialog(source.getActivity(), source.getString(R.string.yz), localeDisplayNames,
                new LanguageChoiceListener(source, languageCodes),
                new NoOpRunnable());
    }
}
