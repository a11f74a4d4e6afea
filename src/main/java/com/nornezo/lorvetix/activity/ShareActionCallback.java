/*
 * Callback used as a SuperTextView listener, as an RxJava consumer, or through d, with a different
 * target type for each. a shares a text from a SettingsFragment through a chooser, accept mails
 * the paths of the given files from a ManageMyFileActivity, and d throws. Both sharing paths reset
 * the SuperAd timers before acting.
 */
package com.nornezo.lorvetix.activity;

import android.content.Intent;

import com.allen.library.SuperTextView;
import com.nornezo.lorvetix.R;
import com.soltanor.superad.SuperAd;

import app.util.text.StringDecoder;
import app.scan.ui.SettingsFragment;
import app.data.entity.MyFile;
import com.nornezo.lib.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback implementing three interfaces; the kind of target it holds depends
 * on the interface it is used through.
 */
public final class ShareActionCallback implements SuperTextView.e_2, io.reactivex.rxjava3.functions.Consumer {

    /**
     * Must be a SettingsFragment for a, a ManageMyFileActivity for accept and a String for d. The
     * wrong type fails at the cast.
     */
    public final Object target;

    public ShareActionCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a() {
        // SettingsFragment: send text with the app's package name through a chooser
        SettingsFragment fragment = (SettingsFragment) this.target;
        SuperAd.resetTimers();
        // Any failure while building or starting the intent, such as getActivity() returning null
        // after the fragment detaches, is caught and only printed.
        try {
            Intent intent = new Intent();
            intent.setAction(StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            intent.putExtra(StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}),
                    String.format(fragment.getString(R.string.z4), fragment.getResources().getString(R.string.bb)));
            intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}),
                    fragment.getString(R.string.z5) +
                            StringDecoder.xorDecode(new byte[]{}, new byte[]{})
                            + fragment.getActivity().getPackageName());
            intent.setType(StringDecoder.xorDecode(new byte[]{},
                    new byte[]{}));
            fragment.getActivity().startActivity(Intent.createChooser(intent, fragment.getString(R.string.dx)));
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

   @Override
   public void accept(Object o) {
       // ManageMyFileActivity: mail the given files
       ManageMyFileActivity activity = (ManageMyFileActivity) this.target;
       List<MyFile> files = (List<MyFile>) o;
       ArrayList<String> paths = new ArrayList<String>();
       // Paths keep the order of the list. An empty list still reaches mailFiles, with no paths.
       for (MyFile f : files) {
           paths.add(f.path);
       }
       SuperAd.resetTimers();
       MiscUtil.mailFiles(activity, "", "", paths);
   }

   /**
    * A target that is not a String fails with ClassCastException before the JsonIOException is
    * thrown. The method never returns normally.
    */
   public Object d() {
       // always throws, with the target string as message
       throw new com.google.gson.JsonIOException((String) this.target);
   }

}
