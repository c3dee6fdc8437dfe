/*
 * Main screen of the game, which hosts every fragment in one container. onCreate applies the saved
 * language, inflates the layout and calls initialize. initialize wires the banner ad, logs the
 * messaging token, starts the remote configuration fetch, initialises sign-in, queries store
 * products, starts the rating helper, seeds the hint count and shows the home screen, with a game
 * screen on top if the launch intent asks for one. Billing callbacks turn purchases into
 * preference flags and hint counts, then refresh whichever fragment is visible. Network events
 * from the event bus repeat the product query and ad update once a connection returns. The
 * preference keys ("HINT", "IS_AD_REMOVED", "IS_UNLIMITED_HINT", the shape flags) are the state
 * these parts share.
 */
package com.pelvolio.colorcatch.activity;

import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.databinding.ActivityMainBinding;
import com.pelvolio.colorcatch.fragment.GameFragment;
import com.pelvolio.colorcatch.fragment.GetHintsFragment;
import com.pelvolio.colorcatch.fragment.HomeFragment;
import com.pelvolio.colorcatch.fragment.SettingFragment;
import com.pelvolio.colorcatch.fragment.ShapeFragment;

import d1.SignInHelper;

import g5.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import r4.AlertHelper;

import u4.CommonConfiguration;

import w4.AppRater;
import w4.NavigationHelper;

import y4.BillingListener;

import z4.SignInManager;

import v4.NetworkEvent;

public class MainActivity extends BaseActivity {

    /**
     * Only set in onCreate; bindAdView reads it, so it must be assigned before initialize runs.
     */
    private ActivityMainBinding binding;

    private AdView adView;
    /**
     * Starts as the built-in defaults from initRemoteConfig and is replaced when a remote fetch
     * parses; read through getCommonConfiguration, which never returns null.
     */
    private CommonConfiguration commonConfiguration;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Both lists are cleared and refilled on every queryProducts call, so repeated queries after
     * network changes never pile up duplicate IDs.
     */
    private final List<String> inAppProductIds = new ArrayList<>();
    private final List<String> subscriptionProductIds = new ArrayList<>();

    /**
     * The hint count is read, increased and written back before consuming, so the pack can be
     * bought again. Example: 12 stored hints plus a 25-hint pack stores 37, then the purchase is
     * consumed.
     */
    private void addHints(int hints, Purchase purchase) {
        showToast(getString(R.string.message_hints_added, hints));
        int currentHints = preferences.getInt("HINT");
        currentHints += hints;
        preferences.putInt("HINT", currentHints);
        billingManager.consume(purchase);
    }

    private void retryRatePrompt() {
        // Called on every resume and whenever the rating screen returns without RESULT_OK.
        appRater.retry(this);
    }

    private void queryProducts() {
        inAppProductIds.clear();
        inAppProductIds.add("com.pelvolio.colorcatch.10hints");
        inAppProductIds.add("com.pelvolio.colorcatch.25hints");
        inAppProductIds.add("com.pelvolio.colorcatch.50hints");
        inAppProductIds.add("com.pelvolio.colorcatch.75hints");
        inAppProductIds.add("com.pelvolio.colorcatch.100hints");
        inAppProductIds.add("com.pelvolio.colorcatch.circleshape");
        inAppProductIds.add("com.pelvolio.colorcatch.hexagonshape");
        inAppProductIds.add("com.pelvolio.colorcatch.removeads");
        subscriptionProductIds.clear();
        subscriptionProductIds.add("com.pelvolio.colorcatch.unlimitedhints.monthlysubscription");
        // The listener's callbacks run on the billing library's schedule. The two purchase-update
        // callbacks post their work through the injected handler, and BaseActivity.onDestroy drops
        // any post still pending.
        billingManager.queryProducts(inAppProductIds, subscriptionProductIds, new BillingListener() {


            @Override
            public void onInAppSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> skuDetailsList) {
                // Errors are only logged and shown; a failed detail query does not stop purchases
                // already held from being processed by the other callbacks.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    FirebaseCrashlytics.getInstance().log("Get InApp SKU Detail Error: " + billingResult.getResponseCode());
                    showToast("Error: onInAppSkuDetailsResponse " + billingResult.getResponseCode());
                }
            }

            @Override
            public void onPurchaseError(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                // A user cancel gets a friendly message; any other code is logged and shown raw.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    showToast(getString(R.string.error_in_app_user_cancel));
                } else {
                    FirebaseCrashlytics.getInstance().log("Purchase Error:" + billingResult.getResponseCode());
                    showToast("Purchase Error:" + billingResult.getResponseCode());
                }
            }

            @Override
            public void onPurchaseProductError(int status) {
                if (status != BillingClient.BillingResponseCode.OK) {
                    FirebaseCrashlytics.getInstance().log("Purchase Product Error: " + status);
                    showToast("Error: purchaseProduct: " + status);
                }
            }

            @Override
            public void onInAppPurchasesRestored(@NonNull BillingResult billingResult,
                                                 @Nullable List<Purchase> purchases) {
                // A null or empty list means nothing to restore.
                if (purchases == null || purchases.isEmpty()) return;

                for (Purchase purchase : purchases) {
                    if (purchase.getSkus().isEmpty()) return;
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Only the first SKU of each purchase is examined. Hint packs are consumed
                        // through addHints so they can be bought again, while the subscription,
                        // shapes and ad removal are acknowledged and kept. Example: a PURCHASED
                        // "…50hints" purchase adds 50 to "HINT" and is consumed.
                        switch (purchase.getSkus().get(0)) {
                            case "com.pelvolio.colorcatch.10hints":
                                addHints(10, purchase);
                                break;
                            case "com.pelvolio.colorcatch.25hints":
                                addHints(25, purchase);
                                break;
                            case "com.pelvolio.colorcatch.50hints":
                                addHints(50, purchase);
                                break;
                            case "com.pelvolio.colorcatch.75hints":
                                addHints(75, purchase);
                                break;
                            case "com.pelvolio.colorcatch.100hints":
                                addHints(100, purchase);
                                break;
                            case "com.pelvolio.colorcatch.unlimitedhints.monthlysubscription":
                                showToast(getString(R.string.message_unlimited_hints_purchase_success));
                                preferences.putBoolean("IS_UNLIMITED_HINT", true);
                                billingManager.acknowledge(purchase);
                                break;
                            case "com.pelvolio.colorcatch.circleshape":
                                showToast(getString(R.string.message_shape_circle_purchase_success));
                                preferences.putBoolean("ID_CIRCLE_SHAPE", true);
                                // The preference flag is set before the refresh so the shape
                                // screen, or the screen opened in its place, sees the unlocked
                                // shape.
                                refreshShapeFragment();
                                billingManager.acknowledge(purchase);
                                break;
                            case "com.pelvolio.colorcatch.hexagonshape":
                                showToast(getString(R.string.message_shape_hexagon_purchase_success));
                                preferences.putBoolean("ID_HEXAGON_SHAPE", true);
                                refreshShapeFragment();
                                billingManager.acknowledge(purchase);
                                break;
                            case "com.pelvolio.colorcatch.removeads":
                                showToast(getString(R.string.message_remove_ads_purchase_success));
                                preferences.putBoolean("IS_AD_REMOVED", true);
                                // The flag is stored first because updateAdVisibility reads it
                                // back from preferences.
                                updateAdVisibility();
                                billingManager.acknowledge(purchase);
                                break;
                            default:
                                // Unknown SKUs are logged and otherwise left unacknowledged.
                                FirebaseCrashlytics.getInstance().log("InApp Purchase onPurchasesUpdated default called: " + purchase.getSkus().get(0));
                                break;
                        }
                    } else {

                        // Purchases not in the PURCHASED state, such as pending ones, are logged
                        // and shown, and grant nothing.
                        FirebaseCrashlytics.getInstance().log("Get Purchased Product Error: " +
                                purchase.getPurchaseState() + " : " + purchase.getSkus().get(0));

                        showToast("Get Purchased Product Error: " +
                                purchase.getPurchaseState() + " : " + purchase.getSkus().get(0));
                    }
                }
            }

            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult,
                                           @NonNull List<Purchase> purchases) {
                // Work is posted through the handler so the fragment and view updates run there
                // rather than directly inside the billing callback.
                handler.post(() -> {
                    int size = purchases.size();

                    for (int i = 0; i < size; i++) {

                        Purchase purchase = purchases.get(i);
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (purchase.getSkus().isEmpty()) continue;
                            // Only shapes and ad removal are matched here; other SKUs fall through
                            // the switch with no effect, and hint credit and the subscription flag
                            // are set in the other callbacks.
                            switch (purchase.getSkus().get(0)) {
                                case "com.pelvolio.colorcatch.circleshape":
                                    preferences.putBoolean("ID_CIRCLE_SHAPE", true);
                                    refreshShapeFragment();
                                    break;
                                case "com.pelvolio.colorcatch.hexagonshape":
                                    preferences.putBoolean("ID_HEXAGON_SHAPE", true);
                                    refreshShapeFragment();
                                    break;
                                case "com.pelvolio.colorcatch.removeads":
                                    preferences.putBoolean("IS_AD_REMOVED", true);
                                    updateAdVisibility();
                                    break;
                            }
                        } else {

                            FirebaseCrashlytics.getInstance().log("Get Purchased Product Error: " +
                                    purchase.getPurchaseState() + " : " + purchase.getSkus().get(0));

                            showToast("Get Purchased Product Error: " +
                                    purchase.getPurchaseState() + " : " + purchase.getSkus().get(0));
                        }
                    }
                });
            }

            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    FirebaseCrashlytics.getInstance().log("Purchase Acknowledge Error: " + billingResult.getResponseCode());
                    showToast("Error: onAcknowledgePurchaseResponse : " + billingResult.getResponseCode());
                }

            }

            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult,
                                          @NonNull String purchaseToken) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showToast("Error: onConsumeResponse: " + billingResult.getResponseCode());
                    FirebaseCrashlytics.getInstance().log("Purchase Consume Error: " + billingResult.getResponseCode());

                }
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed connection is only logged and shown; no retry is started here.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    FirebaseCrashlytics.getInstance().log("Billing Connection Error: " + billingResult.getResponseCode());
                    showToast("Error: startBillingConnection: " + billingResult.getResponseCode());

                }
            }

            @Override
            public void onSubscriptionPurchaseError(int status) {
                if (status != BillingClient.BillingResponseCode.OK) {
                    FirebaseCrashlytics.getInstance().log("Purchase Subscription Error: " + status);
                    showToast("Error: purchaseProduct: " + status);
                }
            }

            @Override
            public void onSubscriptionPurchasesUpdated(@NonNull BillingResult billingResult,
                                                       @NonNull List<Purchase> purchases) {
                handler.post(() -> {
                    int size = purchases.size();

                    // An empty list clears the flag; the expiry toast appears only when the flag
                    // was on before, so users who never subscribed see nothing.
                    if (size == 0) {
                        // No active subscription: unlimited hints are turned off
                        if (preferences.getBoolean("IS_UNLIMITED_HINT")) {
                            showToast(getString(R.string.error_monthly_subscription_expired));
                        }
                        preferences.putBoolean("IS_UNLIMITED_HINT", false);
                    } else {
                        for (int i = 0; i < size; i++) {

                            Purchase purchase = purchases.get(i);
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                if (purchase.getSkus().isEmpty()) return;
                                switch (purchase.getSkus().get(0)) {
                                    case "com.pelvolio.colorcatch.unlimitedhints.monthlysubscription":
                                        // The restored-subscription toast shows only on a
                                        // false-to-true change, so a repeat report of an active
                                        // subscription stays silent.
                                        if (!preferences.getBoolean("IS_UNLIMITED_HINT")) {
                                            showToast(getString(R.string.error_restored_monthly_subscription));
                                        }
                                        preferences.putBoolean("IS_UNLIMITED_HINT", true);
                                        break;
                                }
                            } else {

                                if (purchase.getSkus().isEmpty()) return;
                                FirebaseCrashlytics.getInstance().log("Get Purchased Product Error: " +
                                        purchase.getPurchaseState() + " : " + purchase.getSkus().get(0));


                                showToast("Get Purchased Product Error: " +
                                        purchase.getPurchaseState() + " : " + purchase.getSkus().get(0));
                            }
                        }
                    }


                });
            }

            @Override
            public void onSubscriptionSkuDetailsResponse(@NonNull BillingResult billingResult,
                                                         @Nullable List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    FirebaseCrashlytics.getInstance().log("Get Subscription SKU Detail Error: " + billingResult.getResponseCode());
                    showToast("Error: onSubscriptionSkuDetailsResponse " + billingResult.getResponseCode());
                }
            }
        });
    }

    private void bindAdView() {
        adView = binding.adView;
    }

    /**
     * Being static, this listener holds no reference to the activity while the token request is
     * pending.
     */
    private static void logFcmToken(Task<String> task) {
        if (!task.isSuccessful()) {


            // On failure the task's exception is recorded and logged, and no token is read.
            FirebaseCrashlytics.getInstance().recordException(task.getException());
            Logger.info("Fetching FCM registration token failed %s", task.getException());
            return;
        }
        // Get new FCM registration token
        String token = task.getResult();
        Logger.info("FCM Token: %s", token);
    }

    private void onRemoteConfigFetched(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Logger.debug("Config params updated: %s", updated);
            // Clearing this flag after a successful fetch puts the next initRemoteConfig back on
            // the 12-hour minimum interval.
            preferences.putBoolean("INSTANT_UPDATE_REMOTE_CONFIG", false);
            Logger.info("color_catch_common_configuration: " + remoteConfig.getString("color_catch_common_configuration"));
            try {
                // If parsing throws, the exception is recorded and commonConfiguration keeps its
                // previous value, normally the defaults set in initRemoteConfig; a failed fetch
                // leaves it untouched as well.
                commonConfiguration = gson.fromJson(remoteConfig.getString("color_catch_common_configuration"),
                        CommonConfiguration.class);

            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }

        }
    }

    private void updateAdVisibility() {
        // When ads are removed, the banner is hidden and a visible settings screen is told, so it
        // can update itself without being reopened.
        if (preferences.getBoolean("IS_AD_REMOVED")) {
            adView.setVisibility(View.GONE);

            Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
            if (visibleFragment instanceof SettingFragment) {
                SettingFragment settingFragment = (SettingFragment) visibleFragment;
                settingFragment.onAdsRemoved();
            }
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshShapeFragment() {
        Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        // A visible shape screen is refreshed in place; otherwise the shape screen is opened
        // through NavigationHelper, so a shape purchase always ends on that screen.
        if (visibleFragment instanceof ShapeFragment) {
            ShapeFragment shapeFragment = (ShapeFragment) visibleFragment;
            shapeFragment.refreshShapes();
        } else {
            NavigationHelper.openShapes(this, preferences);
        }
    }

    private void applyLanguage() {
        String currentLanguage = preferences.getString("CURRENT_LANGUAGE");
        // An empty stored language falls back to "en" and is saved, so later launches read it
        // directly.
        if (TextUtils.isEmpty(currentLanguage)) {
            currentLanguage = "en";
            preferences.putString("CURRENT_LANGUAGE", currentLanguage);
        }

        // Both the JVM default locale and the base context's resources are switched; this must
        // happen before setContentView so the layout is inflated with the chosen strings.
        Locale locale = new Locale(currentLanguage);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

    }

    private void loadAd() {
        // The empty AdListener means no ad events are handled here.
        adManager.load(adView, new AdListener() {
        });
    }

    private void initRemoteConfig() {

        // These fallback values are the same as those in getCommonConfiguration, so both paths
        // give one default configuration.
        commonConfiguration = new CommonConfiguration(
                61000,
                3,
                2,
                10,
                3,
                100,
                1,
                3,
                5,
                "developer@studio.example",
                "https://docs.studio.example/terms_condition.html",
                "https://docs.studio.example/privacy_policy.html",
                "https://app.studio.example/colorcatch",
                "https://play.google.com/store/apps/developer?id=Sample+Studio");
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("color_catch_common_configuration", commonConfiguration);

        // The minimum fetch interval is 12 hours (43200 seconds), dropped to 0 when
        // "INSTANT_UPDATE_REMOTE_CONFIG" is set so the next fetch goes to the server.
        long cacheExpiration = TimeUnit.HOURS.toSeconds(12);
        if (preferences.getBoolean("INSTANT_UPDATE_REMOTE_CONFIG")) {
            cacheExpiration = 0;
        }
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchInterval(cacheExpiration)
                        .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // Passing the activity scopes the listener, so the Tasks API removes it when the activity
        // stops and onRemoteConfigFetched never runs against a stopped activity.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, this::onRemoteConfigFetched);
    }

    public CommonConfiguration getCommonConfiguration() {
        // If commonConfiguration is null, it is rebuilt from the defaults, logged, and kept for
        // later calls.
        if (commonConfiguration == null) {
            Logger.info("Common Configuration Remote Config is null.");
            FirebaseCrashlytics.getInstance().log("Common Configuration Remote Config is null.");
            commonConfiguration = new CommonConfiguration(
                    61000,
                    3,
                    2,
                    10,
                    3,
                    100,
                    1,
                    3,
                    5,
                    "developer@studio.example",
                    "https://docs.studio.example/terms_condition.html",
                    "https://docs.studio.example/privacy_policy.html",
                    "https://app.studio.example/colorcatch",
                    "https://play.google.com/store/apps/developer?id=Sample+Studio");
        }
        return commonConfiguration;
    }

    public void initialize() {
        // The ad view must be bound first because loadAd and updateAdVisibility use it.
        bindAdView();
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(MainActivity::logFcmToken);

        initRemoteConfig();
        loadAd();
        signInManager.init(this);
        // Products are queried here only when billing is already connected; otherwise the query
        // runs from onNetworkChange once a connection event arrives.
        if (billingConnector.isConnected()) {
            queryProducts();
        }

        appRater.start();

        // -1 is treated as "no hint count yet". The remote default seeds it, and 5 is used when
        // that default is zero or negative; for example, a default of 0 stores 5, and a default of
        // 10 stores 10.
        if (preferences.getInt("HINT") == -1) {
            int hints = getCommonConfiguration().getDefaultHints();
            if (hints <= 0) {
                preferences.putInt("HINT", 5);
            } else {
                preferences.putInt("HINT", hints);
            }
        }

        // Home is not put on the back stack, so back from home reaches the quit dialog in
        // onBackPressed.
        replaceFragment(new HomeFragment(), R.id.fl_main_container, false);


        if (getIntent() != null && getIntent().hasExtra("GAME_TYPE")) {
            String gameType = getIntent().getStringExtra("GAME_TYPE");
            Bundle bundle = new Bundle();
            bundle.putString("GAME_TYPE", gameType);
            GameFragment gameFragment = new GameFragment();
            gameFragment.setArguments(bundle);
            // A game requested by the launch intent is pushed on top of home with a back-stack
            // entry, so back returns to home.
            replaceFragment(gameFragment, R.id.fl_main_container, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case AppRater.REQUEST_RATE:

                // Any result other than RESULT_OK from the rating screen retries the prompt.
                if (resultCode != RESULT_OK) {
                    retryRatePrompt();
                }

                break;
            case SignInManager.REQUEST_SIGN_IN:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                // A null result leaves the method without touching sign-in state.
                if (result == null) return;
                if (result.isSuccess()) {
                    // Each player detail is stored separately on the sign-in manager from the same
                    // account.
                    signInManager.setAccount(result.getSignInAccount());
                    signInManager.setPlayerId(SignInHelper.getPlayerId(this, result.getSignInAccount()));
                    signInManager.setPlayerName(SignInHelper.getPlayerName(this, result.getSignInAccount()));
                    signInManager.setPlayerImage(SignInHelper.getPlayerImage(this, result.getSignInAccount()));

                } else {
                    String message = result.getStatus().getStatusMessage();
                    // The status message is shown when present; null or empty falls back to the
                    // generic sign-in error string, and confirming ends the session.
                    AlertHelper.show(this, false, "", ((message == null || message.isEmpty()) ?
                                    getString(R.string.error_sign_in_play_games) : message),
                            View.VISIBLE, getString(R.string.action_ok), View.GONE, "", new AlertHelper.Callback() {
                                @Override
                                public void onPositive() {
                                    sessionManager.end();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // An existing back-stack entry, such as a pushed game screen, is popped at once instead of
        // asking to quit.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            AlertHelper.show(this, false, getString(R.string.title_quit_game),
                    getString(R.string.message_quit_game), View.VISIBLE, getString(R.string.action_yes),
                    View.VISIBLE, getString(R.string.action_no), new AlertHelper.Callback() {
                        @Override
                        public void onNegative() {
                            // Both answers end the session; only "yes" also finishes the activity.
                            sessionManager.end();
                        }

                        @Override
                        public void onPositive() {
                            sessionManager.end();
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the injected handler and event bus exist before initialize
        // and the billing callbacks use them.
        super.onCreate(savedInstanceState);


        applyLanguage();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // initialize needs the binding set on the line above, since bindAdView reads
        // binding.adView.
        initialize();

    }

    @Override
    protected void onDestroy() {
        // Ads and billing are released before super.onDestroy clears the handler's pending posts.
        adManager.destroy(adView);
        billingManager.end();
        super.onDestroy();
    }

    @Subscribe
    @Keep
    public void onNetworkChange(NetworkEvent event) {
        if (event.isConnected()) {
            // On reconnect, sign-in is refreshed, ad visibility is reapplied, products are queried
            // again, and prices are updated if the hints screen is visible.
            signInManager.refresh(this);

            updateAdVisibility();

            queryProducts();

            Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
            if (visibleFragment instanceof GetHintsFragment) {
                GetHintsFragment hintsFragment = (GetHintsFragment) visibleFragment;
                hintsFragment.updatePrices();
            }
        } else {
            // Offline, the banner is GONE when ads are removed and otherwise INVISIBLE, which
            // keeps its layout space for when it returns.
            if (preferences.getBoolean("IS_AD_REMOVED"))
                adView.setVisibility(View.GONE);
            else
                adView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        sessionManager.pause();
        adManager.pause(adView);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // super.onResume runs last, so BaseActivity's root and Play services checks come after
        // these calls.
        adManager.resume(adView);
        sessionManager.resume();
        signInManager.refresh(this);
        retryRatePrompt();
        super.onResume();
    }

    public void showInterstitialIfDue() {
        int totalPlay = preferences.getInt("TOTAL_PLAY");
        int frequency = getCommonConfiguration().getInterstitialInterval();
        // A non-positive interval falls back to 100. The prompt shows only when the play count is
        // an exact multiple of it; for example, with 300 plays and an interval of 100, 300 % 100 =
        // 0 and the rating prompt shows, and with 0 plays it shows as well.
        if (frequency <= 0) frequency = 100;
        if (totalPlay % frequency == 0) {
            appRater.showPrompt(this);
        }
    }

    /** Undoes what the game screen put over the activity: the hidden system bars and the screen kept on. */
    public void dismissOverlay() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

}
