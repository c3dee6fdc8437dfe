/*
 * Drives Play billing through one lazily built BillingClient. queryProducts stores the listener,
 * connects if needed and then runs query, which fires four independent asynchronous requests:
 * in-app and subscription details, and in-app and subscription purchases owned. The loaded details
 * are cached in two lists that purchase searches by product id, so a purchase only starts once the
 * matching details response has arrived. Flow results return through onPurchasesUpdated. consume
 * and acknowledge use the client that queryProducts built, and the four query answers arrive in no
 * set order.
 */
package y4;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

import g5.Logger;

/**
 * Google Play billing for the app: connects, loads the products' details and the purchases owned,
 * starts purchases ("CONSUMABLE" and other in-app types, or "SUBSCRIPTION"), and consumes or
 * acknowledges them. Every answer goes to the BillingListener of the last queryProducts call.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final Context context;
    private final List<SkuDetails> inAppSkus = new ArrayList<>();
    private final List<SkuDetails> subscriptionSkus = new ArrayList<>();
    private BillingClient billingClient;
    private BillingListener listener;

    public BillingManager(Context context) {
        this.context = context;
    }

    public void queryProducts(List<String> inAppProductIds, List<String> subscriptionProductIds, BillingListener billingListener) {
        // The listener is replaced on every call, so answers still pending from an earlier call go
        // to the newest listener.
        listener = billingListener;
        // The id lists are copied so that changes the caller makes while the connection is pending
        // cannot alter what gets queried.
        List<String> inAppIds = new ArrayList<>(inAppProductIds);
        List<String> subscriptionIds = new ArrayList<>(subscriptionProductIds);
        // The client is built once and reused until end() nulls it; this object receives its
        // purchase updates.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }
        // An already connected client queries at once; otherwise the query waits for setup to
        // finish.
        if (billingClient.isReady()) {
            query(inAppIds, subscriptionIds);
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup result is reported whatever its code, but products are queried only on
                // OK, so a failed setup leaves both caches as they were.
                listener.onBillingSetupFinished(billingResult);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    query(inAppIds, subscriptionIds);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A disconnect is only logged; this listener does not reconnect.
                Logger.info("Billing service disconnected");
            }
        });
    }

    private void query(List<String> inAppIds, List<String> subscriptionIds) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(inAppIds)
                .setType(BillingClient.SkuType.INAPP).build(), (billingResult, skuDetailsList) -> {
            // Each details response replaces the whole cache, so an id no longer queried also
            // disappears from purchase's search.
            replace(inAppSkus, skuDetailsList);
            listener.onInAppSkuDetailsResponse(billingResult, skuDetailsList);
        });
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(subscriptionIds)
                .setType(BillingClient.SkuType.SUBS).build(), (billingResult, skuDetailsList) -> {
            replace(subscriptionSkus, skuDetailsList);
            listener.onSubscriptionSkuDetailsResponse(billingResult, skuDetailsList);
        });
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
            // Owned purchases are forwarded only on OK; other results do not reach the listener.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onPurchasesUpdated(billingResult, purchases);
            }
        });
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onSubscriptionPurchasesUpdated(billingResult, purchases);
            }
        });
    }

    /**
     * A null list from the library empties the cache instead of failing.
     */
    private static void replace(List<SkuDetails> skus, List<SkuDetails> loaded) {
        skus.clear();
        if (loaded != null) skus.addAll(loaded);
    }

    /**
     * Returns the live cached list, not a copy, so its contents change whenever a details response
     * arrives.
     */
    public List<SkuDetails> getInAppSkus() {
        return inAppSkus;
    }

    public List<SkuDetails> getSubscriptionSkus() {
        return subscriptionSkus;
    }

    public void purchase(Activity activity, String productId, String type) {
        // Any type other than exactly "SUBSCRIPTION", null included, is searched among the in-app
        // products.
        boolean subscription = "SUBSCRIPTION".equals(type);
        SkuDetails details = null;
        // The loop does not stop at a match, so if an id appeared twice the last entry would be
        // used.
        for (SkuDetails skuDetails : subscription ? subscriptionSkus : inAppSkus) {
            if (skuDetails.getSku().equals(productId)) details = skuDetails;
        }
        int status;
        // The status is chosen in order: a missing or unready client gives SERVICE_DISCONNECTED,
        // an id absent from the cache gives ITEM_UNAVAILABLE, and otherwise it is the code
        // returned by launching the flow.
        if (billingClient == null || !billingClient.isReady()) {
            status = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
        } else if (details == null) {
            status = BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
        } else {
            status = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(details).build()).getResponseCode();
        }
        // Only failures to start are reported here; a flow that launches with OK reports later
        // through onPurchasesUpdated. For example, a subscription id whose details have not loaded
        // yet leads to onSubscriptionPurchaseError(ITEM_UNAVAILABLE).
        if (status != BillingClient.BillingResponseCode.OK && listener != null) {
            if (subscription) {
                listener.onSubscriptionPurchaseError(status);
            } else {
                listener.onPurchaseProductError(status);
            }
        }
    }

    /**
     * Called by the BillingClient when a purchase flow ends, for subscriptions and in-app products
     * alike. OK with a non-null list goes to onInAppPurchasesRestored; every other outcome,
     * including OK with a null list, goes to onPurchaseError.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (listener == null) return;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            listener.onInAppPurchasesRestored(billingResult, purchases);
        } else {
            listener.onPurchaseError(billingResult, purchases);
        }
    }

    public void consume(Purchase purchase) {
        // Consuming lets the same product be bought again; the library hands the token back to the
        // listener along with the result.
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (billingResult, purchaseToken) -> listener.onConsumeResponse(billingResult, purchaseToken));
    }

    public void acknowledge(Purchase purchase) {
        // Purchases already acknowledged are skipped, so the listener hears nothing for them.
        if (purchase.isAcknowledged()) return;
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                billingResult -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    public void end() {
        if (billingClient != null) {
            billingClient.endConnection();
            // Nulling the client makes the next queryProducts build and connect a new one; until
            // then purchase reports SERVICE_DISCONNECTED.
            billingClient = null;
        }
    }
}
