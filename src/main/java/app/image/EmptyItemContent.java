/*
 * Stateless singleton that draws the list footer through EmptyItem.Content.
 */
package app.image;

import y7.Intrinsics;

public final class EmptyItemContent implements x7.f {
    public static final EmptyItemContent INSTANCE = new EmptyItemContent();

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        A.c_2 itemScope = (A.c_2) scopeArg;
        N.o_2 composer = (N.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.f("$this$item", itemScope);
        // Example: changed 16 gives 16 & 17 = 16, so composer.N() runs when composer.x() is true;
        // changed 17 or 0 always draws the content.
        if ((changed & 17) == 16 && composer.x()) {
            composer.N();
        } else {
            EmptyItem.Content(0, composer);
        }
        return k7.o_2.a;
    }
}
