/*
 * Provides two shared composable bodies, chosen by kind. Kind 0 draws the ic_home1 drawable at
 * size 80, cropped and clipped to rounded corners of 10, with an empty content description. Kind 1
 * renders ChatComposables.homeIcon inside AppTheme.AppThemeContent. ChatComposables wraps each
 * instance in a ComposableLambda.
 */
package app.category;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.compose.ComposeHelpersKt;
import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.talsania.chatgpt.R;

public final class ComposeLambda implements Function2 {
   /**
    * Used by ChatComposables.homeIcon.
    */
   public static final ComposeLambda iconInstance;
   /**
    * Used by ChatComposables.themedHomeIcon, which itself draws the icon instance.
    */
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
            Composer composer = (Composer)composerArg;
            // When the low two bits of changed equal 2 and the composer is skipping, the body is
            // not re-run. skipToGroupEnd keeps the composer's group structure intact.
            if ((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
               Modifier modifier = ClipKt.clip(ComposeHelpersKt.size(Modifier.Companion, 80), ComposeHelpersKt.rounded(10));
               ContentScale scaleMode = ContentScale.Companion.getCrop();
               ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_home1, composer, 0), "", modifier, null, scaleMode, 0.0F, null, composer, 24624, 104);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Any kind other than 0 takes this themed path.
         default: {
            Composer composer = (Composer)composerArg;
            if ((((Number)changed).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Passes homeIcon as the theme's content, so kind 1 always draws kind 0 within the
               // theme.
               AppTheme.AppThemeContent(false, ChatComposables.homeIcon, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
