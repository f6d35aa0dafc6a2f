/*
 * Builds a matrix from a view's local coordinates to window coordinates and copies it into the
 * caller's float array. It first applies the view's transform to its root, then shifts by the
 * root's window offset minus its screen offset.
 */
package ui.callbacks;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import graphics.MatrixConversions;

public final class ViewPointMapperImpl implements ViewPointMapper {
   public final Matrix matrix = new Matrix();
   public final int[] location = new int[2];

   @Override
   public void mapPoints(View view, float[] points) {
      // The matrix and location array are fields reused by every call, so concurrent calls on one
      // instance would overwrite each other.
      Matrix matrix = this.matrix;
      matrix.reset();
      view.transformMatrixToGlobal(matrix);

      // Walk up to the root view of the hierarchy.
      while(true) {
         ViewParent parent = view.getParent();
         View parentView;
         if (parent instanceof View) {
            parentView = (View)parent;
         } else {
            parentView = null;
         }

         if (parentView == null) {
            break;
         }

         view = parentView;
      }

      int[] location = this.location;
      view.getLocationOnScreen(location);
      int screenX = location[0];
      int screenY = location[1];
      view.getLocationInWindow(location);
      // For example, a root at screen (0, 100) and window (0, 0) gets a shift of (0, -100).
      matrix.postTranslate((float)(location[0] - screenX), (float)(location[1] - screenY));
      MatrixConversions.copyToArray(matrix, points);
   }
}
