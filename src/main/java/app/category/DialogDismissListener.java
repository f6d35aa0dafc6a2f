/*
 * Closes a bottom sheet on click. Kind only tells the call sites apart.
 */
package app.category;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kinds 0 and 1 both dismiss the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
   public final int kind;
   public final BottomSheetDialog dialog;

   public DialogDismissListener(BottomSheetDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View itemView) {
      // Any kind other than 0 or 1 leaves the sheet open.
      switch (this.kind) {
         case 0:
            this.dialog.dismiss();
            break;
         case 1:
            this.dialog.dismiss();
            break;
      }

   }
}
