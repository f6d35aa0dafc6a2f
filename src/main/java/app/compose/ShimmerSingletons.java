/*
 * Holds one ComposableLambda that wraps ShimmerComponentSetup.INSTANCE, so every image component
 * gets the same shimmer setup function.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ShimmerSingletons {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(548792558, false, ShimmerComponentSetup.INSTANCE);
}
