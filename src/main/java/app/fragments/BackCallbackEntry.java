/*
 * Holds the state for one entry tied to a FragmentManager: an enabled flag that starts false, a
 * list of cancellables, and an optional callback for enabled changes.
 */
package app.fragments;

import functions.Callback;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackEntry {
    public final FragmentManager fragmentManager;
    public final CopyOnWriteArrayList cancellables;
    public Callback enabledChangedCallback;
    public boolean enabled;

    public BackCallbackEntry(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.enabled = false;
        this.cancellables = new CopyOnWriteArrayList();
    }
}
