/* Stand-in for Google Play Billing's Purchase: only its state. */
package com.android.billingclient.api;

public class Purchase {
    /**
     * Only PURCHASED is defined here; the library also defines PENDING.
     */
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final int purchaseState;

    Purchase(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
