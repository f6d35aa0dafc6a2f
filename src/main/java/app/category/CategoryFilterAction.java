/*
 * Callback that narrows the CategoryFragment's item list to one category. It calls
 * filterByCategory with the stored Category and returns Unit, and the kind value does not change
 * the outcome.
 */
package app.category;

import app.data.Category;

import core.Unit;

import functions.Callback;

public final class CategoryFilterAction implements Callback {
    public final int kind;
    public final CategoryFragment fragment;
    public final Category category;

    public CategoryFilterAction(CategoryFragment fragment, Category category, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public Object invoke() {
        // every kind does the same work
        switch (kind) {
            case 0:
                fragment.filterByCategory(category);
                return Unit.INSTANCE;
            default:
                fragment.filterByCategory(category);
                return Unit.INSTANCE;
        }
    }
}
