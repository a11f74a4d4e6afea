package app.scan.ui;

import androidx.fragment.app.Fragment;

import com.allen.library.SuperTextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.nornezo.lib.util.MiscUtil;
import com.nornezo.lorvetix.R;

import app.callbacks.PurchaseUpdateListener;
import app.pay.PayActionEvent;
import app.util.text.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtil;

/** The settings' remove-ads row: asks the store what was bought; a purchase is posted as a PayActionEvent. */
public final class AdsClickListener implements SuperTextView.e_2 {
    public final Fragment fragment;

    public AdsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        MiscUtil.logClickEvent(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
        BillingClient client = BillingClient.newBuilder(fragment.requireContext())
                .setListener(new PurchaseUpdateListener()).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showUnpaid();
                    return;
                }
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build();
                client.queryPurchasesAsync(params, (queried, purchases) -> {
                    client.endConnection();
                    if (queried.getResponseCode() == BillingClient.BillingResponseCode.OK && !purchases.isEmpty()) {
                        EventBus.getDefault().post(new PayActionEvent());
                    } else {
                        showUnpaid();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void showUnpaid() {
        if (fragment.getContext() != null) {
            ToastUtil.makeText(fragment.getContext(), 0, fragment.getString(R.string.billing_unpaid)).show();
        }
    }
}
