/*
 * Holds one ResourceOptions reference and bases copying, equality and hashing on that reference
 * alone. Two instances are equal when both options are null or the options are equal, and the hash
 * comes from the options or is 0 when they are null.
 */
package com.bumptech.glide;

import options.ResourceOptions;

import helpers.Objects;

public final class RequestOptions implements Cloneable {
    public ResourceOptions options;

    @Override
    public final RequestOptions clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same ResourceOptions
            // object as the original.
            return (RequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean equalsOptions(Object obj) {
        if (!(obj instanceof RequestOptions)) {
            return false;
        }
        RequestOptions requestOptions = (RequestOptions) obj;
        return Objects.bothNullOrEqual(this.options, requestOptions.options);
    }

    public final int optionsHashCode() {
        ResourceOptions resourceOptions = this.options;
        if (resourceOptions != null) {
            return resourceOptions.hashCode();
        }
        // Null options hash to 0, matching equalsOptions, which treats two null options as equal.
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equality depends only on options, just as hashCode does, so equal instances always hash
        // alike.
        if (!(obj instanceof RequestOptions) || !equalsOptions(obj)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return optionsHashCode();
    }
}
