/*
 * Callback that opens the chat screen for a tapped item by calling
 * CategoryFragment.startChatActivity with the stored context and the item's id, then returns Unit.
 * The item id fills the category-id parameter, which startChatActivity turns into a category name,
 * and kind does not change the outcome.
 */
package app.category;

import activities.HostActivity;

import app.data.Item;

import core.Unit;

import functions.Callback;

public final class CategorySelectAction implements Callback {
    public final int kind;
    public final CategoryFragment fragment;
    public final HostActivity context;
    public final Item item;

    public CategorySelectAction(CategoryFragment fragment, HostActivity context, Item item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // every kind does the same work
        switch (kind) {
            case 0:
                fragment.startChatActivity(context, item.id);
                return Unit.INSTANCE;
            default:
                fragment.startChatActivity(context, item.id);
                return Unit.INSTANCE;
        }
    }
}
