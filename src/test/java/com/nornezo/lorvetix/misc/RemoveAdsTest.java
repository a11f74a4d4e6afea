package com.nornezo.lorvetix.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.nornezo.lorvetix.R;

import app.pay.PayActionEvent;
import app.scan.ui.AdsClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    private final List<PayActionEvent> paid = new ArrayList<>();

    @Subscribe
    public void onPay(PayActionEvent event) {
        paid.add(event);
    }

    @After
    public void tearDown() {
        BillingClient.purchases.clear();
        EventBus.getDefault().unregister(this);
    }

    private void clickRemoveAds() {
        EventBus.getDefault().register(this);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment settings = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(settings, "settings").commitNow();
        new AdsClickListener(settings).a();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoreAnswersUnpaid() {
        clickRemoveAds();
        assertTrue(paid.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.billing_unpaid), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aPurchaseIsPosted() {
        BillingClient.purchases.add(new Purchase(""));
        clickRemoveAds();
        assertEquals(1, paid.size());
    }
}
