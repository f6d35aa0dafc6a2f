/*
 * Value holder for a product: a title, a description and its list of Offer values, compared and
 * hashed by all three fields with nulls allowed.
 */
package app.chat.flow;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductDetails {
    public final String description;
    public final List<Offer> offers;
    public final String title;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetails)) {
            return false;
        }
        ProductDetails productDetails = (ProductDetails)obj;
        // Offer lists compare element by element through Offer.equals, so order and every offer
        // field matter.
        return Intrinsics.areEqual(this.title, productDetails.title) && Intrinsics.areEqual(this.description, productDetails.description) && Intrinsics.areEqual(this.offers, productDetails.offers);
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int offersHash = 0;
        int titleHash;
        if (title == null) {
            titleHash = 0;
        } else {
            titleHash = title.hashCode();
        }

        String description = this.description;
        int descriptionHash;
        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }

        List offers = this.offers;
        if (offers != null) {
            offersHash = offers.hashCode();
        }

        // Computes (title * 31 + description) * 31 + offers with null parts as 0; example: null
        // title and description with an empty offer list give 1.
        return (titleHash * 31 + descriptionHash) * 31 + offersHash;
    }

    public final String toString() {
        return "ProductDetails(title=" + this.title + ", description=" + this.description + ", offers=" + this.offers + ")";
    }

    /**
     * Keeps the given list reference, so later changes to that list show through this object.
     */
    public ProductDetails(String title, String description, List<Offer> offers) {
        this.title = title;
        this.description = description;
        this.offers = offers;
    }
}
