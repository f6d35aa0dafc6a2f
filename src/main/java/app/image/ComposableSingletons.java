/*
 * Holds the one shared composable lambda, wrapping EmptyItemContent, that ChatListContent uses for
 * its footer.
 */
package app.image;

public abstract class ComposableSingletons {
    public static final V.d_2 itemLambda = new V.d_2(1892833558, EmptyItemContent.INSTANCE, false);
}
