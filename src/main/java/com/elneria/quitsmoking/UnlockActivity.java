/*
 * A purchase screen for the app's lifetime unlock, shown in a normal or a discount layout chosen
 * by the static discountMode flag, which callers must set before starting it. onCreate creates a
 * BillingManager, asks it to fetch product details, and registers one receiver for two broadcasts.
 * One broadcast makes the screen read BillingManager.productDetails and show the price on the
 * button; the other closes the screen. The purchase button hands off to BillingManager, the cross
 * button closes with RESULT_CANCELED, and onDestroy unregisters the receiver and ends the billing
 * connection.
 */
package com.elneria.quitsmoking;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import util.AppUtils;

import com.android.billingclient.api.ProductDetails;

import java.util.Objects;

public class UnlockActivity extends Activity
{
    Typeface typeface;
    BillingManager iapManager;
    SharedPreferences preferences;
    Button upgradeButton;

    BroadcastReceiver receiver;

    /**
     * Static, so it keeps its value across instances until changed. onCreate reads it for the
     * layout and the fetch call, and the click handlers read it for the event names.
     */
    public static boolean discountMode;

    /**
     * Animates the badge's scale back to 1.0 on both axes over 100 ms; ofFloat with a single value
     * starts from the view's current scale. The try/catch keeps an animation error from crashing
     * the screen.
     */
    private void pulseBestValue() {
        ImageView img = findViewById(R.id.bestvalue);

        if (img != null) {
            try {
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                    img, "scaleX", 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                    img, "scaleY", 1.0f);

                scaleX.setDuration(100);
                scaleY.setDuration(100);

                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.play(scaleX).with(scaleY);

                scaleDown.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The purchase button was clicked.
    private void onPurchaseClicked(View view) {
        AppUtils.logEvent(this, discountMode ?
            "unlock_discount_purchase_btn_click" : "unlock_purchase_btn_click");

        Log.d("IAP1: ", "Send purchase request ");
        iapManager.sendPurchaseRequest();
    }

    // The in-app purchase discount was declined.
    private void onDiscountCancelClicked(DialogInterface dialog, int which) {
        AppUtils.logEvent(this,"unlock_discount_cross_btn_click");

        dialog.dismiss();
        setResult(RESULT_CANCELED);
        closeActivity();
    }

    private void onCrossClicked(View view) {
        if (discountMode) {
            // Discount mode: confirm before declining the offer.
            AlertDialog.Builder crossDialog
                = new AlertDialog.Builder(UnlockActivity.this);
            crossDialog.setTitle(UiStrings.appName);
            crossDialog.setMessage(UiStrings.unlockDeclineConfirm);
            // Accepting has a null listener, so the dialog just dismisses and the offer screen
            // stays open.
            crossDialog.setNegativeButton(UiStrings.acceptOfferLabel, null);
            crossDialog.setPositiveButton(UiStrings.declineOfferLabel,
                (dialog, which) -> onDiscountCancelClicked(dialog, which)
            );
            crossDialog.show();
        } else {
            // Not discount mode.
            AppUtils.logEvent(this,"unlock_cross_btn_click");
            setResult(RESULT_CANCELED);
            closeActivity();
        }
    }

    /**
     * Shared by both cross paths and the dismiss broadcast; the slide-down transition comes right
     * after finish() so that it applies to this exit.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(R.anim.no_change, R.anim.slide_down);
    }

    /**
     * An empty price falls back to the plain label; otherwise "%@" is replaced, so "3,99 €" gives
     * "Lifetime Access for 3,99 €".
     */
    public void showPrice(String value) {
        if (!value.isEmpty()) {
            upgradeButton.setText(UiStrings.lifetimeAccessFormat.replace("%@", value));
        } else {
            upgradeButton.setText(UiStrings.lifetimeAccessLabel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initActivity(this);
        iapManager = new BillingManager(this);
        // Opens the preferences file named "HomeActivity", unlike getPreferences, which would use
        // a file tied to this activity's own class.
        preferences = getSharedPreferences("HomeActivity", Context.MODE_PRIVATE);
        typeface = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Lt.otf");
        setContentView(discountMode ? R.layout.layout_activity_unlock_deal :
                R.layout.layout_activity_unlock);

        upgradeButton = findViewById(R.id.unlock_upgradeButton);
        // The plain label shows until the price broadcast arrives and showPrice updates it.
        upgradeButton.setText(UiStrings.lifetimeAccessLabel);
        upgradeButton.setTypeface(typeface);
        upgradeButton.setOnClickListener(v -> onPurchaseClicked(v));

        ImageButton crossButton = findViewById(R.id.popup_crossButton);
        crossButton.setOnClickListener(v -> onCrossClicked(v));

        Log.d("IAP1", "fetchIAP() called from UnlockActivity()");

        iapManager.fetchIAP(discountMode);

        if (UiStrings.oneValue == 0 && !discountMode) {
            findViewById(R.id.unlock_text).setVisibility(View.GONE);
            findViewById(R.id.unlock_sleep_text).setVisibility(View.VISIBLE);
        }

        // The badge animation starts 1.5 s after creation, posted to the handler of the thread
        // running onCreate.
        new Handler().postDelayed(
            () -> pulseBestValue(), 1500);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("b_sku_fetched".equals(intent.getAction())) {
                    ProductDetails details = BillingManager.productDetails;

                    if (details != null) {
                        // requireNonNull throws if the product has no one-time offer details. A
                        // null productDetails is skipped, leaving the plain label.
                        showPrice(Objects.requireNonNull(details.getOneTimePurchaseOfferDetails()).getFormattedPrice());
                    }
                } else if ("b_dismiss_unlock_activity".equals(intent.getAction())) {
                    Log.d("IAP1", "b_dismiss_unlock_activity called");
                    closeActivity();
                }
            }
        };

        // The same receiver is registered under two filters; the single unregisterReceiver call in
        // onDestroy removes both.
        registerReceiver(receiver, new IntentFilter("b_sku_fetched"));
        registerReceiver(receiver, new IntentFilter("b_dismiss_unlock_activity"));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        if (iapManager != null) {
            if (iapManager.billingClient != null) {
                // Ends the billing client connection held by BillingManager, so it does not
                // outlive the screen.
                iapManager.billingClient.endConnection();
            }
        }
    }
}
