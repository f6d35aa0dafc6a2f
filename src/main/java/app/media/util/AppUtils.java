package app.media.util;

import io.ResourceCloser;

import reports.ReportBuffer;
import reports.ScopeHolder;

import resolver.IdentifierResolver;
import resolver.ResolutionResult;
import resolver.ResolverContext;

import crypto.MacFactory;

import trace.StackTraceTrimmer;

import results.ResultHolder;

import layout.PaddingHolder;

import tasks.ConfigTask;
import tasks.ResultCallback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.crypto.Mac;

import binding.ContextBinder;
import binding.DelayedNavigation;

import events.EventObserver;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionConfig;

import platform.SettingsContext;

import text.StyledText;

import insets.WindowInsetsCompat;

import settings.AppSettings;
import settings.FeatureFlags;
import settings.SettingsParser;

import plugin.PluginCallback;

import factory.ObjectFactory;

public class AppUtils implements ScopeHolder, IdentifierResolver, MacFactory, StackTraceTrimmer, ResultHolder, ResultCallback, EventObserver, SettingsParser, PluginCallback, DelayedNavigation, ObjectFactory {

    public final int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityReady(Activity activity) {}

    @Override
    public void onClose(ContextBinder activityPlugin, boolean closeAll) {}

    /**
     * Piecewise-linear lookup on |v| with the sign of v restored; x must be sorted ascending for
     * the binary search. Example: x={1,2}, y={10,30}, v=-1.5 gives -20.
     */
    public static final float interpolate(float v, float[] x, float[] y) {
        float absX = Math.abs(v);
        float signum = Math.signum(v);
        int index = Arrays.binarySearch(x, absX);
        if (index >= 0) {
            return y[index] * signum;
        }
        // Decodes the binary search result; -(index+1) is where absX would be inserted.
        int insertionPoint = -(index + 1);
        int n = x.length;
        if (insertionPoint - 1 < n - 1) {
            float t = 0.0f;
            int i = insertionPoint - 1;
            // below the first sample the curve starts at the origin
            float lowerX = i == -1 ? 0.0f : x[i];
            float upperX = i == -1 ? x[0] : x[insertionPoint];
            float lowerY = i == -1 ? 0.0f : y[i];
            float upperY = i == -1 ? y[0] : y[insertionPoint];
            // Equal neighbouring samples would divide by zero, so t stays 0 and the lower y is
            // returned.
            if (lowerX != upperX) {
                t = (absX - lowerX) / (upperX - lowerX);
            }
            return signum * ((Math.max(0.0f, Math.min(1.0f, t)) * (upperY - lowerY)) + lowerY);
        }
        // beyond the last sample the slope of the last point is extended linearly
        return x[n - 1] != 0.0f ? (y[n - 1] / x[n - 1]) * v : 0.0f;
    }

    @Override
    public ResolutionResult resolve(Context context, String moduleId, ResolverContext util) {
        int localVersion;
        int version;
        ResolutionResult result = new ResolutionResult();
        // A local version of 0 means none is present, and then the other lookup is asked with its
        // flag set to true.
        result.local = localVersion = util.getLocalVersion(context, moduleId);
        if (localVersion != 0) {
            version = util.getVersion(context, moduleId, false);
        } else {
            version = util.getVersion(context, moduleId, true);
        }
        result.remote = version;
        // 0 when neither version is present, -1 when the local version is at least the other one
        result.status = (localVersion == 0 && version == 0) ? 0 : (localVersion >= version) ? -1 : 1;
        return result;
    }

    @Override
    public Object create() {
        switch (kind) {
            default:
                return new ConcurrentSkipListMap();
            case 4:
                return new ReportBuffer();
        }
    }

    @Override
    public ConfigTask toConfigTask(Object o) {
        return com.bumptech.glide.d_2.G(Boolean.TRUE);
    }

    /**
     * Returns false instead of throwing for failures inside the try; only a failing close in the
     * finally block can throw IOException.
     */
    public static final boolean saveBitmapToGallery(AppUtils utils, Context context, Bitmap bitmap, String fileName) throws IOException {
        OutputStream stream = null;
        try {
            // Below API 29 the file is written directly into the public Pictures folder; from 29
            // on the MediaStore entry is used.
            if (Build.VERSION.SDK_INT < 29) {
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AI Chat");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, fileName);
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
            // A failed insert leaves nothing to write or clean up.
            if (uri == null) {
                return false;
            }
            stream = contentResolver.openOutputStream(uri);
            if (stream != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                } catch (Throwable e) {
                    // The stream is closed here as well, and the finally block closes it again
                    // since stream still refers to it.
                    ResourceCloser.close(stream, e);
                    throw e;
                }
                ResourceCloser.close(stream, null);
            }
            // Clearing first makes the update change only the pending flag.
            values.clear();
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

    @Override
    public void clearList(Object obj) {
        List list = (List) obj;
        list.clear();
    }

    @Override
    public AppSettings parseSettings(SettingsContext context, JSONObject json) throws JSONException {
        int settingsVersion = json.optInt("settings_version", 0);
        // Defaults apply per missing key: 3600 seconds, 10 uploads per minute, backoff base 1.2
        // with 60-second steps.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionConfig sessionConfig = json.has("session") ? new SessionConfig(json.getJSONObject("session").optInt("max_custom_exception_events", 8)) : new SessionConfig(new JSONObject().optInt("max_custom_exception_events", 8));

        // Unlike the other keys, a missing features object throws JSONException.
        JSONObject features = json.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false));

        // without an explicit expiry the settings expire after the cache duration in seconds
        long expiresAt = json.has("expires_at") ? json.optLong("expires_at") : 1000 * ((long) cacheDuration) + System.currentTimeMillis();
        return new AppSettings(expiresAt, sessionConfig, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, PaddingHolder paddingHolder) {
        // Insets are added to the held padding, so repeated calls accumulate unless the holder is
        // reset.
        paddingHolder.bottom += windowInsetsCompat.getBottom();
        // 1 is the right-to-left layout direction value.
        boolean rtl = view.getLayoutDirection() == 1;
        int left = windowInsetsCompat.getLeft();
        int right = windowInsetsCompat.getRight();

        // start and end swap sides in right-to-left layouts
        paddingHolder.start += rtl ? right : left;
        paddingHolder.end += rtl ? left : right;
        view.setPaddingRelative(paddingHolder.start, paddingHolder.top, paddingHolder.end, paddingHolder.bottom);
        return windowInsetsCompat;
    }

    @Override
    public Object createMac(String provider, Provider mac) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup for the algorithm name.
        if (mac == null) {
            return Mac.getInstance(provider);
        }
        return Mac.getInstance(provider, mac);
    }

    @Override
    public boolean isEnabled(ContextBinder plugin) {
        return false;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Maps each frame to its most recent index.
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
            hashMap.put(element, Integer.valueOf(index));
            if (repeated) {
                int blockLength = index - previous.intValue();
                // a repeated block is copied only while fewer than ten repeats were kept
                if (repeats < 10) {
                    System.arraycopy(elements, index, buffer, count, blockLength);
                    count += blockLength;
                    repeats++;
                }
                // Skips the rest of the block, whether it was copied or dropped; the loop's
                // increment moves past its last frame.
                index += blockLength - 1;
            } else {
                buffer[count] = elements[index];
                count++;
                // A frame outside a repeat resets the repeat count.
                repeats = 1;
            }
            index++;
        }

        StackTraceElement[] trimmed = new StackTraceElement[count];
        System.arraycopy(buffer, 0, trimmed, 0, count);
        // The original array is returned unchanged when nothing was dropped.
        return count < elements.length ? trimmed : elements;
    }

    public boolean isStyledText(CharSequence cs) {
        return cs instanceof StyledText;
    }

    public static AppUtils instance = null;
}
