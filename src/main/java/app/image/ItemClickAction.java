/*
 * Click action for one chat row's card: b reads the file name from the stored ChatEntity at click
 * time and passes it to onClick.i.
 */
package app.image;

import app.data.ChatEntity;

// Passes the item's file name to the given callback
public final class ItemClickAction implements x7.a_2 {
    public final int kind;
    public final x7.c_2 onClick;
    public final ChatEntity item;

    public ItemClickAction(x7.c_2 onClick, ChatEntity homeItem, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = homeItem;
    }

    @Override
    public final Object b() {
        // Kind 0 and every other kind take the same path; ChatItemContent builds kind 0 for the
        // primary handler and kind 1 for the secondary.
        switch (this.kind) {
            case 0: {
                String fileName = this.item.fileName;
                this.onClick.i(fileName);
                return k7.o_2.a;
            }
            default: {
                String fileName = this.item.fileName;
                this.onClick.i(fileName);
                return k7.o_2.a;
            }
        }
    }
}
