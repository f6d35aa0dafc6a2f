/*
 * Packs several unrelated small roles into one class, chosen by `kind`, with two untyped slots
 * whose contents depend on that code. Kind 17 is a cross-process file lock (`primary` is the
 * `FileChannel`, `secondary` the `FileLock`). Kind 1 formats an object's class name with a list of
 * strings. Kind 15 holds keyframe values paired with fractions. Kind 4 holds an `Animator` or an
 * `Animation`. Kind 11 holds a lock file name, and kind 12 holds two counters. Each method casts
 * the slots by the role it expects, so it only works on instances built for that role.
 */
package app.chat.store;

import androidx.room.RoomDatabase;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.animation.Animation;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChatDataHelper {
    // Selects which of the merged roles this instance plays
    public final int kind;
    public final Object primary;
    public Object secondary;

    /**
     * Kind 12: two counters, both starting at 0.
     */
    public ChatDataHelper() {
        this.kind = 12;
        this.primary = new AtomicInteger();
        this.secondary = new AtomicInteger();
    }

    public static ChatDataHelper acquireLock(Context context) {
        FileLock fileLock;
        FileChannel channel;
        Throwable extValue;
        try {
            // Opens the lock file in the app's files directory in read-write mode, creating it if
            // absent.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                // Blocks until this process holds an exclusive lock on the file. If this JVM
                // already holds an overlapping lock, it throws `OverlappingFileLockException`
                // instead.
                fileLock = channel.lock();
                return new ChatDataHelper(17, channel, fileLock);
            } catch (IOException | Error | OverlappingFileLockException error) {
                fileLock = null;
                extValue = error;
            }
        } catch (IOException | Error | OverlappingFileLockException error) {
            channel = null;
            extValue = error;
            fileLock = null;
        }
        // A failure is only logged and the method returns null, so callers must treat null as
        // "running without the lock".
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", extValue);
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException extraErrorInfo) {
            }
        }
        // `channel` is non-null only when the file opened but locking failed. It is closed here so
        // the descriptor is not left open. Null is returned whether or not the close succeeds.
        if (channel != null) {
            try {
                channel.close();
                return null;
            } catch (IOException extraErrorInfo) {
            }
        }
        return null;
    }

    /**
     * Only valid on a kind 17 instance from `acquireLock`, because the casts fail otherwise. The
     * lock is released before the channel closes. If `release` throws, `close` is skipped and the
     * error is only logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public String toString() {
        // Only kind 1 gets a custom form. For example, `secondary` of class `Foo` with `primary`
        // holding "a" and "b" gives "Foo{a, b}". Every list element must be a `String` or the cast
        // throws.
        switch (this.kind) {
            case 1:
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.secondary.getClass().getSimpleName()).append('{');
                ArrayList arrayList = (ArrayList) this.primary;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    stringBuilder.append((String) arrayList.get(i));
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Two keyframes placed at fractions 0 and 1.
     */
    public ChatDataHelper(int frame0, int frame1) {
        this.kind = 15;
        this.primary = new int[]{frame0, frame1};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three keyframes evenly spaced at fractions 0, 0.5 and 1.
     */
    public ChatDataHelper(int frame0, int frame1, int frame2) {
        this.kind = 15;
        this.primary = new int[]{frame0, frame1, frame2};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ChatDataHelper(int kind, Object packageName, Object uri) {
        this.kind = kind;
        this.primary = packageName;
        this.secondary = uri;
    }

    /**
     * Stores the second argument in `secondary` and the third in `primary`, the reverse of the
     * three-argument constructor.
     */
    public ChatDataHelper(int kind, Object uri, Object isBinding, boolean releaseAppContext) {
        this.kind = kind;
        this.secondary = uri;
        this.primary = isBinding;
    }

    /**
     * DAO role: secondary is the category insert adapter.
     */
    public ChatDataHelper(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        this.primary = roomDatabase;
        switch (i) {
            default:
                // The switch has only a default branch, so every kind gets the same inserter.
                this.secondary = new EntityInserter(1);
                return;
        }
    }

    /**
     * Kind 4 keeps exactly one animation object: an `Animator` in `secondary`, with `primary`
     * null.
     */
    public ChatDataHelper(Animator animator) {
        this.kind = 4;
        this.primary = null;
        this.secondary = animator;
    }

    public ChatDataHelper(Animation animation) {
        this.kind = 4;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 1: `obj` must be non-null. The list in `primary` starts empty and supplies the names
     * `toString` prints.
     */
    public ChatDataHelper(Object obj) {
        this.kind = 1;
        java.util.Objects.requireNonNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    public ChatDataHelper(String str) {
        this.kind = 11;
        // For example, "data" becomes "data.lck". A null `str` throws, and `secondary` stays null.
        this.primary = str.concat(".lck");
    }

    /**
     * Pairs values with fractions index by index. The second list must be at least as long as the
     * first, and hold non-null `Float` values where the first holds `Integer`s.
     */
    public ChatDataHelper(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 15;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        int i = 0;
        while (i < size) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
            i++;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
