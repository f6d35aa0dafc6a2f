package app.prompts;

/**
 * One home prompt card: its tool type (for the icon), title, description, the catalog item it
 * opens, and a flag the home screen passes along.
 */
public final class PromptCard {
    public final ToolType type;
    public final String title;
    public final String description;
    public final int categoryId;
    public final boolean flag;

    /**
     * All fields are final, so a changed card means a new instance.
     */
    public PromptCard(ToolType type, String title, String description, int categoryId, boolean flag) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.categoryId = categoryId;
        this.flag = flag;
    }
}
