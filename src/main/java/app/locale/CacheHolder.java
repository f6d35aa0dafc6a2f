/*
 * Holds one shared ConversationRepository, built with 13 when the class loads.
 */
package app.locale;

import app.chat.store.ConversationRepository;

public abstract class CacheHolder {

    public static final ConversationRepository cache = new ConversationRepository(13);
}
