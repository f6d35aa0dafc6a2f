/*
 * Provides image saving, curve interpolation and stack-trace trimming helpers. For images, fetch
 * gets the bytes either over HTTP with OkHttp or from a local path. saveImage writes those bytes
 * as a .jpg into the app's private files folder. downloadImageFile instead decodes them to a
 * Bitmap and passes it to saveBitmapToGallery, which writes into a subfolder of the public
 * Pictures directory. Failures come back as a FileResult with ERROR status and the exception
 * message rather than as thrown exceptions. generateImageFile and downloadImage only forward to
 * those two methods.
 */
package app.media.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Mac;

import app.result.ResultStatus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUtils {

    public final int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    public void onActivityReady(Activity activity) {}

    /**
     * Maps v through a piecewise-linear curve whose points are (x[i], y[i]), with x sorted
     * ascending and non-empty. The curve is mirrored, so the sign of v is applied to the result
     * for |v|. Example with x={1,2} and y={10,30}: v=-1.5 interpolates between the two points to
     * -20, v=0.5 lies between the origin and the first point and gives 5, and v=3 lies past the
     * end and gives 30/2*3=45.
     */
    public static final float interpolate(float v, float[] x, float[] y) {
        float absX = Math.abs(v);
        float signum = Math.signum(v);
        int index = Arrays.binarySearch(x, absX);
        if (index >= 0) {
            return y[index] * signum;
        }
        int insertionPoint = -(index + 1);
        int n = x.length;
        // True whenever |v| is below x[n-1]; a value above the last sample falls through to
        // extrapolation.
        if (insertionPoint - 1 < n - 1) {
            float t = 0.0f;
            int i = insertionPoint - 1;
            // below the first sample the curve starts at the origin
            float lowerX = i == -1 ? 0.0f : x[i];
            float upperX = i == -1 ? x[0] : x[insertionPoint];
            float lowerY = i == -1 ? 0.0f : y[i];
            float upperY = i == -1 ? y[0] : y[insertionPoint];
            // Guards against division by zero when two neighbouring x samples are equal.
            if (lowerX != upperX) {
                t = (absX - lowerX) / (upperX - lowerX);
            }
            return signum * ((Math.max(0.0f, Math.min(1.0f, t)) * (upperY - lowerY)) + lowerY);
        }
        // beyond the last sample the slope of the last point is extended linearly
        return x[n - 1] != 0.0f ? (y[n - 1] / x[n - 1]) * v : 0.0f;
    }

    public static final boolean saveBitmapToGallery(AppUtils utils, Context context, Bitmap bitmap, String fileName) throws IOException {
        OutputStream stream = null;
        try {
            // Below API 29 the file is written straight into the public directory and named
            // fileName.jpg. From API 29 on, the MediaStore display name is fileName without an
            // extension.
            if (Build.VERSION.SDK_INT < 29) {
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AI Chat");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, fileName + ".jpg");
                stream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                return true;
            }
            // the entry stays pending until the image has been written
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/AI Chat");
            values.put("is_pending", Integer.valueOf(1));
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri from the insert means no entry was created, so nothing is written.
            if (uri == null) {
                return false;
            }
            stream = contentResolver.openOutputStream(uri);
            if (stream != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } catch (Throwable e) {
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(stream, null);
            }
            values.clear();
            // Clearing is_pending lets other apps see the finished image.
            values.put("is_pending", Integer.valueOf(0));
            contentResolver.update(uri, values, null, null);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public void clearList(Object obj) {
        List list = (List) obj;
        list.clear();
    }

    /**
     * The string is passed as the algorithm name. With a null Provider the lookup searches all
     * installed providers.
     */
    public Object createMac(String provider, Provider mac) throws NoSuchAlgorithmException {
        if (mac == null) {
            return Mac.getInstance(provider);
        }
        return Mac.getInstance(provider, mac);
    }

    /**
     * Collapses runs of a repeating block of frames, keeping the first occurrence plus at most
     * nine repeats. The map remembers the last index of each frame. Returns the input array itself
     * when nothing was dropped.
     */
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        HashMap hashMap = new HashMap();
        StackTraceElement[] buffer = new StackTraceElement[elements.length];
        int count = 0;
        int index = 0;
        int repeats = 1;

        while (index < elements.length) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) hashMap.get(element);
            boolean repeated = false;

            // a frame seen before may start a repeat of the block since its last occurrence
            if (previous != null && index + (index - previous.intValue()) <= elements.length) {
                repeated = true;
                int offset = 0;
                while (true) {
                    if (offset >= index - previous.intValue()) {
                        break;
                    } else if (!elements[previous.intValue() + offset].equals(elements[index + offset])) {
                        repeated = false;
                        break;
                    } else {
                        offset++;
                    }
                }
            }
            // Updated before copying, so the next repeat is measured from this occurrence.
            hashMap.put(element, Integer.valueOf(index));
            if (repeated) {
                // Example for A,B,A,B,C: at index 2 the A seen at 0 gives a block length of 2. A
                // and B match at offsets 0 and 1, so A,B is copied once and the index jumps to 4.
                int blockLength = index - previous.intValue();
                // a repeated block is copied only while fewer than ten repeats were kept
                if (repeats < 10) {
                    System.arraycopy(elements, index, buffer, count, blockLength);
                    count += blockLength;
                    repeats++;
                }
                // The minus one offsets the index++ below, so scanning resumes just after the
                // block.
                index += blockLength - 1;
            } else {
                buffer[count] = elements[index];
                count++;
                repeats = 1;
            }
            index++;
        }

        StackTraceElement[] trimmed = new StackTraceElement[count];
        System.arraycopy(buffer, 0, trimmed, 0, count);
        return count < elements.length ? trimmed : elements;
    }

    /** Result of an image-file job: its status, the file written (if any) and the error message. */
    public static final class FileResult {
        public final ResultStatus status;
        /**
         * Set only by saveImage on success. It is null for every error and for gallery saves.
         */
        public final File data;
        public final String message;

        public FileResult(ResultStatus status, File data, String message) {
            this.status = status;
            this.data = data;
            this.message = message;
        }
    }

    // The image bytes: an http(s) url through OkHttp, anything else as a local file path.
    private static byte[] fetch(String url) throws IOException {
        // Any string beginning with "http", https included, is fetched over the network.
        if (!url.startsWith("http")) {
            return java.nio.file.Files.readAllBytes(new File(url).toPath());
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx reply becomes an IOException, and its text "HTTP <code>" ends up in
                // FileResult.message.
                throw new IOException("HTTP " + response.code());
            }
            return response.body().bytes();
        }
    }

    /** Downloads the image into the app's files folder (the local copy the list shows). */
    public final FileResult saveImage(String imageUrl, Context context, String fileName) {
        try {
            // Files.write with default options creates the file or truncates an existing file of
            // the same name.
            File file = new File(context.getFilesDir(), fileName + ".jpg");
            java.nio.file.Files.write(file.toPath(), fetch(imageUrl));
            return new FileResult(ResultStatus.SUCCESS, file, null);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            return new FileResult(ResultStatus.ERROR, null, String.valueOf(e.getMessage()));
        }
    }

    public final FileResult generateImageFile(String imageUrl, Context context, String fileName) {
        return saveImage(imageUrl, context, fileName);
    }

    /** Downloads the image and saves it to the gallery (Pictures/AI Chat). */
    public final FileResult downloadImageFile(String imageUrl, Context context, String fileName) {
        try {
            byte[] bytes = fetch(imageUrl);
            // decodeByteArray returns null for bytes that aren't an image, and that case yields
            // the "Can't save image" error.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null && saveBitmapToGallery(this, context, bitmap, fileName)) {
                return new FileResult(ResultStatus.SUCCESS, null, null);
            }
            return new FileResult(ResultStatus.ERROR, null, "Can't save image");
        } catch (Exception e) {
            return new FileResult(ResultStatus.ERROR, null, String.valueOf(e.getMessage()));
        }
    }

    public final FileResult downloadImage(String imageUrl, Context context, String subFolder) {
        return downloadImageFile(imageUrl, context, subFolder);
    }

    public static AppUtils instance = null;
}
