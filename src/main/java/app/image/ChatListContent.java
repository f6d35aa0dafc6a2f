/*
 * Fills a lazy column's item intervals from a chat list. i adds one block sized to the list, whose
 * rows are drawn by ChatItemContent with the two click handlers. When showFooter is set it adds
 * one extra block drawn by the shared ComposableSingletons.itemLambda.
 */
package app.image;

import B.Q_2;

import I.I_2;

import java.util.List;

import y7.Intrinsics;

public final class ChatListContent implements x7.c_2 {
    public final List $items;
    public final boolean $showFooter;
    public final x7.c_2 $onPrimaryClick;
    public final x7.c_2 $onSecondaryClick;

    public ChatListContent(List items, boolean showFooter, x7.c_2 onPrimaryClick, x7.c_2 onSecondaryClick) {
        this.$items = items;
        this.$showFooter = showFooter;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object i(Object scopeArg) {
        A.j_2 listScope = (A.j_2) scopeArg;
        Intrinsics.f("$this$LazyColumn", listScope);
        List list = this.$items;
        // An empty list gives a block of size 0, yet the footer block is still added when
        // showFooter is true.
        int size = list.size();
        I_2 keyFactory = new I_2(2, list);
        x7.c_2 onPrimaryClick = this.$onPrimaryClick;
        x7.c_2 onSecondaryClick = this.$onSecondaryClick;
        ChatItemContent itemContent = new ChatItemContent(list, onPrimaryClick, onSecondaryClick);
        V.d_2 composableLambda = new V.d_2(-632812321, itemContent, true);
        A.f itemsInterval = new A.f(null, keyFactory, composableLambda);
        Q_2 intervals = listScope.a;
        intervals.a(size, itemsInterval);
        // The footer is passed a count of 1, a fixed A.h_2 key, and is added after the item block.
        if (this.$showFooter) {
            V.d_2 footerLambda = ComposableSingletons.itemLambda;
            A.h_2 footerKey = new A.h_2(0, null);
            A.i footerContent = new A.i(0, footerLambda);
            V.d_2 footerComposable = new V.d_2(-1010194746, footerContent, true);
            intervals.a(1, new A.f(null, footerKey, footerComposable));
        }
        return k7.o_2.a;
    }
}
