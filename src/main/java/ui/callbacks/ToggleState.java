/*
 * Holds an observable boolean that starts false and that isEnabled reads; a shared static
 * observable holds KeyModifiers built from 0.
 */
package ui.callbacks;

import input.KeyModifiers;
import state.ObservableValue;
import state.StateFactory;

public final class ToggleState implements WindowState {
   public static final ObservableValue defaultState = StateFactory.create(new KeyModifiers(0));
   public final ObservableValue state;

   public ToggleState() {
      this.state = StateFactory.create(false);
   }

   public final boolean isEnabled() {
      return (Boolean)state.getValue();
   }
}
