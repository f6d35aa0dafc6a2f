/*
 * Turns a picked document's uri into a readable file path. A file uri returns its own path without
 * copying. Any other uri is queried for its display name, and its bytes are copied into a cache
 * file of that name. The method returns null when opening or copying fails.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** A picked document as a file path: file uris as they are, content uris copied into the cache. */
public final class FilePathUtils {
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // This name is used when the provider returns no cursor, no row, or no display-name
        // column.
        String name = "document";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) name = cursor.getString(index);
            }
        }
        // Two documents with the same display name share one cache file, so the later copy
        // overwrites the earlier one.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // A null stream from openInputStream is caught here too, since the read then throws a
            // NullPointerException.
            return null;
        }
        return file.getAbsolutePath();
    }
}
