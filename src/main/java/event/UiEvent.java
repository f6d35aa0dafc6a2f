package event;

/** Base of the screen events a view model's onEvent takes. */
public abstract class UiEvent {
}
