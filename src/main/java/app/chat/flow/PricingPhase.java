/*
 * Value holder for one pricing phase of an offer: a display price, a numeric amount and currency,
 * a cycle count, a period string and a recurrence mode. Every field may be null; equals and
 * hashCode use all six in the same order, so equal phases hash alike, and toString prints the
 * display price under the label price.
 */
package app.chat.flow;

import kotlin.jvm.internal.Intrinsics;

public final class PricingPhase {
    public final Integer billingCycleCount;
    public final String billingPeriod;
    public final String formattedPrice;
    public final Integer recurrenceMode;
    /**
     * Boxed Double, so equality goes through Double.equals: NaN matches NaN, while 0.0 and -0.0
     * differ.
     */
    public final Double priceAmount;
    public final String priceCurrencyCode;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PricingPhase)) {
            return false;
        }
        PricingPhase pricingPhase = (PricingPhase)obj;
        // Each pair goes through areEqual, so two nulls match and a null never matches a non-null
        // value.
        return Intrinsics.areEqual(this.formattedPrice, pricingPhase.formattedPrice) && Intrinsics.areEqual(this.priceAmount, pricingPhase.priceAmount) && Intrinsics.areEqual(this.priceCurrencyCode, pricingPhase.priceCurrencyCode) && Intrinsics.areEqual(this.billingCycleCount, pricingPhase.billingCycleCount) && Intrinsics.areEqual(this.billingPeriod, pricingPhase.billingPeriod) && Intrinsics.areEqual(this.recurrenceMode, pricingPhase.recurrenceMode);
    }

    @Override
    public final int hashCode() {
        String formattedPrice = this.formattedPrice;
        // Starts at 0 and stays 0 when recurrenceMode is null, following the null-as-zero rule
        // used for the other fields.
        int modeHash = 0;
        int priceHash;
        if (formattedPrice == null) {
            priceHash = 0;
        } else {
            priceHash = formattedPrice.hashCode();
        }

        Double priceAmount = this.priceAmount;
        int amountHash;
        if (priceAmount == null) {
            amountHash = 0;
        } else {
            amountHash = priceAmount.hashCode();
        }

        String priceCurrencyCode = this.priceCurrencyCode;
        int currencyHash;
        if (priceCurrencyCode == null) {
            currencyHash = 0;
        } else {
            currencyHash = priceCurrencyCode.hashCode();
        }

        Integer billingCycleCount = this.billingCycleCount;
        int cycleHash;
        if (billingCycleCount == null) {
            cycleHash = 0;
        } else {
            cycleHash = billingCycleCount.hashCode();
        }

        String billingPeriod = this.billingPeriod;
        int periodHash;
        if (billingPeriod == null) {
            periodHash = 0;
        } else {
            periodHash = billingPeriod.hashCode();
        }

        Integer recurrenceMode = this.recurrenceMode;
        if (recurrenceMode != null) {
            modeHash = recurrenceMode.hashCode();
        }

        // Polynomial over 31 in the order price, amount, currency, cycle count, period, mode,
        // wrapping on int overflow; example: only billingCycleCount = 2 set gives 2 * 31 * 31 =
        // 1922, and all fields null give 0.
        return ((((priceHash * 31 + amountHash) * 31 + currencyHash) * 31 + cycleHash) * 31 + periodHash) * 31 + modeHash;
    }

    public final String toString() {
        String formattedPrice = this.formattedPrice;
        Double priceAmount = this.priceAmount;
        String priceCurrencyCode = this.priceCurrencyCode;
        Integer billingCycleCount = this.billingCycleCount;
        String billingPeriod = this.billingPeriod;
        return "PricingPhase(price=" + formattedPrice + ", priceAmount=" + priceAmount + ", priceCurrencyCode=" + priceCurrencyCode + ", billingCycleCount=" + billingCycleCount + ", billingPeriod=" + billingPeriod + ", recurrenceMode=" + this.recurrenceMode + ")";
    }

    /**
     * Stores the references as given, with no null checks.
     */
    public PricingPhase(String formattedPrice, Double priceAmount, String priceCurrencyCode, Integer billingCycleCount, String billingPeriod, Integer recurrenceMode) {
        this.formattedPrice = formattedPrice;
        this.priceAmount = priceAmount;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingCycleCount = billingCycleCount;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
    }

}
