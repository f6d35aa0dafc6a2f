/*
 * Hands out one ReentrantLock per string key, so instances built with the same key guard the same
 * lock; with stateful set, each instance also gets its own ChatDataHelper for the key.
 */
package app.util.lock;

import settings.SettingsContext;

import app.chat.store.ChatDataHelper;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {

    public static final SettingsContext registryMonitor = new SettingsContext(14);
    // One lock per key, shared by every instance created for that key
    public static final LinkedHashMap locks = new LinkedHashMap<>();

    public final ReentrantLock lock;
    public final ChatDataHelper store;

    public KeyedLock(String key, boolean stateful) {
        ReentrantLock existing;
        // Lookup and insert happen in one block on registryMonitor, so two constructors cannot
        // create two locks for one key; this class never removes entries, so the map grows with
        // each new key.
        synchronized (registryMonitor) {
            existing = (ReentrantLock) locks.get(key);
            if (existing == null) {
                existing = new ReentrantLock();
                locks.put(key, existing);
            }
        }
        this.lock = existing;
        this.store = stateful ? new ChatDataHelper(key) : null;
    }
}
