/*
 * Removes the child at an index from the RecyclerView. If a child exists there, it first passes it
 * to RecyclerView.I and clears its animation. removeViewAt runs even when getChildAt found no
 * child.
 */
package app.snap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Removes child views from a RecyclerView. */
public final class ChildViewRemover {
  public final RecyclerView recyclerView;

  public ChildViewRemover(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public void removeChildAt(int index) {
    View child = recyclerView.getChildAt(index);
    if (child != null) {
      RecyclerView.I(child);
      child.clearAnimation();
    }
    recyclerView.removeViewAt(index);
  }
}
