package app.chat.flow;

import hashing.HashMix;

import ui.callbacks.StringHashMix;

public final class Purchase {
    public final H2.g_2 accountIdentifiers;
    public final String developerPayload;
    public final String extraData;
    public final boolean isAcknowledged;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final String purchaseToken;
    public final int purchaseState;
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
        if (purchaseState != purchase.purchaseState) return false;
        if (!y7.k_2.a(developerPayload, purchase.developerPayload)) return false;
        if (isAcknowledged != purchase.isAcknowledged) return false;
        if (isAutoRenewing != purchase.isAutoRenewing) return false;
        if (!y7.k_2.a(orderId, purchase.orderId)) return false;
        if (!y7.k_2.a(originalJson, purchase.originalJson)) return false;
        if (!y7.k_2.a(packageName, purchase.packageName)) return false;
        if (purchaseTime != purchase.purchaseTime) return false;
        if (!y7.k_2.a(purchaseToken, purchase.purchaseToken)) return false;
        if (!y7.k_2.a(signature, purchase.signature)) return false;
        if (!y7.k_2.a(extraData, purchase.extraData)) return false;
        if (!y7.k_2.a(accountIdentifiers, purchase.accountIdentifiers)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int flagsHash = HashMix.mixBoolean(HashMix.mixBoolean(StringHashMix.mixString(Integer.hashCode(purchaseState) * 31, 31, developerPayload), 31, this.isAcknowledged), 31, isAutoRenewing);
        String orderId = this.orderId;
        int hash = StringHashMix.mixString(StringHashMix.mixString(StringHashMix.mixString(HashMix.mixLong(StringHashMix.mixString(StringHashMix.mixString((flagsHash + (orderId == null ? 0 : orderId.hashCode())) * 31, 31, originalJson), 31, packageName), 31, purchaseTime), 31,
                this.purchaseToken), 31, signature), 31, extraData);
        H2.g_2 accountIdentifiers = this.accountIdentifiers;
        return hash + (accountIdentifiers != null ? accountIdentifiers.hashCode() : 0);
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
        H2.g_2 ai = this.accountIdentifiers;
        return "PurchaseInfo(purchaseState=" + purchaseState + ", developerPayload=" + developerPayload +
                ", isAcknowledged=" + isAcknowledged + ", isAutoRenewing=" + isAutoRenewing +
                ", orderId=" + orderId + ", originalJson=" + originalJson + ", packageName=" + packageName +
                ", purchaseTime=" + purchaseTime + ", purchaseToken=" + purchaseToken + ", signature=" + sig +
                extraData + ", accountIdentifiers=" + ai + ")";
    }

    public Purchase(int purchaseState, String developerPayload, boolean isAcknowledged, boolean isAutoRenewing, String orderId, String orgJson, String packageName, long purchaseTime, String purchaseToken, String sig, String extraData, H2.g_2 ai) {
        y7.k_2.f("originalJson", orgJson);
        y7.k_2.f("signature", sig);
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
