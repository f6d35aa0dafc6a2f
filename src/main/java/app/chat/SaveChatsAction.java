/*
 * Wraps one call of the handler's i with a fixed list as a two-argument suspendable block, the
 * same shape as ClearChatsAction. g builds a copy through n for the given continuation and runs
 * its q body straight away.
 */
package app.chat;

import java.util.ArrayList;

import I7.CoroutineScope;

import app.category.HomeActionHandler;

public final class SaveChatsAction extends q7.i implements x7.e_2 {
    public final x7.c_2 repository;
    public final ArrayList items;

    public SaveChatsAction(HomeActionHandler homeActionHandler, ArrayList arrayList, o7.d_2 continuation) {
        super(2, continuation);
        this.repository = homeActionHandler;
        this.items = arrayList;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SaveChatsAction) n((CoroutineScope) obj, (o7.d_2) obj2)).q(k7.o_2.a);
    }

    @Override
    public final o7.d_2 n(Object obj, o7.d_2 continuation) {
        // The copy shares this list reference rather than a copy of it.
        ArrayList arrayList = this.items;
        return new SaveChatsAction((HomeActionHandler) this.repository, arrayList, continuation);
    }

    @Override
    public final Object q(Object obj) {
        r3.a_2.H(obj);
        this.repository.i(this.items);
        return k7.o_2.a;
    }
}
