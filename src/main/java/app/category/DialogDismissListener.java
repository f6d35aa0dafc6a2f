package app.category;

import android.content.res.TypedArray;
import android.view.View;

import app.dialogs.SheetDialog;

/**
 * Kinds 0 and 1 both dismiss the dialog. Any other kind applies the outside-touch cancel rule.
 */
public final class DialogDismissListener implements View.OnClickListener {
   public final int kind;
   public final SheetDialog dialog;

   public DialogDismissListener(SheetDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View itemView) {
      switch (this.kind) {
         case 0:
            this.dialog.dismiss();
            break;
         case 1:
            this.dialog.dismiss();
            break;
         default:
            // Cancels on an outside touch when the theme allows it; the attribute is read once.
            SheetDialog dialog = this.dialog;
            if (dialog.cancelable && dialog.isShowing()) {
               // windowCloseOnTouchOutside is read from the theme only once, cached, and defaults
               // to true when the attribute is absent.
               if (!dialog.canceledOnTouchOutsideSet) {
                  TypedArray array = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                  dialog.canceledOnTouchOutside = array.getBoolean(0, true);
                  // The TypedArray must be recycled once it has been read.
                  array.recycle();
                  dialog.canceledOnTouchOutsideSet = true;
               }

               if (dialog.canceledOnTouchOutside) {
                  dialog.cancel();
               }
            }
      }

   }
}
