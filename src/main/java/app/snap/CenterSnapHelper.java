/*
 * Centers a RecyclerView on the child nearest the middle of its visible area.
 * snapToTargetExistingView takes the attached layout manager and picks an orientation helper. It
 * then finds the child whose decorated center is closest to the container center and scrolls by
 * the offset from calculateDistanceToFinalSnap. The helpers are cached per layout manager and
 * rebuilt when it changes.
 */
package app.snap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import orientation.OrientationHelper;

/** Snap helper that moves the child closest to the middle of the list into the center. */
public final class CenterSnapHelper extends SnapHelper {
  public final ScrollListener scrollListener = new ScrollListener(this);
  public RecyclerView recyclerView;
  public LayoutManagerHelper verticalHelper;
  public LayoutManagerHelper horizontalHelper;

  public int[] calculateDistanceToFinalSnap(
      @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
    // Each axis gets the child's offset from center only when the layout manager scrolls that way,
    // and 0 otherwise. A vertical list therefore yields {0, dy}.
    int[] out = new int[2];
    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
    } else {
      out[0] = 0;
    }
    if (layoutManager.canScrollVertically()) {
      out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
    } else {
      out[1] = 0;
    }
    return out;
  }

  /**
   * Scans every attached child and returns null for an empty layout. The strict less-than keeps
   * the earliest child when two are equally close.
   */
  public static View findCenterView(RecyclerView.LayoutManager lm, OrientationHelper helper) {
    int childCount = lm.getChildCount();
    if (childCount == 0) return null;
    View closestChild = null;
    int center =
        helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
    int absClosest = Integer.MAX_VALUE;
    for (int i = 0; i < childCount; i++) {
      View child = lm.getChildAt(i);
      int childCenter =
          helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
      int absDistance = Math.abs(childCenter - center);
      if (absDistance < absClosest) {
        absClosest = absDistance;
        closestChild = child;
      }
    }
    return closestChild;
  }

  /**
   * Example: start padding 0 and total space 1000 put the container center at 500. A child
   * starting at 600 with width 200 has its center at 700, giving +200. A positive result means the
   * child's center lies past the container center.
   */
  public static int distanceToCenter(@NonNull View view, OrientationHelper helper) {
    int childCenter =
        helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2;
    int containerCenter =
        helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
    return childCenter - containerCenter;
  }

  public OrientationHelper getVerticalHelper(
      @NonNull RecyclerView.LayoutManager lm) {
    // The cached helper is rebuilt whenever a different layout manager is passed in, so it never
    // measures against a stale one.
    if (verticalHelper == null || verticalHelper.layoutManager != lm) {
      // orientation 1 is vertical
      verticalHelper =
          new LayoutManagerHelper(lm, 1);
    }
    return verticalHelper;
  }

  public OrientationHelper getHorizontalHelper(
      @NonNull RecyclerView.LayoutManager lm) {
    if (horizontalHelper == null || horizontalHelper.layoutManager != lm) {
      // orientation 0 is horizontal
      horizontalHelper =
          new LayoutManagerHelper(lm, 0);
    }
    return horizontalHelper;
  }

  public void snapToTargetExistingView() {
    // Nothing happens while no RecyclerView or layout manager is attached.
    if (recyclerView == null) return;
    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
    if (lm == null) return;
    View target = null;
    OrientationHelper helper;
    // When both axes scroll, the vertical helper is used to pick the target.
    // calculateDistanceToFinalSnap still fills in both axes.
    if (lm.canScrollVertically()) {
      helper = getVerticalHelper(lm);
      target = findCenterView(lm, helper);
    } else if (lm.canScrollHorizontally()) {
      helper = getHorizontalHelper(lm);
      target = findCenterView(lm, helper);
    }
    if (target == null) return;
    int[] snapDistance = calculateDistanceToFinalSnap(lm, target);
    // No call is made when the target is already centered on both axes.
    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
      recyclerView.b0(snapDistance[0], snapDistance[1], false);
    }
  }
}
