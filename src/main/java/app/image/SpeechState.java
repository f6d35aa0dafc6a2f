/*
 * Four states of speech output: speaking, error, idle and done speaking.
 */
package app.image;

public enum SpeechState {
    SPEAKING,
    ERROR,
    IDLE,
    SPEAK_DONE;

    SpeechState() {
    }
}
