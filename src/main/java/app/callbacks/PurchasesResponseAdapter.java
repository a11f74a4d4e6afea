/*
 * Implements the billing library's PurchasesResponseListener and keeps a Function1 given at
 * construction. onQueryPurchasesResponse receives a BillingResult and a purchase list and returns
 * without reading them or calling the stored callback.
 */
package app.callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesResponseAdapter implements PurchasesResponseListener {
    public final Function1 callback;

    public PurchasesResponseAdapter(Function1 callback) {
        this.callback = callback;
    }

    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
    }
}
