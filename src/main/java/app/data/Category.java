/*
 * Immutable pair of an int id and a non-null name, equal only when both match, with a hash over
 * the same two fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final int id;

    public final String name;

    public Category(String name, int id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Category)) {
            return false;
        }
        Category other = (Category) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is id times 31 plus the name's hash; for id 2 and name "a" (hash 97) that gives 62
        // + 97 = 159.
        int hash = Integer.hashCode(id) * 31;
        return name.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Category(id=" + id + ", name=" + name + ")";
    }
}
