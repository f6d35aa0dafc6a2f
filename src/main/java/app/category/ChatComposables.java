package app.category;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// The home icon and the same icon wrapped in the app theme.
public abstract class ChatComposables {
   public static final ComposableLambda homeIcon;
   public static final ComposableLambda themedHomeIcon;

   static {
      ComposeLambda lambda = ComposeLambda.iconInstance;
      homeIcon = ComposableLambdaKt.composableLambdaInstance(779552081, false, lambda);
      lambda = ComposeLambda.contentInstance;
      themedHomeIcon = ComposableLambdaKt.composableLambdaInstance(-1534887475, false, lambda);
   }
}
