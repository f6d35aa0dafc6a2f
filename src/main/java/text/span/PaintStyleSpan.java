/*
 * Text span that applies a drawing style to the paint each time text is drawn. When the style
 * equals g_2.a, the paint is set to FILL. When the style is a j0.h_2, the paint is set to STROKE
 * and takes that object's a, b, d and c fields as stroke width, miter, join and cap, and its path
 * effect is cleared. Any other style leaves the paint unchanged.
 */
package text.span;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import h0.L_2;

import j0.e_2;
import j0.g_2;
import j0.h_2;

import y7.k_2;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final e_2 style;

   public PaintStyleSpan(e_2 style) {
      this.style = style;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      if (paint != null) {
         g_2 fill = g_2.a;
         e_2 style = this.style;
         if (k_2.a(style, fill)) {
            paint.setStyle(Paint.Style.FILL);
         } else if (style instanceof j0.h_2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((j0.h_2)style).a);
            paint.setStrokeMiter(((j0.h_2)style).b);
            int value = ((j0.h_2)style).d;
            Paint.Join join;
            // Join codes map 0 to MITER, 1 to ROUND and 2 to BEVEL, and any other code falls back
            // to MITER.
            if (!L_2.t(value, 0)) {
               if (L_2.t(value, 1)) {
                  join = Paint.Join.ROUND;
               } else if (L_2.t(value, 2)) {
                  join = Paint.Join.BEVEL;
               } else {
                  join = Paint.Join.MITER;
               }
            } else {
               join = Paint.Join.MITER;
            }

            paint.setStrokeJoin(join);
            value = ((j0.h_2)style).c;
            Paint.Cap cap;
            // Cap codes map 0 to BUTT, 1 to ROUND and 2 to SQUARE, and any other code falls back
            // to BUTT.
            if (!L_2.s(value, 0)) {
               if (L_2.s(value, 1)) {
                  cap = Paint.Cap.ROUND;
               } else if (L_2.s(value, 2)) {
                  cap = Paint.Cap.SQUARE;
               } else {
                  cap = Paint.Cap.BUTT;
               }
            } else {
               cap = Paint.Cap.BUTT;
            }

            paint.setStrokeCap(cap);
            // Clearing the path effect stops a dash or other effect left on the shared paint by
            // earlier drawing from affecting this stroke.
            paint.setPathEffect(null);
         }
      }

   }
}
