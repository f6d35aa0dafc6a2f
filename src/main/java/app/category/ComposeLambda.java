package app.category;

import app.functions.BinaryFunction;
import app.lang.VoidResult;
import app.logging.AppLogger;
import app.modifiers.UiModifier;
import app.modifiers.UiModifiers;
import app.runtime.RecomposeContext;
import app.scaling.ScaleMode;
import app.scaling.ScaleModes;
import app.shapes.CornerShapes;
import app.theme.AppTheme;
import app.utils.ListUtils;

import com.talsania.chatgpt.R;

/**
 * Compose lambdas selected by kind: 0 draws the home icon, and any other value draws it inside the
 * app theme.
 */
public final class ComposeLambda implements BinaryFunction {
   public static final ComposeLambda iconInstance;
   public static final ComposeLambda contentInstance;
   public final int kind;

   static {
      ComposeLambda instance = new ComposeLambda(0);
      iconInstance = instance;
      instance = new ComposeLambda(1);
      contentInstance = instance;
   }

   public ComposeLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.kind) {
         case 0: {
            RecomposeContext composer = (RecomposeContext)composerArg;
            // (changed & 3) == 2 means the inputs are unchanged. The body is skipped only if the
            // composer can also skip.
            if ((((Number)changed).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Clips an 80-unit box to rounded corners of radius 10. The image has an empty
               // content description.
               UiModifier modifier = AppLogger.clip(androidx.compose.foundation.layout.c_2.e(UiModifiers.EMPTY, 80), CornerShapes.rounded(10));
               ScaleMode scaleMode = ScaleModes.DEFAULT;
               ListUtils.image(com.bumptech.glide.d_2.Q(R.drawable.ic_home1, composer, 0), "", modifier, null, scaleMode, 0.0F, null, composer, 24624, 104);
            } else {
               composer.skipToGroupEnd();
            }

            return VoidResult.INSTANCE;
         }
         default: {
            RecomposeContext composer = (RecomposeContext)composerArg;
            if ((((Number)changed).intValue() & 3) != 2 || !composer.isSkipping()) {
               // Wraps homeIcon in AppThemeContent with dark mode set to false.
               AppTheme.AppThemeContent(false, ChatComposables.homeIcon, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return VoidResult.INSTANCE;
         }
      }
   }
}
