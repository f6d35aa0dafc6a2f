/*
 * Packages one call of the handler's i with a fixed list as a two-argument suspendable block. g
 * makes a copy bound to the given continuation through n and runs its q body at once.
 */
package app.chat;

import java.util.ArrayList;

import I7.CoroutineScope;

import app.category.HomeActionHandler;

public final class ClearChatsAction extends q7.i implements x7.e_2 {
    public final x7.c_2 repository;
    public final ArrayList items;


    public ClearChatsAction(HomeActionHandler homeActionHandler, ArrayList arrayList, o7.d_2 continuation) {
        super(2, continuation);
        this.repository = homeActionHandler;
        this.items = arrayList;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ClearChatsAction) n((CoroutineScope) obj, (o7.d_2) obj2)).q(k7.o_2.a);
    }

    @Override
    public final o7.d_2 n(Object obj, o7.d_2 continuation) {
        return new ClearChatsAction((HomeActionHandler) this.repository, this.items, continuation);
    }

    @Override
    public final Object q(Object obj) {
        r3.a_2.H(obj);
        // The list reference is passed on as held, and nothing here copies it.
        this.repository.i(this.items);
        return k7.o_2.a;
    }
}
