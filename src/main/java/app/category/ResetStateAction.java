package app.category;

import core.Unit;

import functions.Callback;

/** Resets the state of the category view model. */
public final class ResetStateAction implements Callback {
  public final int kind;
  public final CategoryFragment fragment;

  public ResetStateAction(CategoryFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  /**
   * Resets the view model state with 0L for every kind.
   */
  @Override
  public Object invoke() {
    // every kind does the same work
    switch (kind) {
      case 0:
        fragment.getViewModel().resetState(0L);
        return Unit.INSTANCE;
      default:
        fragment.getViewModel().resetState(0L);
        return Unit.INSTANCE;
    }
  }
}
