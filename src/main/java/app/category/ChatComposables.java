package app.category;

import app.compose.ComposableBlock;

// The home icon and the same icon wrapped in the app theme.
public abstract class ChatComposables {
   public static final ComposableBlock homeIcon;
   public static final ComposableBlock themedHomeIcon;

   static {
      ComposeLambda lambda = ComposeLambda.iconInstance;
      homeIcon = new ComposableBlock(779552081, lambda, false);
      lambda = ComposeLambda.contentInstance;
      themedHomeIcon = new ComposableBlock(-1534887475, lambda, false);
   }
}
