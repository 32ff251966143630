/*
 * Robolectric tests of the unlock screen as opened from the home screen, run against the billing
 * stubs. They cover which text block each mode and UiStrings.oneValue show, the badge pulse, and
 * how the cross closes: directly in regular mode, after a confirm dialog in discount mode. They
 * also cover the price on the upgrade button and what an unknown product, an unpaid purchase, a
 * paid one and destroying the screen do. Several tests change static state, so restore puts back
 * the stub's paid switch, the product id and oneValue afterward.
 */
package com.elneria.quitsmoking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnlockActivityTest {
    private final String iapProductId = UiStrings.iapProductId;

    @After
    public void restore() {
        BillingClient.setPaidForTest(false);
        UiStrings.iapProductId = iapProductId;
        // The tests expect oneValue to be 1 except where a test sets it, so it is set back to 1
        // here.
        UiStrings.oneValue = 1;
    }

    /** Opens the unlock screen from the home screen's button and lets the billing answers arrive. */
    private static ActivityController<UnlockActivity> open(int homeButtonId) {
        ActivityController<UnlockActivity> controller =
            Robolectric.buildActivity(UnlockActivity.class, AppLauncher.click(homeButtonId)).setup();
        // The stub answers the connection and the product query by posting to the main looper, so
        // the looper must be idled before the button shows a price.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String buttonText(Activity unlock) {
        return ((Button) unlock.findViewById(R.id.unlock_upgradeButton)).getText().toString();
    }

    private static boolean purchasedPro() {
        return RuntimeEnvironment.getApplication()
            .getSharedPreferences("HomeActivity", Context.MODE_PRIVATE)
            .getBoolean(PreferenceKeys.purchasedPro, false);
    }

    @Test
    public void regularModeShowsItsLayoutAndTheCrossCloses() {
        UnlockActivity unlock = open(R.id.home_unlock).get();

        assertEquals(View.VISIBLE, unlock.findViewById(R.id.unlock_text).getVisibility());
        assertEquals(View.GONE, unlock.findViewById(R.id.unlock_sleep_text).getVisibility());
        View badge = unlock.findViewById(R.id.bestvalue);
        // The badge is scaled out by hand. After 1.6 seconds of looper time its scale is back at
        // 1, which shows the screen keeps driving the badge's scale.
        badge.setScaleX(1.2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(1f, badge.getScaleX(), 0f);

        unlock.findViewById(R.id.popup_crossButton).performClick();
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unlock).getResultCode());
        // AppUtils.logEvent writes events to the Android log, so the click event is found in
        // ShadowLog.
        assertTrue(ShadowLog.getLogs().stream()
            .anyMatch(log -> log.msg.contains("unlock_cross_btn_click")));
    }

    @Test
    public void sleepTextReplacesUnlockTextWhenOneValueIsZero() {
        UiStrings.oneValue = 0;
        UnlockActivity unlock = open(R.id.home_unlock).get();

        assertEquals(View.GONE, unlock.findViewById(R.id.unlock_text).getVisibility());
        assertEquals(View.VISIBLE, unlock.findViewById(R.id.unlock_sleep_text).getVisibility());
    }

    @Test
    public void discountModeCrossAsksBeforeClosing() {
        UnlockActivity unlock = open(R.id.home_deal).get();
        // In discount mode the regular text view is absent from the layout altogether, so
        // findViewById gives null.
        assertNull(unlock.findViewById(R.id.unlock_text));

        unlock.findViewById(R.id.popup_crossButton).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(UiStrings.unlockDeclineConfirm, shadowOf(ask).getMessage().toString());
        assertEquals(UiStrings.acceptOfferLabel, ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // The negative button, labelled to accept the offer, only dismisses the dialog and keeps
        // the screen open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(unlock.isFinishing());

        unlock.findViewById(R.id.popup_crossButton).performClick();
        ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(UiStrings.declineOfferLabel, ask.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // The positive button declines and closes the screen with RESULT_CANCELED, the same result
        // as the regular cross.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unlock).getResultCode());
    }

    @Test
    public void buttonShowsThePriceOfTheModesProduct() {
        // The prices come from the stub's products.properties, looked up by each mode's product
        // id, and are formatted into the button label.
        assertEquals("Lifetime Access for $4.99", buttonText(open(R.id.home_unlock).get()));
        assertEquals("Lifetime Access for $2.99", buttonText(open(R.id.home_deal).get()));
    }

    @Test
    public void unknownProductKeepsThePlainLabelAndCannotBeBought() {
        UiStrings.iapProductId = "com.elneria.quitsmoking.unknown";
        UnlockActivity unlock = open(R.id.home_unlock).get();
        // With no product found, the button keeps the plain label. A click gives the generic error
        // toast, as BillingManager does when it holds no product.
        assertEquals(UiStrings.lifetimeAccessLabel, buttonText(unlock));

        unlock.findViewById(R.id.unlock_upgradeButton).performClick();
        assertEquals(UiStrings.genericErrorMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPurchaseLeavesTheScreenOpen() {
        UnlockActivity unlock = open(R.id.home_unlock).get();

        unlock.findViewById(R.id.unlock_upgradeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stub answers an unpaid purchase with ERROR, which BillingManager turns into the
        // generic error toast, and the pro flag stays unset.
        assertEquals(UiStrings.genericErrorMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        assertFalse(purchasedPro());
    }

    @Test
    public void paidPurchaseStoresProAndClosesTheScreen() {
        // The stub reads this switch when the flow is launched, and it makes the purchase come
        // back OK with one PURCHASED item.
        BillingClient.setPaidForTest(true);
        UnlockActivity unlock = open(R.id.home_unlock).get();

        unlock.findViewById(R.id.unlock_upgradeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // BillingManager writes purchasedPro and broadcasts the dismiss, and the screen finishing
        // shows the screen acted on that broadcast.
        assertTrue(purchasedPro());
        assertEquals(UiStrings.advancedFeaturesMessage, ShadowToast.getTextOfLatestToast());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void destroyingTheScreenEndsTheBillingConnection() {
        ActivityController<UnlockActivity> controller = open(R.id.home_unlock);
        // iapManager and billingClient are read directly, since both are visible from this
        // package.
        BillingClient billingClient = controller.get().iapManager.billingClient;
        assertTrue(billingClient.isReady());

        controller.destroy();
        // In the stub, only endConnection makes the client not ready, so this shows destroying the
        // screen ended the connection.
        assertFalse(billingClient.isReady());
    }
}
