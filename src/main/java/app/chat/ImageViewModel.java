package app.chat;

import androidx.lifecycle.Y_2;

/**
 * Declares no members of its own.
 */
public final class ImageViewModel extends Y_2 {
}
