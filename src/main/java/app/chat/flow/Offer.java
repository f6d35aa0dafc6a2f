/*
 * Value holder for one offer: an id, a token, a tag list and its pricing phases, compared and
 * hashed by all four fields.
 */
package app.chat.flow;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Offer {
    public final String offerId;
    public final String offerToken;
    public final List offerTags;
    public final List<PricingPhase> pricingPhases;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer)obj;
        // areEqual treats two nulls as equal, so null ids, tokens or tag lists on both sides still
        // match; the lists compare element by element.
        return Intrinsics.areEqual(this.offerId, offer.offerId) && Intrinsics.areEqual(this.offerToken, offer.offerToken) && Intrinsics.areEqual(this.offerTags, offer.offerTags) && Intrinsics.areEqual(this.pricingPhases, offer.pricingPhases);
    }

    @Override
    public final int hashCode() {
        String offerId = this.offerId;
        int idHash = (offerId == null ? 0 : offerId.hashCode()) * 31;
        String offerToken = this.offerToken;
        int tokenHash = (idHash + (offerToken == null ? 0 : offerToken.hashCode())) * 31;
        List offerTags = this.offerTags;
        int tagsHash = (tokenHash + (offerTags != null ? offerTags.hashCode() : 0)) * 31;
        // pricingPhases is read without a null check, so hashCode needs it non-null; example: null
        // id, token and tags with an empty phase list give 0, 0, 0 and then 1.
        return this.pricingPhases.hashCode() + tagsHash;
    }

    public final String toString() {
        return "Offer(id=" + this.offerId + ", token=" + this.offerToken + ", tags=" + this.offerTags + ", pricingPhases=" + this.pricingPhases + ")";
    }

    public Offer(String offerId, String offerToken, ArrayList offerTags, List<PricingPhase> pricingPhases) {
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.offerTags = offerTags;
        this.pricingPhases = pricingPhases;
    }
}
