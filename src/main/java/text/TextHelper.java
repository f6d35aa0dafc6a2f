package text;

/** Outlined toString tail: appends the last value and the closing text. */
public final class TextHelper {
    /**
     * Example: "Item(a=", "x" and ")" give "Item(a=x)". sb itself is changed too.
     */
    public static String appendAndBuild(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
