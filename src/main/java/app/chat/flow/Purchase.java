/*
 * Immutable record of one purchase: its state, payload, acknowledgement and renewal flags, order
 * id, original JSON and signature, package, time, token, extra data and account identifiers.
 * equals and hashCode cover the same twelve fields in the same order, so equal purchases hash
 * alike, and toString prints all twelve under the label PurchaseInfo. The original JSON and the
 * signature are the only values required to be non-null.
 */
package app.chat.flow;

import com.android.billingclient.api.AccountIdentifiers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Purchase {
    /**
     * Type from the Play Billing library, compared through its own equals.
     */
    public final AccountIdentifiers accountIdentifiers;
    public final String developerPayload;
    public final String extraData;
    public final boolean isAcknowledged;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final String purchaseToken;
    public final int purchaseState;
    /**
     * Compared with != as a primitive long and boxed to Long for hashing.
     */
    public final long purchaseTime;
    public final String signature;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase)obj;
        // Primitive fields are compared directly and reference fields through areEqual, which lets
        // two nulls match; the first difference returns false.
        if (purchaseState != purchase.purchaseState) return false;
        if (!Intrinsics.areEqual(developerPayload, purchase.developerPayload)) return false;
        if (isAcknowledged != purchase.isAcknowledged) return false;
        if (isAutoRenewing != purchase.isAutoRenewing) return false;
        if (!Intrinsics.areEqual(orderId, purchase.orderId)) return false;
        if (!Intrinsics.areEqual(originalJson, purchase.originalJson)) return false;
        if (!Intrinsics.areEqual(packageName, purchase.packageName)) return false;
        if (purchaseTime != purchase.purchaseTime) return false;
        if (!Intrinsics.areEqual(purchaseToken, purchase.purchaseToken)) return false;
        if (!Intrinsics.areEqual(signature, purchase.signature)) return false;
        if (!Intrinsics.areEqual(extraData, purchase.extraData)) return false;
        if (!Intrinsics.areEqual(accountIdentifiers, purchase.accountIdentifiers)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the int, the booleans and the long and folds all twelve values with a
        // factor of 31, so a null field adds 0 at its step.
        return Objects.hash(purchaseState, developerPayload, isAcknowledged, isAutoRenewing, orderId, originalJson, packageName, purchaseTime, purchaseToken, signature, extraData, accountIdentifiers);
    }

    public final String toString() {
        int purchaseState = this.purchaseState;
        String developerPayload = this.developerPayload;
        boolean isAcknowledged = this.isAcknowledged;
        boolean isAutoRenewing = this.isAutoRenewing;
        String orderId = this.orderId;
        String originalJson = this.originalJson;
        String packageName = this.packageName;
        long purchaseTime = this.purchaseTime;
        String purchaseToken = this.purchaseToken;
        String sig = this.signature;
        String extraData = this.extraData;
        AccountIdentifiers ai = this.accountIdentifiers;
        return "PurchaseInfo(purchaseState=" + purchaseState + ", developerPayload=" + developerPayload +
                ", isAcknowledged=" + isAcknowledged + ", isAutoRenewing=" + isAutoRenewing +
                ", orderId=" + orderId + ", originalJson=" + originalJson + ", packageName=" + packageName +
                ", purchaseTime=" + purchaseTime + ", purchaseToken=" + purchaseToken + ", signature=" + sig +
                ", extraData=" + extraData + ", accountIdentifiers=" + ai + ")";
    }

    public Purchase(int purchaseState, String developerPayload, boolean isAcknowledged, boolean isAutoRenewing, String orderId, String orgJson, String packageName, long purchaseTime, String purchaseToken, String sig, String extraData, AccountIdentifiers ai) {
        // Both checks run before any assignment, so a null originalJson or signature throws and no
        // object is built; the names passed are the ones reported in that exception.
        Intrinsics.checkNotNullParameter(orgJson, "originalJson");
        Intrinsics.checkNotNullParameter(sig, "signature");
        // The remaining reference fields accept null.
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.isAcknowledged = isAcknowledged;
        this.isAutoRenewing = isAutoRenewing;
        this.orderId = orderId;
        this.originalJson = orgJson;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = sig;
        this.extraData = extraData;
        this.accountIdentifiers = ai;
    }
}
