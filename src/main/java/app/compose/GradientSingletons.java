package app.compose;

import lambdas.ComposableLambda;

/**
 * A shared composable wrapper, so that remembering the image component sees a stable lambda
 * identity.
 */
public abstract class GradientSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(548792558, GradientStopAppender.INSTANCE, false);
}
