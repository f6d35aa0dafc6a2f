/*
 * Copies the image file at filePath into the shared Pictures/AI Chat location and logs the outcome
 * under the view model's tag. From API 29 on, it inserts a MediaStore entry marked pending,
 * streams the bytes into it and then clears the pending flag. On older versions it writes a .jpg
 * file into the public Pictures directory and hands its path to the media scanner. Exceptions
 * during the copy are caught and stored in result rather than thrown, so the caller sees a normal
 * return after the log line.
 */
package app.chat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import I7.CoroutineScope;

import app.analytics.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import util.TaskAwaiter;

public final class SaveImageToGallery extends q7.i implements x7.e_2 {
    /**
     * Supplies the Context used for storage access and the tag used in both log lines.
     */
    public final ChatViewModel repo;
    public final String filePath;

    public SaveImageToGallery(ChatViewModel viewModel, String str, o7.d_2 completion) {
        super(2, completion);
        this.repo = viewModel;
        this.filePath = str;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SaveImageToGallery) n((CoroutineScope) obj, (o7.d_2) obj2)).q(k7.o_2.a);
    }

    @Override
    public final o7.d_2 n(Object obj, o7.d_2 completion) {
        return new SaveImageToGallery(this.repo, this.filePath, completion);
    }

    @Override
    public final Object q(Object obj) {
        try {
            k7.o_2 unit = k7.o_2.a;
            r3.a_2.H(obj);
            ChatViewModel viewModel = this.repo;
            Context context = viewModel.app;
            File file = new File(this.filePath);
            // The name is timestamp-based; the file written below API 29 gets a .jpg extension. The
            // entry is labelled image/jpeg whatever the source file is.
            String fileName = "ai_image_" + System.currentTimeMillis();
            Object result;
            try {
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/AI Chat");
                    // The pending flag keeps the entry out of view until the update below clears
                    // it.
                    contentValues.put("is_pending", 1);
                    ContentResolver contentResolver = context.getContentResolver();
                    // A null insert result becomes an IOException stored in result instead of a
                    // throw, so it reaches the failure log line.
                    Uri insert = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
                    if (insert == null) {
                        result = r3.a_2.l(new IOException("Failed to create new MediaStore record."));
                    } else {
                        OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                        if (openOutputStream != null) {
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                try {
                                    TaskAwaiter.j(fileInputStream, openOutputStream);
                                } catch (Throwable th) {
                                    // On failure the input stream is handed to A7.a_2.j with the
                                    // throwable and then rethrown; on success it is handed over
                                    // with null. In both paths this happens before the output
                                    // stream.
                                    A7.a_2.j(fileInputStream, th);
                                    throw th;
                                }
                                A7.a_2.j(fileInputStream, null);
                            } catch (Throwable th2) {
                                A7.a_2.j(openOutputStream, th2);
                                // A failed copy removes the pending entry instead of leaving it hidden.
                                contentResolver.delete(insert, null, null);
                                throw th2;
                            }
                            A7.a_2.j(openOutputStream, null);
                        }
                        // Publish the entry once writing is done
                        contentValues.clear();
                        // The values were cleared just above, so the update sends only the pending
                        // flag and not the name, type and path again.
                        contentValues.put("is_pending", 0);
                        contentResolver.update(insert, contentValues, null, null);
                        result = unit;
                    }
                } else {
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    File file2 = new File(externalStoragePublicDirectory, "AI Chat");
                    // The folder is created on first use.
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    File file3 = new File(file2, fileName + ".jpg");
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            TaskAwaiter.j(fileInputStream, fileOutputStream);
                        } catch (Throwable th) {
                            A7.a_2.j(fileOutputStream, th);
                            throw th;
                        }
                        A7.a_2.j(fileOutputStream, null);
                    } catch (Throwable th2) {
                        A7.a_2.j(fileInputStream, th2);
                        throw th2;
                    }
                    A7.a_2.j(fileInputStream, null);
                    // Scanning the new path as image/jpeg lets the media store index it; no
                    // callback is passed, so the method does not wait for the scan.
                    MediaScannerConnection.scanFile(context, new String[]{file3.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
                    result = unit;
                }
            } catch (Exception e) {
                result = r3.a_2.l(e);
            }
            String tag = viewModel.tag;
            // Success is logged when result is not a k7.k_2, and the failure line prints the
            // message of whatever throwable k7.l_2.a returns for it.
            if (!(result instanceof k7.k_2)) {
                AppLogger.I(tag, "onDownloadClick: File copied successfully");
            }
            Throwable error = k7.l_2.a(result);
            if (error != null) {
                AppLogger.I(tag, "onDownloadClick: " + error.getMessage());
            }
            return unit;
        } catch (Throwable th) {
            // Anything that escapes, checked exceptions included, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is without a
     * throws clause; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
