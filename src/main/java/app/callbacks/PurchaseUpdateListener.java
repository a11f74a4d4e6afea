/*
 * Implements the billing library's PurchasesUpdatedListener; onPurchasesUpdated receives the
 * result and the purchase list and returns without acting on either.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    }
}
