package y4;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Hears the answers of BillingManager. */
public interface BillingListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onInAppSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);

    void onSubscriptionSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);

    /** A purchase flow ended with purchases made. */
    void onInAppPurchasesRestored(BillingResult billingResult, List<Purchase> purchases);

    /** A purchase flow ended without a purchase (cancelled or failed). */
    void onPurchaseError(BillingResult billingResult, List<Purchase> purchases);

    /** The in-app purchases owned, as queried at connection. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    /** The subscriptions owned, as queried at connection. */
    void onSubscriptionPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    void onPurchaseProductError(int status);

    void onSubscriptionPurchaseError(int status);

    void onAcknowledgePurchaseResponse(BillingResult billingResult);

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
