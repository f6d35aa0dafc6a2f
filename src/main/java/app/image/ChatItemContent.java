/*
 * Draws one row of a chat list. m receives the row scope, the row index, a composer and change
 * flags, looks up the ChatEntity at that index and picks one of three layouts. Sender rows go to
 * ResourceCloser.c. Other rows go to TaskAwaiter.f, and when they carry a non-empty file name an
 * ImageItemCard follows, with two ItemClickAction callbacks of kinds 0 and 1 built from the two
 * click handlers.
 */
package app.image;

import N.U_2;

import java.util.List;

import app.data.ChatEntity;

import message.ResourceCloser;

import ui.TaskAwaiter;

public final class ChatItemContent extends y7.l_2 implements x7.g_2 {
    /**
     * The same list that ChatListContent uses for the row count, so index stays within it.
     */
    public final List $items;
    public final x7.c_2 $onPrimaryClick;
    public final x7.c_2 $onSecondaryClick;

    public ChatItemContent(List items, x7.c_2 onPrimaryClick, x7.c_2 onSecondaryClick) {
        super(4);
        this.$items = items;
        this.$onPrimaryClick = onPrimaryClick;
        this.$onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object m(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        A.c_2 itemScope = (A.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        N.o_2 composer = (N.o_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Example: with changed 128, composer.g false and composer.e false, dirty becomes 2 | 128
        // | 16 = 146, so the early return is taken when composer.x() is true; with changed 0 the
        // same results give 18 and the row is drawn.
        if ((changed & 6) == 0) {
            dirty = (composer.g(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        if ((dirty & 147) == 146 && composer.x()) {
            composer.N();
            return k7.o_2.a;
        }
        ChatEntity homeItem = (ChatEntity) this.$items.get(index);
        composer.S(-366915072);
        if (homeItem.isSender) {
            composer.S(1235090521);
            ResourceCloser.c(null, homeItem, composer, 0);
        } else {
            String fileName = homeItem.fileName;
            // A null or empty file name falls to the else branch, which draws only TaskAwaiter.f
            // and no card.
            if (fileName != null && fileName.length() != 0) {
                composer.S(-366808867);
                TaskAwaiter.f(null, homeItem, composer, 0);
                a0.p_2 cardModifier = androidx.compose.foundation.layout.a_2.i(a0.m_2.b, 0.0F, 10, 0.0F, 0.0F, 13);
                composer.S(1235100883);
                x7.c_2 onPrimaryClick = this.$onPrimaryClick;
                boolean primaryChanged = composer.g(onPrimaryClick) | composer.i(homeItem);
                Object primaryRemembered = composer.H();
                U_2 empty = N.k_2.a;
                // A new action is built only when either check reports true or the stored value is
                // the N.k_2.a marker; otherwise the earlier instance is reused.
                if (primaryChanged || primaryRemembered == empty) {
                    primaryRemembered = new ItemClickAction(onPrimaryClick, homeItem, 0);
                    composer.d0(primaryRemembered);
                }
                x7.a_2 primaryAction = (x7.a_2) primaryRemembered;
                composer.p(false);
                composer.S(1235104759);
                x7.c_2 onSecondaryClick = this.$onSecondaryClick;
                boolean secondaryChanged = composer.g(onSecondaryClick) | composer.i(homeItem);
                Object secondaryRemembered = composer.H();
                if (secondaryChanged || secondaryRemembered == empty) {
                    secondaryRemembered = new ItemClickAction(onSecondaryClick, homeItem, 1);
                    composer.d0(secondaryRemembered);
                }
                x7.a_2 secondaryAction = (x7.a_2) secondaryRemembered;
                composer.p(false);
                ImageComposables.ImageItemCard(cardModifier, homeItem.fileName, primaryAction, secondaryAction, composer, 6, 0);
            } else {
                composer.S(1235109115);
                TaskAwaiter.f(null, homeItem, composer, 0);
            }
        }
        composer.p(false);
        composer.p(false);
        return k7.o_2.a;
    }
}
