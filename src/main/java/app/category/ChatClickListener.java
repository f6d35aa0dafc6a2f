/*
 * Handles clicks on history controls, choosing the action by an integer kind. Kind 0 treats the
 * target as a HistoryFragment and shows a cancelable bottom sheet built from ConfirmSheetBinding.
 * The sheet's cancel button only closes it, and its confirm button passes the sheet and fragment
 * to ClearHistoryConfirmListener. Any other kind does nothing.
 */
package app.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.views.ConfirmSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Only 0 has any effect.
    */
   public final int kind;
   /**
    * Cast according to kind. For kind 0 it must be a HistoryFragment, or the cast throws
    * ClassCastException.
    */
   public final Object target;

   public ChatClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View itemView) {
      Object target = this.target;
      switch (this.kind) {
         case 0:
            // Confirmation sheet; its confirm button runs ClearHistoryConfirmListener.
            HistoryFragment fragment = (HistoryFragment)target;
            Context context = fragment.getContext();
            // A fragment that is not attached has no context, so the click is ignored and no sheet
            // is built.
            if (context != null) {
               LayoutInflater inflater = LayoutInflater.from(context);
               Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
               ConfirmSheetBinding dialogBinding = ConfirmSheetBinding.inflate(inflater);
               BottomSheetDialog dialog = new BottomSheetDialog(context);
               dialog.setContentView((LinearLayout)dialogBinding.root);
               dialog.setCancelable(true);
               // On API 27 and above the sheet window gets a custom two-layer background. Below
               // that, the dialog keeps its default background.
               if (Build.VERSION.SDK_INT >= 27) {
                  // Stays zeroed if the window, window manager or display is missing, and then the
                  // white layer's top inset is 0.
                  DisplayMetrics metrics = new DisplayMetrics();
                  Window window = dialog.getWindow();
                  if (window != null) {
                     WindowManager wm = window.getWindowManager();
                     if (wm != null) {
                        Display display = wm.getDefaultDisplay();
                        if (display != null) {
                           display.getMetrics(metrics);
                        }
                     }
                  }

                  // The bottom layer is a GradientDrawable with no color set.
                  GradientDrawable drawable = new GradientDrawable();
                  GradientDrawable whiteDrawable = new GradientDrawable();
                  // Shape 0 is GradientDrawable.RECTANGLE, and color -1 is 0xFFFFFFFF, opaque
                  // white.
                  whiteDrawable.setShape(0);
                  whiteDrawable.setColor(-1);
                  Drawable[] layers = new Drawable[]{drawable, whiteDrawable};
                  LayerDrawable layerDrawable = new LayerDrawable(layers);
                  // Pushes the white layer (index 1) down by the full display height. On a
                  // 2400-pixel-tall display the white starts 2400 px from the window's top.
                  layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
                  // Read again because the window fetched earlier may have been null.
                  window = dialog.getWindow();
                  if (window != null) {
                     window.setBackgroundDrawable(layerDrawable);
                  }
               }

               ((Button)dialogBinding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 0));
               ((Button)dialogBinding.confirmButton).setOnClickListener(new ClearHistoryConfirmListener(dialog, fragment));
               // Shown only after both buttons have listeners, so no tap can reach an unwired
               // button.
               dialog.show();
            }

            // Kinds other than 0 fall out of the switch and do nothing.
            return;
      }
   }
}
