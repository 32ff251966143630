/*
 * Runs the purchase of one product through the Play Billing client. fetchIAP connects and looks up
 * the product's details, sendPurchaseRequest starts the buy flow with them, and
 * onPurchasesUpdated, as the client's listener, handles the outcome. The looked-up details are
 * kept in a static field shared by every instance, so the fetch made for one screen is what a
 * later purchase request uses. Each stage reports through broadcasts and toasts rather than return
 * values. A purchase needs a finished fetch that found the product; without one it only shows the
 * generic error.
 */
package com.elneria.quitsmoking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

import util.AppUtils;

/**
 * In-app purchase of lifetime access. Results reach UnlockActivity as the broadcasts
 * b_sku_fetched and b_dismiss_unlock_activity.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * The product of the last fetchIAP, or null when none was found.
     */
    public static ProductDetails productDetails;

    public BillingClient billingClient;
    private final Activity activity;

    public BillingManager(Activity activity) {
        this.activity = activity;
        // The manager registers itself as the client's purchases listener, so every purchase
        // outcome arrives at onPurchasesUpdated on this object.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
    }

    // Connects, then looks up the deal product in discount mode, else the lifetime product.
    public void fetchIAP(boolean discountMode) {
        // Cleared before connecting, so until the query answers a purchase request finds null and
        // shows the generic error. Without this it would buy the product from an earlier fetch,
        // such as the deal product after a switch back to regular mode.
        productDetails = null;
        String productId = discountMode ? UiStrings.dealProductId : UiStrings.iapProductId;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup only logs a warning. No broadcast is sent, so a screen waiting
                // for the product hears nothing and productDetails stays null.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    UiStrings.logWarning("Billing setup failed: " + billingResult.getResponseCode());
                    return;
                }
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(QueryProductDetailsParams.Product
                        .newBuilder().setProductId(productId).build()))
                    .build();
                // The result code is not checked. An empty list, whether the product is unknown or
                // the query failed, leaves productDetails null, and the broadcast goes out either
                // way. Only the first entry is used, since exactly one product id was asked for.
                billingClient.queryProductDetailsAsync(params, (result, list) -> {
                    productDetails = list.isEmpty() ? null : list.get(0);
                    // The field is set before the broadcast, so a receiver that reads
                    // productDetails sees the new value.
                    activity.sendBroadcast(new Intent("b_sku_fetched"));
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                UiStrings.logWarning("Billing service disconnected");
            }
        });
    }

    public void sendPurchaseRequest() {
        if (productDetails == null) {
            showMessage(UiStrings.genericErrorMessage);
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams
                .ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
            .build();
        // The outcome arrives later at onPurchasesUpdated, not from this call.
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        // Pro is granted only when the call succeeded and at least one returned purchase is in the
        // PURCHASED state. A list holding only pending purchases falls through to the error branch
        // below.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null
            && purchases.stream().anyMatch(
                purchase -> purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)) {
            // The flag goes to the shared preferences file that AppUtils and HomeActivity also
            // use. It is written with apply, so the write finishes in the background.
            activity.getSharedPreferences(AppUtils.PREFERENCES_FILE, Context.MODE_PRIVATE)
                .edit().putBoolean(PreferenceKeys.purchasedPro, true).apply();
            showMessage(UiStrings.advancedFeaturesMessage);
            activity.sendBroadcast(new Intent("b_dismiss_unlock_activity"));
        } else if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            showMessage(UiStrings.genericErrorMessage);
        }
    }

    private void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
