/*
 * Robolectric tests for the hints store screen, reached by tapping home image 4. They cover
 * earning a hint from an ad, starting pack purchases, the monthly subscription sheet and how pack
 * prices follow the loaded products. Network state and billing products are set through
 * MainActivityTest's helpers, and hint counts are read back from the app's preferences.
 */
package com.pelvolio.colorcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.fragment.GetHintsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetHintsTest {

    /**
     * Starts a fresh app and opens the hints screen, asserting it arrived, so every test begins
     * from the same state.
     */
    static MainActivity openGetHints() {
        MainActivity activity = Launch.start();
        Launch.click(Launch.homeImage(activity, 4));
        assertTrue(Launch.screen(activity) instanceof GetHintsFragment);
        return activity;
    }

    /** The price label of pack 0 (10 hints) to 4 (100 hints). */
    static TextView price(MainActivity activity, int pack) {
        // The pack rows sit in the same parent as the price header, starting at child 5, and each
        // row's second child is its price label; pack 1 is child 6, for example.
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.tv_price_header).getParent();
        return (TextView) ((ViewGroup) list.getChildAt(5 + pack)).getChildAt(1);
    }

    /**
     * Returns the parent row of a label, so a test taps the whole row as a player would rather
     * than just the text.
     */
    static ViewGroup row(MainActivity activity, int id) {
        return (ViewGroup) activity.findViewById(id).getParent();
    }

    static String toast(MainActivity activity, int id) {
        // Reduces a match to "shown" and otherwise returns the toast's real text, so a failed
        // assertEquals prints what actually appeared.
        return activity.getString(id).equals(ShadowToast.getTextOfLatestToast()) ? "shown" : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void watchingTheAdAddsAHintOnlineOnly() {
        MainActivity activity = openGetHints();
        // One watched ad takes the count from 5 to 6 and a second to 7, so a fresh run is expected
        // to start at 5 hints.
        Launch.click(row(activity, R.id.tv_label_one));
        assertEquals(6, Launch.prefs().getInt("HINT"));
        assertEquals(activity.getString(R.string.message_hint_added, 1), MainActivityTest.message(Launch.dialog()));
        Launch.click(row(activity, R.id.tv_label_one));
        assertEquals(7, Launch.prefs().getInt("HINT"));

        // Offline, a tap only shows the no-internet toast.
        MainActivityTest.setOnline(false);
        activity = openGetHints();
        Launch.click(row(activity, R.id.tv_label_one));
        assertEquals("shown", toast(activity, R.string.error_no_internet_connection));

        // Back online, the ad is expected to fail to load, and the count stays at 7.
        MainActivityTest.setOnline(true);
        Launch.click(row(activity, R.id.tv_label_one));
        assertEquals("shown", toast(activity, R.string.error_loading_advertise));
        assertEquals(7, Launch.prefs().getInt("HINT"));
    }

    @Test
    public void buyingAPackStartsItsPurchaseOnlineOnly() {
        MainActivity activity = openGetHints();
        Launch.click(price(activity, 0));
        // Pack purchases go through billing even in tests, which report code -1 in the error
        // toast.
        assertEquals("Error: purchaseProduct: -1", ShadowToast.getTextOfLatestToast());

        MainActivityTest.setOnline(false);
        Launch.click(price(activity, 4));
        assertEquals("shown", toast(activity, R.string.error_no_internet_connection));
    }

    @Test
    public void subscriptionSheetShowsTheChargesWhenProductsLoaded() throws Exception {
        MainActivity activity = openGetHints();
        Launch.click(row(activity, R.id.tv_label_two));
        // With no subscription product loaded, the row only shows the load-failure toast.
        assertEquals("shown", toast(activity, R.string.error_in_app_load_fail));

        MainActivityTest.billing().getSubscriptionSkus().add(MainActivityTest.details(
                "com.pelvolio.colorcatch.unlimitedhints.monthlysubscription", "subs", "$2.99"));
        Launch.click(row(activity, R.id.tv_label_two));
        Dialog sheet = Launch.dialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // The charge text joins the product's currency code and price with the monthly suffix.
        assertEquals("USD $2.99 per month", ((TextView) sheet.findViewById(R.id.tv_charges)).getText().toString());
        Launch.click(sheet.findViewById(R.id.btn_cancel));
        assertFalse(sheet.isShowing());

        Launch.click(row(activity, R.id.tv_label_two));
        // Subscribing from a reopened sheet reaches the same purchase path as the packs.
        Launch.click(Launch.dialog().findViewById(R.id.btn_subscribe));
        assertEquals("Error: purchaseProduct: -1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pricesComeFromTheLoadedProducts() throws Exception {
        MainActivity activity = openGetHints();
        // Nothing is loaded at open, so the screen shows the load-failure toast and each price
        // reads as unknown.
        assertEquals("shown", toast(activity, R.string.error_in_app_load_fail));
        assertEquals(activity.getString(R.string.price_unknown), price(activity, 1).getText().toString());

        // Pack 1 is the 25-hint product. The label changes only once updatePrices is called.
        MainActivityTest.billing().getInAppSkus().add(MainActivityTest.details("com.pelvolio.colorcatch.25hints", "inapp", "$1.99"));
        ((GetHintsFragment) Launch.screen(activity)).updatePrices();
        assertEquals("$1.99", price(activity, 1).getText().toString());
    }
}
