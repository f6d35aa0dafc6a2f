package helpers;

/** Outlined data-class helpers: one hash step and a toString tail. */
public final class HashHelper {
    /**
     * value must not be null; a null value throws NullPointerException.
     */
    public static int combine(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
