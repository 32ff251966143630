/*
 * Stand-in for Google Play Billing's BillingClient (a billing service, not rebuilt here). It knows
 * its products from products.properties beside it, answers on the main looper after each call
 * returns, and answers every purchase unpaid unless a test has called setPaidForTest(true).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    private static boolean paidForTest;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    // Only a test's own call makes purchases come back paid.
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * The context is ignored, though Play Billing's builder needs one.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // ready is true at once, before the setup callback runs. In Play Billing, isReady turns
        // true only once setup has succeeded.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        List<ProductDetails> found = new ArrayList<>();
        if (ready) {
            Properties prices = loadProducts();
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                String price = prices.getProperty(product.getProductId());
                if (price != null) {
                    found.add(new ProductDetails(price));
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(code), found));
    }

    /**
     * Returns nothing and shows no purchase screen. Play Billing's launchBillingFlow returns a
     * BillingResult and opens the purchase UI.
     */
    public void launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED
            : paidForTest ? BillingResponseCode.OK : BillingResponseCode.ERROR;
        List<Purchase> purchases = code == BillingResponseCode.OK
            ? Collections.singletonList(new Purchase(Purchase.PurchaseState.PURCHASED)) : null;
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(code), purchases));
    }

    private static Properties loadProducts() {
        Properties products = new Properties();
        try (InputStream in = BillingClient.class.getResourceAsStream("products.properties")) {
            products.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("products.properties unreadable", e);
        }
        return products;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
