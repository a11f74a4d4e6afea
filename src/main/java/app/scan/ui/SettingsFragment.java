/*
 * Builds the settings screen. onCreateView resolves every item view into a SettingsBinding and
 * registers with EventBus, and onViewCreated attaches click handlers and fills in the stored page
 * size, font, language and scan names. The value from r1_2.a().b() decides which listeners and
 * icon the lock item gets, both at setup and after a lock screen returns. onActivityResult
 * refreshes the affected item when another screen finishes, and onDestroy unregisters from
 * EventBus. setupSwitches, showScanNames, setLanguageText, onResume and onActivityResult read
 * binding, so they rely on onCreateView having run first.
 */
package app.scan.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.allen.library.BaseTextView;
import com.allen.library.SuperTextView;
import com.google.android.gms.measurement.internal.r1_2;
import com.nornezo.lorvetix.R;
import com.nornezo.lorvetix.activity.CropLanguageCallback;
import com.nornezo.lorvetix.activity.ShareActionCallback;
import com.nornezo.lorvetix.layer.data.KV;
import com.nornezo.lorvetix.lock.PatternLockActivity;
import com.nornezo.lorvetix.lock.PinLockActivity;
import com.nornezo.lib.util.MiscUtil;

import databinding.SettingsBinding;
import app.ads.ActionHandler;
import app.font.FontEntry;
import app.ui.FontManager;
import com.nornezo.lorvetix.activity.ActivityActionHandler;
import com.nornezo.lorvetix.activity.MultiCallbackAdapter;
import com.nornezo.lorvetix.layer.data.core.PageSize;
import com.nornezo.lorvetix.layer.data.core.ScanService;
import app.home.LocaleManager;
import app.pay.PayActionEvent;
import app.util.text.StringDecoder;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SettingsFragment extends Fragment {
   /**
    * Set only in onCreateView once every item view is found; null before that.
    */
   public SettingsBinding binding;

   /**
    * Starts the lock screen that matches the value, PIN for 2 and pattern for 1, each with request
    * code 105. Each intent carries an integer 2 and an empty string extra, and for any other value
    * nothing is started. The 105 result is handled in onActivityResult.
    */
   public static void launchLock(SettingsFragment fragment) {
      // Lock types: 0 none, 1 pattern, 2 PIN
      int type = r1_2.a().b();
      if (type == 2) {
         Intent intent = new Intent(fragment.getActivity(), PinLockActivity.class);
         intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
         intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
         fragment.startActivityForResult(intent, 105);
      } else if (type == 1) {
         Intent intent = new Intent(fragment.getActivity(), PatternLockActivity.class);
         intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 2);
         intent.putExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), "");
         fragment.startActivityForResult(intent, 105);
      }

   }

   /**
    * Shows the saved language's name in the device's default locale, so a saved code "fr" shows
    * "French" on an English device; a null or empty saved value falls back to string fs.
    */
   public final void setLanguageText() {
      String lang = LocaleManager.getSavedLanguage();
      if (!TextUtils.isEmpty(lang)) {
         Locale locale = new Locale(lang);
         this.binding.languageItem.r(locale.getDisplayLanguage());
      } else {
         this.binding.languageItem.r(this.getString(R.string.fs));
      }
   }

   /**
    * Tints the lock switch and then configures the lock item for the current value of
    * r1_2.a().b(). It may be called repeatedly, and each call replaces t1 with a fresh listener
    * for that value.
    */
   public final void setupSwitches() {
      SuperTextView lockItem = this.binding.lockItem;
      SwitchCompat switchButton = lockItem.getSwitch();
      int checkedColor = this.getResources().getColor(R.color.dm);
      int uncheckedColor = -921103;
      Drawable drawable = switchButton.getThumbDrawable();
      // The checked state comes first and the empty state set last, because a ColorStateList
      // returns the color of the first matching entry; if reversed, the empty set would match
      // every state.
      ColorStateList stateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{checkedColor, uncheckedColor});
      DrawableCompat.setTintList(drawable, stateList);
      Drawable track = switchButton.getTrackDrawable();
      // The track shares the thumb's checked color but has its own unchecked value.
      ColorStateList colorStateList_track = new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{this.getResources().getColor(R.color.dm), 1294937903});
      DrawableCompat.setTintList(track, colorStateList_track);
      int type = r1_2.a().b();
      SuperTextView lock;
      // Value 0 passes false to t, clears r, passes 0 to q and uses ChoiceDialogListener as t1.
      // Values 1 and 2 pass true and differ in drawable, t1 listener and the listeners handed to s
      // and m. Any other value leaves the item as it was.
      if (type == 0) {
         lock = this.binding.lockItem;
         lock.t(false);
         lock.o();
         lock.n(this.getString(R.string.a0p));
         lock.r("");
         lock.q(0);
         this.binding.lockItem.t1 = new ChoiceDialogListener(this);
      } else {
         if (type == 1) {
            lock = this.binding.lockItem;
            lock.t(true);
            lock.o();
            lock.n(this.getString(R.string.a0t));
            lock.q(R.drawable.mt);
            this.binding.lockItem.t1 = new BatchCheckChangeListener(this);
            this.binding.lockItem.s(new PatternLockClickListener(this));
            this.binding.lockItem.m(new EmptyToggleListener());
         } else if (type == 2) {
            lock = this.binding.lockItem;
            lock.t(true);
            lock.o();
            lock.n(this.getString(R.string.a0t));
            lock.q(R.drawable.n4);
            this.binding.lockItem.t1 = new SelectionCheckListener(this);
            this.binding.lockItem.s(new PinLockClickListener(this));
            this.binding.lockItem.m(new EmptyCheckListener());
         }

      }
   }

   public final void showScanNames() {
      // Joins ScanService's names with one separator string into a single line for the scan names
      // item.
      String text = TextUtils.join(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), ScanService.getInstance().getNames());
      this.binding.scanNamesItem.r(text);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      try {
         // On every result, whatever the request code, t receives whether the value is non-zero,
         // before the switch runs.
         SuperTextView lockItem = this.binding.lockItem;
         lockItem.t(r1_2.a().b() != 0);
         switch (requestCode) {
            // Requests 101 to 104 share one branch, and only RESULT_OK (-1) re-runs setupSwitches.
            case 101:
            case 102:
            case 103:
            case 104:
               if (resultCode != -1) {
                  break;
               }

               this.setupSwitches();
               break;

            // 105 is the code launchLock uses; on RESULT_OK, r1_2.a().f() is called first and the
            // lock item is rebuilt after it.
            case 105:
               if (resultCode != -1) {
                  break;
               }

               r1_2.a().f();
               this.setupSwitches();
               break;

            case 4444:
               if (resultCode != -1) {
                  break;
               }

               // The returned string list replaces ScanService's names before the item is redrawn;
               // a null data Intent makes this throw, and the catch below only prints it.
               ScanService.getInstance().setNames(data.getStringArrayListExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
               this.showScanNames();
               break;

            case 5555:
               if (resultCode == -1) {
                  ScanService.getInstance().setPageName(data.getStringExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
               }
               // Unlike the other cases, the page size item is refreshed even when the result is
               // not OK, showing whatever ScanService now holds.
               PageSize pageSize = ScanService.getInstance().getPageSize();
               this.binding.pageSizeItem.n(pageSize.toDisplayString());
               this.binding.pageSizeItem.r(pageSize.name);
               break;

            case 6666:
               if (resultCode == -1) {
                  // The choice is saved first and then looked up again, so the item shows the
                  // stored entry's name, or an empty string when no entry matches.
                  FontManager.setSelectedFont(data.getStringExtra(StringDecoder.xorDecode(new byte[]{}, new byte[]{})));
                  FontEntry font = FontManager.findSelectedEntry();
                  String fontName = font != null ? font.name : null;
                  this.binding.fontItem.r(fontName != null ? fontName : "");
               }
         }
      } catch (Throwable throwable) {
         // Any exception from these cases is printed and dropped, so one failing case leaves the
         // screen as it was.
         throwable.printStackTrace();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToRoot false; the root is later cast to ScrollView for the binding.
      View view = inflater.inflate(R.layout.f2, container, false);
      // The id of the view being looked up is kept so a missing one can be named in the error.
      int id = R.id.ac9;
      SuperTextView feedbackItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.ac9);
      if (feedbackItem != null) {
         id = R.id.ac_;
         SuperTextView languageItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.ac_);
         if (languageItem != null) {
            id = R.id.acc;
            SuperTextView privacyItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acc);
            if (privacyItem != null) {
               id = R.id.acd;
               SuperTextView cameraItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acd);
               if (cameraItem != null) {
                  id = R.id.acf;
                  SuperTextView clearButton = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acf);
                  if (clearButton != null) {
                     id = R.id.acg;
                     SuperTextView lockItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acg);
                     if (lockItem != null) {
                        id = R.id.acm;
                        SuperTextView pageSizeItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acm);
                        if (pageSizeItem != null) {
                           id = R.id.acn;
                           SuperTextView promoItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acn);
                           if (promoItem != null) {
                              id = R.id.acp;
                              SuperTextView scanNamesItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acp);
                              if (scanNamesItem != null) {
                                 id = R.id.acr;
                                 SuperTextView fontItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acr);
                                 if (fontItem != null) {
                                    id = R.id.acs;
                                    SuperTextView shareItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acs);
                                    if (shareItem != null) {
                                       id = R.id.act;
                                       SuperTextView aboutItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.act);
                                       if (aboutItem != null) {
                                          id = R.id.acw;
                                          SuperTextView wifiItem = (SuperTextView) ViewBindings.findChildViewById(view, R.id.acw);
                                          if (wifiItem != null) {
                                             id = R.id.anq;
                                             View divider = ViewBindings.findChildViewById(view, R.id.anq);
                                             if (divider != null) {
                                                // Reached only when all fourteen lookups returned a
                                                // view.
                                                this.binding = new SettingsBinding((ScrollView) view, feedbackItem, languageItem, privacyItem,
                                                      cameraItem, clearButton, lockItem, pageSizeItem, promoItem, scanNamesItem,
                                                      fontItem, shareItem, aboutItem, wifiItem, divider);
                                                // Registration is skipped when already registered,
                                                // since EventBus throws if the same subscriber
                                                // registers twice, as can happen when the view is
                                                // created again before onDestroy.
                                                if (!EventBus.getDefault().isRegistered(this)) {
                                                   EventBus.getDefault().register(this);
                                                }

                                                return this.binding.root;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null, with id still set to that view; a missing lock
      // item, for example, produces a message naming R.id.acg.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.xorDecode(new byte[]{}, new byte[]{}).concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Unregistering here pairs with the guarded register in onCreateView, which may run more
      // than once over the fragment's life.
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public void onPayAction(PayActionEvent event) {
      throw null;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Logs a show event each time the screen resumes.
      MiscUtil.logShowEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
      // The stored flag defaults to false when absent. True clears the camera item's center text,
      // and false sets it to a string from StringDecoder. The center text view may be null, so
      // both branches check it.
      if (KV.getBoolean(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), false)) {
         BaseTextView centerView = this.binding.cameraItem.c;
         if (centerView != null) {
            centerView.setCenterTextString("");
         }
      } else {
         String text = StringDecoder.xorDecode(new byte[]{}, new byte[]{});
         BaseTextView centerView = this.binding.cameraItem.c;
         if (centerView != null) {
            centerView.setCenterTextString(text);
         }
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Runs after onCreateView, so binding is already set and the switches and names can be
      // filled.
      this.setupSwitches();
      this.showScanNames();
      // Each item gets its own handler built around this fragment and attached through p.
      this.binding.scanNamesItem.p(new ActivityActionHandler(this));
      this.binding.pageSizeItem.p(new PdfPageSizeClickListener(this));
      this.binding.aboutItem.p(new androidx.media3.common.r0_2(this));
      this.binding.fontItem.p(new MultiCallbackAdapter(this));
      this.binding.privacyItem.p(new ActionHandler(this));
      this.binding.promoItem.p(new AdsClickListener(this));
      this.binding.shareItem.p(new ShareActionCallback(this));
      this.binding.feedbackItem.p(new androidx.media3.extractor.flac.a_2(this));
      this.binding.wifiItem.p(new WifiTransferItemListener(this));
      this.binding.languageItem.p(new CropLanguageCallback(this));
      // Shows the current page size the same way case 5555 does after returning from the page size
      // screen.
      PageSize pageSize = ScanService.getInstance().getPageSize();
      this.binding.pageSizeItem.n(pageSize.toDisplayString());
      this.binding.pageSizeItem.r(pageSize.name);
      FontEntry font = FontManager.findSelectedEntry();
      String fontName = font != null ? font.name : null;
      this.binding.fontItem.r(fontName != null ? fontName : "");
      this.setLanguageText();
      // The camera item takes both a p handler and a t1 listener.
      this.binding.cameraItem.p(new CloudEntryListener(this));
      this.binding.cameraItem.t1 = new CameraToggleListener(this);
      // A stored timestamp defaults to 0 when none was ever saved.
      long firstAccess = KV.getLong(StringDecoder.xorDecode(new byte[]{}, new byte[]{}), 0L);
      long now = System.currentTimeMillis();
      // Shows the promo item only when a timestamp exists and at least 43,200,000 ms, twelve
      // hours, have passed. Stored 13 hours ago gives 46,800,000 and shows it, stored 1 hour ago
      // gives 3,600,000 and hides it, and 0 always hides it.
      if (firstAccess != 0L && now - firstAccess >= 43200000L) {
         this.binding.promoItem.setVisibility(View.VISIBLE);
      } else {
         this.binding.promoItem.setVisibility(View.GONE);
      }

      // The clear button uses a plain view click listener instead of p like the other items.
      this.binding.clearButton.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.c_2(this, 3));
   }
}
