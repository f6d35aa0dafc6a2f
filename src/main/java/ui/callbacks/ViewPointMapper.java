/*
 * Contract for filling a float array from a view's coordinate transform.
 */
package ui.callbacks;

import android.view.View;

public interface ViewPointMapper {
   void mapPoints(View view, float[] points);
}
