/*
 * Immutable catalog entry that links a title and description to a ToolType and a category id.
 * equals, hashCode and toString all cover the same five fields.
 */
package app.data;

import helpers.HashHelper;

import app.prompts.ToolType;

import kotlin.jvm.internal.Intrinsics;

public final class Item {
    public final int id;

    public final String title;

    public final String description;

    /**
     * Required non-null; equals compares it by reference, so two distinct ToolType objects never
     * match here even when their own equals would say they are equal.
     */
    public final ToolType image;

    /**
     * Plain int; nothing here checks it against any Category.
     */
    public final int categoryId;

    public Item(int id, String title, String description, ToolType image, int categoryId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Item)) {
            return false;
        }
        Item other = (Item) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (image != other.image) {
            return false;
        }
        // Last field in the chain; reaching here means id, title, description and image already
        // matched.
        return categoryId == other.categoryId;
    }

    @Override
    public final int hashCode() {
        // Folds id, title and description with multiplier 31, then adds image's hash and
        // multiplies by 31 again before adding categoryId.
        int hash = HashHelper.combine(HashHelper.combine(Integer.hashCode(id) * 31, 31, title), 31, description);
        int hash1 = (image.hashCode() + hash) * 31;
        return Integer.hashCode(categoryId) + hash1;
    }

    @Override
    public final String toString() {
        return HashHelper.appendAndBuild(new StringBuilder("Item(id=").append(id).append(", title=").append(title)
                .append(", description=").append(description).append(", image=").append(image)
                .append(", categoryId="), categoryId, ")");
    }
}
