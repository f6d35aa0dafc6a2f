package app.utils;

import app.data.Item;
import app.prompts.ToolCatalog;

/** Lookups in the home catalogue. */
public final class ListUtils {
    /** The title of the catalogue tool with this id, or null when there is none. */
    public static String categoryName(int id) {
        // Linear scan where the first match wins: with a duplicate id, the earlier tool's title is
        // returned.
        for (Object tool : ToolCatalog.TOOLS) {
            if (((Item) tool).id == id) {
                return ((Item) tool).title;
            }
        }
        return null;
    }
}
