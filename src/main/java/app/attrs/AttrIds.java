package app.attrs;

/**
 * The first three entries are platform attribute ids and the rest are the app's own, so the order
 * must match the styleable index constants.
 */
public abstract class AttrIds {

    // Platform attributes followed by the app's own styleable attributes
    public static final int[] ids = {
            16842948, 16842987, 16842993,
            2130903473, 2130903474, 2130903475,
            2130903476, 2130903477, 2130903630,
            2130903959, 2130904014, 2130904025
    };
}
