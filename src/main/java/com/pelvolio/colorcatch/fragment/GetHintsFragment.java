/*
 * Lets the player get more hints in three ways: watching a rewarded ad, buying one of five
 * consumable hint packs, or subscribing through a bottom sheet. On creation, initHints sets up the
 * views, registers the rewarded-ad callback and fills pack prices from the billing helper's SKU
 * list. onRewardEarned records a reward in purchaseCompleted, and the ad's close callback turns
 * that flag into hintsPerPack extra hints in the HINT preference, then registers itself again for
 * the next ad. Purchases and subscriptions are passed to the billing helper by product id; this
 * class does not credit them.
 */
package com.pelvolio.colorcatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.databinding.BottomSheetSubscriptionBinding;
import com.pelvolio.colorcatch.databinding.FragmentGetHintsBinding;

import java.util.List;

import g5.Logger;

import com.google.android.gms.ads.rewarded.RewardItem;

import advertising.AdCallback;
import advertising.AdEvent;

import r4.AlertHelper;

import util.ClickGuard;

public class GetHintsFragment extends BaseFragment {

    private FragmentGetHintsBinding binding;

    /**
     * Kept so that a second sheet is not opened while one is showing, and so it can be dismissed
     * after cancel or subscribe.
     */
    private BottomSheetDialog subscriptionSheet;

    private AppCompatImageView arrowView;

    private MaterialTextView titleView, hintCountText, labelOne, labelTwo, hintsLabelOne, hintsLabelTwo, hintsLabelThree, price10, price25, price50, price75, price100,
            priceHeader;

    /**
     * purchaseCompleted is set by the reward listener and read by the rewarded-ad close callback,
     * which resets it after crediting.
     */
    private boolean purchaseCompleted = false, isRtl = false;

    /**
     * Hints granted per rewarded ad, taken from configuration and at least 1.
     */
    private int hintsPerPack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_hints, container, false);
        View root = binding.getRoot();

        binding.setHandler(this);

        initHints();

        return root;
    }

    public void onBackClick(View v) {

        if (ClickGuard.isBlocked()) {
            return;
        }

        ((MainActivity) requireActivity()).onBackPressed();

    }

    /**
     * Shows the loaded rewarded ad only when online; onRewardEarned runs if the reward is granted,
     * and crediting happens later in the close callback registered by showRewardedAd.
     */
    public void onWatchAdClick(View v) {

        if (ClickGuard.isBlocked()) {
            return;
        }

        feedback.playClick();

        if (network.isConnected()) {
            if (ads.getRewarded() != null) {
                ads.getRewarded().show(requireActivity(), this::onRewardEarned);
            } else {
                showToast(getString(R.string.error_loading_advertise));
            }
        } else {
            showToast(getString(R.string.error_no_internet_connection));
        }

    }

    public void onSubscriptionClick(View v) {

        if (ClickGuard.isBlocked()) {
            return;
        }

        feedback.playClick();

        if (network.isConnected()) {
            showSubscriptionSheet();
        } else {
            showToast(getString(R.string.error_no_internet_connection));
        }


    }

    /**
     * Each pack button passes its product id; purchaseProduct does the click-guard and network
     * checks.
     */
    public void onBuy10Click(View v) {
        purchaseProduct("com.pelvolio.colorcatch.10hints");
    }

    public void onBuy25Click(View v) {
        purchaseProduct("com.pelvolio.colorcatch.25hints");
    }

    public void onBuy50Click(View v) {
        purchaseProduct("com.pelvolio.colorcatch.50hints");
    }

    public void onBuy75Click(View v) {
        purchaseProduct("com.pelvolio.colorcatch.75hints");
    }

    public void onBuy100Click(View v) {
        purchaseProduct("com.pelvolio.colorcatch.100hints");
    }

    /**
     * Private, and reached through the method references set on the sheet's buttons.
     */
    private void onCancelClick(View v) {
        feedback.playClick();
        dismissSubscriptionSheet();
    }

    private void onSubscribeClick(View v) {
        feedback.playClick();
        // The sheet is dismissed before the network check, so it closes even when no purchase is
        // started.
        dismissSubscriptionSheet();
        if (network.isConnected()) {
            billing.purchase(requireActivity(), "com.pelvolio.colorcatch.unlimitedhints.monthlysubscription", "SUBSCRIPTION");
        } else {
            showToast(getString(R.string.error_no_internet_connection));
        }
    }

    /**
     * The SKU list is read before the network check. Being offline or having an empty list shows a
     * message and leaves the price labels as they are.
     */
    public void updatePrices() {

        List<SkuDetails> skuDetailsList = billing.getInAppSkus();
        if (!network.isConnected()) {
            showToast(getString(R.string.error_no_internet_connection));
            return;
        }

        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            showToast(getString(R.string.error_in_app_load_fail));
            return;
        }

        // Each known product id writes its localized price to its label, and other ids are
        // ignored.
        for (int i = 0, size = skuDetailsList.size(); i < size; i++) {
            String sku = skuDetailsList.get(i).getSku();
            switch (sku) {
                case "com.pelvolio.colorcatch.10hints": {
                    price10.setText(skuDetailsList.get(i).getPrice());
                    break;
                }
                case "com.pelvolio.colorcatch.25hints": {
                    price25.setText(skuDetailsList.get(i).getPrice());
                    break;
                }
                case "com.pelvolio.colorcatch.50hints": {
                    price50.setText(skuDetailsList.get(i).getPrice());
                    break;
                }
                case "com.pelvolio.colorcatch.75hints": {
                    price75.setText(skuDetailsList.get(i).getPrice());
                    break;
                }
                case "com.pelvolio.colorcatch.100hints": {
                    price100.setText(skuDetailsList.get(i).getPrice());
                    break;
                }
            }
        }

    }

    private void purchaseProduct(String productID) {

        if (ClickGuard.isBlocked()) {
            return;
        }

        feedback.playClick();

        if (network.isConnected()) {
            // "CONSUMABLE" tells the billing helper which purchase type to start.
            billing.purchase(requireActivity(), productID, "CONSUMABLE");
        } else {
            showToast(getString(R.string.error_no_internet_connection));
        }

    }

    /**
     * Only the first subscription SKU is used for currency and price.
     */
    private void showSubscriptionSheet() {

        List<SkuDetails> skuDetailsList = billing.getSubscriptionSkus();
        if (!network.isConnected()) {
            showToast(getString(R.string.error_no_internet_connection));
            return;
        }

        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            Logger.info("InApp: Subscription: getSubscriptionSkuDetailsList null or empty");
            showToast(getString(R.string.error_in_app_load_fail));
            return;
        }

        SkuDetails skuDetails = skuDetailsList.get(0);
        if (skuDetails == null) {
            Logger.info("InApp: Subscription: skuDetails Null");
            showToast(getString(R.string.error_in_app_load_fail));
            return;
        }

        // Inflated without a parent because it becomes the dialog's content view.
        BottomSheetSubscriptionBinding bottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(requireActivity()), R.layout.bottom_sheet_subscription,
                null, false);
        TextView titleView = bottomSheetBinding.titleView;
        TextView descriptionView = bottomSheetBinding.descriptionView;
        TextView chargesView = bottomSheetBinding.chargesView;
        Button cancelButton = bottomSheetBinding.cancelButton;
        Button subscribeButton = bottomSheetBinding.subscribeButton;

        titleView.setSelected(true);
        descriptionView.setSelected(true);
        cancelButton.setSelected(true);
        subscribeButton.setSelected(true);

        String currency = skuDetails.getPriceCurrencyCode();
        String price = skuDetails.getPrice();

        // The string resource is formatted with the currency code and the price, in that order.
        chargesView.setText(getString(R.string.subscription_charges, currency, price));

        cancelButton.setOnClickListener(this::onCancelClick);
        subscribeButton.setOnClickListener(this::onSubscribeClick);

        // A new sheet is created only when none is showing; otherwise the freshly inflated view is
        // dropped.
        if (subscriptionSheet == null || !subscriptionSheet.isShowing()) {
            subscriptionSheet = new BottomSheetDialog(requireActivity());
            subscriptionSheet.setContentView(bottomSheetBinding.getRoot());
            subscriptionSheet.show();
        }

    }

    public void dismissSubscriptionSheet() {
        if (subscriptionSheet != null && subscriptionSheet.isShowing()) {
            subscriptionSheet.dismiss();
        }
    }

    private void initHints() {

        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        bindViews();

        applyLayoutDirection();

        selectLabels();

        hintsPerPack = ((MainActivity) requireActivity()).getCommonConfiguration().getHintsPerPack();
        if (hintsPerPack <= 0) {
            hintsPerPack = 1;
        }
        // The label is formatted with the pack size, for example 1 when configuration gives zero.
        hintCountText.setText(getString(R.string.hint_1, hintsPerPack));

        requestRewardAd();

        updatePrices();

    }

    private void bindViews() {
        arrowView = binding.arrowView;
        titleView = binding.titleView;
        hintCountText = binding.hintCountText;
        labelOne = binding.labelOne;
        labelTwo = binding.labelTwo;
        hintsLabelOne = binding.hintsLabelOne;
        hintsLabelTwo = binding.hintsLabelTwo;
        hintsLabelThree = binding.hintsLabelThree;
        price10 = binding.price10;
        price25 = binding.price25;
        price50 = binding.price50;
        price75 = binding.price75;
        price100 = binding.price100;
        priceHeader = binding.priceHeader;
    }

    private void requestRewardAd() {
        showRewardedAd();
    }

    /**
     * The amount in rewardItem is not used; the credited amount comes from hintsPerPack.
     */
    private void onRewardEarned(RewardItem rewardItem) {
        purchaseCompleted = true;
    }

    private void showRewardedAd() {

        ads.showRewarded(new AdCallback() {

            @Override
            public void onShown(AdEvent event) {
            }

            @Override
            public void onClosed() {
                // The callback is cleared before the check, and calling showRewardedAd at the end
                // registers a fresh one for the next ad.
                ads.clearRewardedCallback(null);
                if (purchaseCompleted) {
                    purchaseCompleted = false;
                    // With 4 stored hints and hintsPerPack 3, HINT becomes 7 and the dialog
                    // reports 3.
                    int totalHints = prefs.getInt("HINT");
                    totalHints += hintsPerPack;
                    prefs.putInt("HINT", totalHints);

                    AlertHelper.show(requireActivity(),
                            false,
                            "",
                            getString(R.string.message_hint_added, hintsPerPack),
                            View.VISIBLE,
                            getString(R.string.action_ok),
                            View.GONE,
                            "",
                            new AlertHelper.Callback() {

                                @Override
                                public void onPositive() {
                                    feedback.playClick();
                                }

                            });
                }
                showRewardedAd();
            }

            @Override
            public void onFailed() {
                // On failure the callback is cleared and not registered again.
                ads.clearRewardedCallback(null);
            }

        });

    }

    private void selectLabels() {
        titleView.setSelected(true);
        hintCountText.setSelected(true);
        labelOne.setSelected(true);
        labelTwo.setSelected(true);
        hintsLabelOne.setSelected(true);
        hintsLabelTwo.setSelected(true);
        hintsLabelThree.setSelected(true);
        priceHeader.setSelected(true);
    }

    private void applyLayoutDirection() {
        if (isRtl) {
            // The 180° rotation plus scaleY −1 mirrors the arrow left to right for RTL.
            arrowView.setRotation(180);
            arrowView.setScaleY(-1f);
        } else {
            arrowView.setRotation(0);
            arrowView.setScaleY(1f);
        }
    }

}
