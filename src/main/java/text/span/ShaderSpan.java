/*
 * Text span that, on each draw, applies its alpha to the paint through h_2.c and installs a
 * shader. The shader is read from a holder that the constructor builds from this span, alongside a
 * separate size holder.
 */
package text.span;

import A0.m0_2;

import N.D_2;
import N.i0_2;

import Q0.h_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import g0.f;

import h0.q_2;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
   public final float alpha;
   public final q_2 brush;
   public final D_2 shader$delegate;
   public final i0_2 size$delegate;

   public ShaderSpan(q_2 brush, float alpha) {
      this.brush = brush;
      this.alpha = alpha;
      this.size$delegate = N.b_2.q(new f(9205357640488583168L));
      this.shader$delegate = N.b_2.m(new m0_2(18, this));
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      h_2.c(paint, this.alpha);
      // getValue is read on every draw, so the paint always receives the holder's current shader.
      paint.setShader((Shader)this.shader$delegate.getValue());
   }
}
