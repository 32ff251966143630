/* Stand-in for Google Play Billing's ProductDetails: a one-time product's formatted price. */
package com.android.billingclient.api;

public class ProductDetails {
    private final OneTimePurchaseOfferDetails offerDetails;

    ProductDetails(String formattedPrice) {
        this.offerDetails = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    /**
     * Never null here, unlike Play Billing's for products without a one-time offer.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offerDetails;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
