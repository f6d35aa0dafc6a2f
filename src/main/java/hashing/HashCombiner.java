package hashing;

/** Outlined data-class hash steps for long and boolean fields. */
public final class HashCombiner {
    /**
     * Example: hash 1, multiplier 31, value 5 gives (1 + 5) * 31 = 186.
     */
    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
