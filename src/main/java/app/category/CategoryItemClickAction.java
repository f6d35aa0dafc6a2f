/*
 * Click callback for one of the four prompt cards. It reads the categoryId of the card at its
 * index in the shared list and passes it, with the HomeFragment, to
 * HomeFragment.startChatActivity.
 */
package app.category;

import app.prompts.PromptCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class CategoryItemClickAction implements Function0 {
    public final int index;
    public final HomeFragment fragment;
    public final ArrayList<PromptCard> items;

    public CategoryItemClickAction(HomeFragment fragment, ArrayList<PromptCard> items, int index) {
        this.index = index;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public Object invoke() {
        // Indexes 0 to 2 read that position, and any other value, negatives included, reads
        // position 3. The list needs at least index plus one cards, otherwise ArrayList.get throws
        // IndexOutOfBoundsException on click.
        switch (index) {
            case 0: {
                int categoryId = items.get(0).categoryId;
                HomeFragment.startChatActivity(fragment, categoryId);
                return Unit.INSTANCE;
            }
            case 1: {
                int categoryId = items.get(1).categoryId;
                HomeFragment.startChatActivity(fragment, categoryId);
                return Unit.INSTANCE;
            }
            case 2: {
                int categoryId = items.get(2).categoryId;
                HomeFragment.startChatActivity(fragment, categoryId);
                return Unit.INSTANCE;
            }
            default: {
                int categoryId = items.get(3).categoryId;
                HomeFragment.startChatActivity(fragment, categoryId);
                return Unit.INSTANCE;
            }
        }
    }
}
