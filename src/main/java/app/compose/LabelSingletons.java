/*
 * Keeps one ComposableLambda that wraps LabelLambda.TEXT_CONTENT, shared by callers.
 */
package app.compose;

import lambdas.ComposableLambda;

public abstract class LabelSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(-1976801916, LabelLambda.TEXT_CONTENT, false);
}
