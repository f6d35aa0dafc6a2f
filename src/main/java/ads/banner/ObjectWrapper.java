/*
 * Holds a type code and two untyped slots, primary and secondary, whose meaning depends on the
 * constructor or factory that built the instance. Each method casts those slots to the types it
 * needs, so calling a method on an instance built for another role fails with ClassCastException
 * or NullPointerException. The roles cover span collection, trimming items that share a key,
 * layout visibility checks that share one BoundsChecker, work-dependency queries, cached digests
 * computed with pooled MessageDigests, mediation failure reporting and crash-report dispatch.
 * getInstance hands out one shared type-0 instance.
 */
package ads.banner;

import ads.nativeformat.MediationAdHolder;
import ads.nativeformat.MediationListener;
import ads.nativeformat.RemoteLogger;
import aderrors.AdError;
import adtypes.ListHolder;
import app.chat.store.ConversationRepository;
import app.snap.BoundsChecker;
import app.snap.LayoutAccessor;
import billing.Product;
import bytes.Buffer;
import bytes.ByteString;
import bytes.ByteStringList;
import cache.ObjectCache;
import cache.Objects;
import callbacks.Tagged;
import calls.Callback;
import calls.CallbackFactory;
import calls.ExecutorCallback;
import checks.Intrinsics;
import crashreports.DispatchHelper;
import crashreports.ReportLauncher;
import database.Database;
import database.Statement;
import dbutil.ParcelUtils;
import digest.Digestible;
import emoji.SpanAdapter;
import emoji.SpanHandler;
import emoji.SpanOptions;
import emoji.SpannableHolder;
import factories.PoolFactory;
import hashing.DigestHolder;
import insets.Insets;
import json.EscapeTable;
import keys.KeyExtractor;
import pools.Pools;
import registry.Registry;
import reporting.ReportManager;
import settings.AppSettings;
import spans.SpanBuilder;
import spans.SpanSource;
import tasks.Cancellable;
import tasks.CompletionSource;
import tasks.ConfigTask;
import tasks.ResultCallback;
import workdb.StatementAdapter;

import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ObjectWrapper implements SpanBuilder, SpanHandler, Tagged, ResultCallback, com.google.android.gms.internal.measurement.v_2, CallbackFactory, Cancellable {
    /**
     * Created lazily by getInstance under the class lock; nothing here resets it.
     */
    public static ObjectWrapper instance;
    /**
     * Fixed at construction; the int constructor uses it to choose what to allocate, and toString
     * switches on it.
     */
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Builds one ByteString per input by writing byte 34, the input with escapable characters
     * replaced, and byte 34 again. A clone of the inputs is then paired with the list in a type-15
     * wrapper. Chars below 128 are replaced only where EscapeTable.replacements has a non-null
     * entry, U+2028 and U+2029 are always replaced, and all other chars are copied through in
     * runs.
     */
    public static ObjectWrapper encodeStrings(String... strings) {
        try {
            Buffer jsonBuf = new Buffer();
            ByteString[] byteStrings = new ByteString[strings.length];
            for (int i = 0; i < strings.length; i++) {
                String originalString = strings[i];

                String[] escapeSequences = EscapeTable.replacements;
                jsonBuf.writeByte(34);
                int stringLength = originalString.length();
                int lastSegmentStart = 0;
                for (int charIndex = 0; charIndex < stringLength; charIndex++) {
                    char charAtIndex = originalString.charAt(charIndex);
                    String escapeSequence;
                    if (charAtIndex < 128) {
                        escapeSequence = escapeSequences[charAtIndex];
                        if (escapeSequence == null) {
                            continue;
                        }
                    } else if (charAtIndex == 8232) {
                        escapeSequence = "\\u2028";
                    } else if (charAtIndex == 8233) {
                        escapeSequence = "\\u2029";
                    } else {
                        continue;
                    }

                    if (lastSegmentStart < charIndex) {
                        jsonBuf.writeString(lastSegmentStart, charIndex, originalString);
                    }

                    jsonBuf.writeString(0, escapeSequence.length(), escapeSequence);
                    lastSegmentStart = charIndex + 1;
                }
                if (lastSegmentStart < stringLength) {
                    jsonBuf.writeString(lastSegmentStart, stringLength, originalString);
                }
                jsonBuf.writeByte(34);

                // Removes one byte from the front of the buffer before the rest is read out, so
                // that byte is not in the resulting ByteString.
                jsonBuf.readByte();
                Object emptyBytes = ByteString.EMPTY;

                byte[] bookkeeperBytes;
                try {
                    // An EOFException here becomes an AssertionError, as does any IOException
                    // caught by the outer block.
                    bookkeeperBytes = jsonBuf.readByteArray(jsonBuf.size);
                } catch (EOFException e) {
                    AssertionError assertionError = new AssertionError(e);
                    throw assertionError;
                }
                ByteString encodedByteString = new ByteString(bookkeeperBytes);
                byteStrings[i] = encodedByteString;
            }
            // Cloning means the caller's later writes into its array do not reach the wrapper.
            String[] strings$ = strings.clone();
            ByteStringList byteStringList = ByteStringList.of(byteStrings);
            ObjectWrapper objectWrapper = new ObjectWrapper(15, strings$, byteStringList);
            return objectWrapper;
        } catch (IOException e) {
            IOException ioE = e;
            AssertionError error = new AssertionError(ioE);
            throw error;
        }
    }

    /**
     * Lock on the class makes concurrent first calls share one instance instead of each creating
     * their own.
     */
    public static ObjectWrapper getInstance() {
        ObjectWrapper objectWrapper;
        synchronized (ObjectWrapper.class) {
            if (instance == null) {
                instance = new ObjectWrapper(0);
            }
            objectWrapper = instance;
        }
        return objectWrapper;
    }

    @Override
    public Object getText() {
        SpannableHolder spannable = (SpannableHolder) this.primary;
        return spannable;
    }

    @Override
    public boolean addSpan(CharSequence text, int start, int end, SpanOptions options) {
        if ((options.kind & 4) > 0) {
            return true;
        } else {
            if ((SpannableHolder) this.primary == null) {
                Spannable adapted;
                if (text instanceof Spannable) {
                    Spannable spannable = (Spannable) text;
                    adapted = spannable;
                } else {
                    SpannableString converted = new SpannableString(text);
                    adapted = converted;
                }
                SpannableHolder newHolder = new SpannableHolder(adapted);
                this.primary = newHolder;
            }

            SpanAdapter spanbuilder = new SpanAdapter(options);
            SpannableHolder holder = (SpannableHolder) this.primary;

            // Apply the Span
            int ignored = 0x00000021;
            holder.setSpan((Object) spanbuilder, start, end, ignored);

            return true;
        }
    }

    @Override
    public void countDuplicates(SpanSource spanSrc) {
        int occurrenceCount;

        ObjectWrapper self = this;

        Map<Object, Integer> duplicateCounts = (LinkedHashMap<Object, Integer>) self.secondary;
        duplicateCounts.clear();

        Iterator spanIterator = spanSrc.items.iterator();

        Object span;
        while (spanIterator.hasNext()) {
            span = spanIterator.next();

            // Get duplicate count
            Object spanKey = ((KeyExtractor) self.primary).extractKey(span);
            Integer lastOccurrenceCount = duplicateCounts.get(spanKey);
            if (lastOccurrenceCount != null) {
                occurrenceCount = lastOccurrenceCount.intValue();
            } else {
                occurrenceCount = 0;
            }

            if (occurrenceCount == 7) {
                // Drop entries once seven share the same key
                spanIterator.remove();
            } else {
                int currentOccurrenceCount = occurrenceCount + 1;
                duplicateCounts.put(spanKey, currentOccurrenceCount);
            }
        }
    }

    @Override
    public Type getType() {
        Type type = (Type) this.primary;
        return type;
    }

    @Override
    public boolean areEquivalent(Object obj1, Object obj2) {
        KeyExtractor self = ((KeyExtractor) this.primary) ;
        Object obj1Key = self.extractKey(obj1);
        Object obj2Key = self.extractKey(obj2);
        boolean areEqual = Intrinsics.areEqual(obj1Key, obj2Key);
        return areEqual;
    }

    @Override
    public void removeListener(ConfigTask task) {
        Registry helper = (Registry) this.secondary;
        Map worker = (Map) helper.listeners;
        worker.remove((CompletionSource) this.primary);
    }

    @Override
    public AdManagerFactory g(com.google.android.gms.internal.measurement.o_2 request) {
        AdManagerFactory acutalRequest = (AdManagerFactory) this.primary;
        AdManagerFactory b = acutalRequest.createBuilder();
        String str = (String) this.secondary;
        b.setOption(str, request);
        HashMap hashMap = (HashMap) b.options;
        hashMap.put((Object) str, (Object) true);
        return b;
    }

    @Override
    public Object wrapCallback(Callback callback) {
        Object halfTime = this.secondary;
        if (halfTime != null) {
            halfTime = new ExecutorCallback((Executor) halfTime, callback);
        } else {
            halfTime = callback;
        }
        return halfTime;
    }

    /**
     * Checks run in a fixed order: a secondary of "first_party" is rejected first, then a null
     * primary, then a null secondary. A Product is built from this wrapper only when all three
     * pass.
     */
    public Product buildProduct() {
        if ("first_party".equals((String) this.secondary)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        } else {
            if ((String) this.primary == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            } else if ((String) this.secondary == null) {
                throw new IllegalArgumentException("Product type must be provided." );
            } else {
                return new Product(this);
            }
        }
    }

    /**
     * Scans children from fromIndex toward toIndex, excluding toIndex, stepping +1 or -1 by
     * direction; equal indexes scan nothing and give null. A child matching preferredBoundsFlag is
     * returned at once. Otherwise the last child in scan order matching acceptableBoundsFlag is
     * returned, or null, and a flag of 0 turns its check off. Example: fromIndex 4 and toIndex -1
     * scan 4, 3, 2, 1, 0.
     */
    public View findFirstVisibleView(int fromIndex, int toIndex, int preferredBoundsFlag, int acceptableBoundsFlag) {
        LayoutAccessor layoutManager = (LayoutAccessor) this.primary;
        int parentStart = layoutManager.getStartAfterPadding();
        int parentEnd = layoutManager.getEndAfterPadding();
        int increment = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;

        for (int i = fromIndex; i != toIndex; i += increment) {
            View child = layoutManager.getChildAt(i);
            int childStart = layoutManager.getDecoratedStart(child);
            int childEnd = layoutManager.getDecoratedEnd(child);

            // This BoundsChecker is shared with isFullyVisible and rewritten for each child, so
            // calls on one wrapper must not overlap.
            BoundsChecker checker = (BoundsChecker) this.secondary;
            checker.parentStart = parentStart;
            checker.parentEnd = parentEnd;
            checker.childStart = childStart;
            checker.childEnd = childEnd;

            if (preferredBoundsFlag != 0) {
                checker.boundFlags = preferredBoundsFlag;
                if (checker.matchesBounds()) {
                    return child;
                }
            }

            if (acceptableBoundsFlag != 0) {
                checker.boundFlags = acceptableBoundsFlag;
                if (checker.matchesBounds()) {
                    acceptableMatch = child;
                    continue;
                }
            }
        }

        return acceptableMatch;
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals id. A null id
     * binds SQL NULL, and since a comparison with NULL is never true, the list is then empty. The
     * cursor is closed and the statement released in finally, even when reading throws.
     */
    public ArrayList getDependentWorkSpecIds(String id) {
        Statement statement = Statement.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(id, 1);
        }
        Database db = (Database) this.primary;
        db.assertOpen();
        Cursor cursor = ParcelUtils.query((Database) db, (Statement) statement);
        try {
            // The row count presizes the list so adding every id never grows it.
            ArrayList workSpecIds = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String workSpecId = cursor.getString(0);
                workSpecIds.add(workSpecId);
            }
            return workSpecIds;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns a hex string of the digest of digestible, with the ObjectCache in primary as cache
     * and the pool in secondary supplying DigestHolders. The cache is read and written under a
     * lock on primary, but the digest runs outside that lock. Two threads that miss on the same
     * key may therefore both compute it and both put the same string.
     */
    public String computeDigest(Digestible digestible) {
        String result;
        synchronized (this.primary) {
            ObjectCache cache = (ObjectCache) this.primary;
            String cachedResult = (String) cache.get(digestible);
            result = cachedResult;
        }
        if (result == null) {
            ConversationRepository conversation = (ConversationRepository) this.secondary;
            // The holder goes back to the pool in finally, even if update or digest throws.
            Object pooledObject = conversation.acquire();
            DigestHolder poolableObject = (DigestHolder) pooledObject;
            try {

                MessageDigest messageDigest = poolableObject.messageDigest;
                digestible.update(messageDigest);

                MessageDigest messageDigest2 = poolableObject.messageDigest;
                byte[] digest = messageDigest2.digest();
                char[] buffer = Objects.charBuffer;

                // Objects.charBuffer is shared by every caller, so both the hex fill and the
                // String copy happen under its lock, and the whole buffer becomes the string.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        // Each byte becomes two chars: -85 masks to 171, whose high nibble 10 and
                        // low nibble 11 index hexChars for buffer positions 2i and 2i+1.
                        int value = b & 0xFF;
                        int hiNibble = (char) (value >>> 4);
                        char[] array = Objects.hexChars;
                        int nibbleValue = hiNibble;
                        buffer[2 * i] = array[nibbleValue];
                        array = Objects.hexChars;
                        buffer[2 * i + 1] = array[b & 15];
                    }
                    String charBufferStr = new String(buffer);
                    result = charBufferStr;
                }
            } finally {
                conversation = (ConversationRepository) this.secondary;
                conversation.release(poolableObject);
            }
        }
        // Runs on a cache hit too, putting back the value just read.
        synchronized (this.primary) {
            ObjectCache cache = (ObjectCache) this.primary;
            cache.put(digestible, result);
            return result;
        }
    }

    public boolean isWorkFinished(String id) {
        // Returns true only when the query's single value is nonzero, that is when no dependency
        // of id has a prerequisite whose workspec state differs from 2. A cursor with no row gives
        // false. A null id matches no rows, so the count is 0 and the result is true.
        Statement statement = Statement.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(id, 1);
        }
        Database db = (Database) this.primary;
        db.assertOpen();
        Cursor cursor = ParcelUtils.query((Database) db, (Statement) statement);
        try {
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(0);
                return i != 0;
            }
            return false;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Uses the same shared BoundsChecker as findFirstVisibleView with a fixed flag set,
     * overwriting whatever an earlier call left in it.
     */
    public boolean isFullyVisible(View view) {
        LayoutAccessor layoutManager = (LayoutAccessor) this.primary;
        int parentStart = layoutManager.getStartAfterPadding();
        int parentEnd = layoutManager.getEndAfterPadding();
        int childStart = layoutManager.getDecoratedStart(view);
        int childEnd = layoutManager.getDecoratedEnd(view);

        BoundsChecker checker = (BoundsChecker) this.secondary;
        checker.parentStart = parentStart;
        checker.parentEnd = parentEnd;
        checker.childStart = childStart;
        checker.childEnd = childEnd;
        checker.boundFlags = 24579;

        return checker.matchesBounds();
    }

    @Override
    public void onMediationAdFailed(AdError adError) {
        MediationListener mediationListener = (MediationListener) this.primary;
        MediationAdHolder mediationAdHolder = (MediationAdHolder) this.secondary;
        Object adInstance = mediationAdHolder.adInstance;
        Class clazz = adInstance.getClass();
        String clazzName = clazz.getCanonicalName();

        int errorCode = adError.code;

        String errorMessage = (String) adError.message;

        try {
            String errorDomain = (String) adError.domain;
            String failureLog = clazzName + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + errorDomain;
            RemoteLogger.logWarning(failureLog);

            mediationListener.onAdFailedToLoad(adError.getResponseInfo());

            mediationListener.onAdFailedToLoadWithMessage(errorMessage, errorCode);

            mediationListener.onAdFailedToLoadWithCode(errorCode);
        } catch (RemoteException e) {
            RemoteException remoteException = e;
            RemoteLogger.logError("", remoteException);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 17:
                Insets lower = (Insets) this.primary;
                String lowerStr = "Bounds{lower=" + lower;
                Insets upper = (Insets) this.secondary;
                String upperStr = " upper=" + upper;
                String boundsStr = lowerStr + upperStr + "}";
                return boundsStr;

            default:
                String defaultStr = super.toString();
                return defaultStr;
        }
    }

    @Override
    public ConfigTask onSettingsLoaded(Object settings) {
        if ((AppSettings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
        } else {
            ReportLauncher reportLauncher = (ReportLauncher) this.secondary;
            Registry registry = (Registry) reportLauncher.registry;
            ReportManager helper = (ReportManager) registry.listeners;
            // Cached reports are flushed before sending, and the cache is cleared only after
            // sendReports has been called with the executor in primary.
            ReportManager.flushCache(helper);

            Registry registry2 = (Registry) reportLauncher.registry;
            Executor executor = (Executor) this.primary;
            ((ReportManager) registry2.listeners).sender.sendReports(null, executor);

            ((ReportManager) registry2.listeners).cache.clear(null);
        }
        // Both branches return a task already completed with null, so the returned task does not
        // track the send.
        ConfigTask completionTask = com.google.android.gms.tasks.Tasks.forResult(null);
        return completionTask;
    }

    /**
     * Fills the slots by type: 4 gets two ArrayLists, 16 leaves both slots null, and 19 gets an
     * ObjectCache built with 1000L plus a pool from Pools.create(10, ...) for computeDigest. Any
     * other value gets a plain Object in primary and a ListHolder over a new list in secondary.
     */
    public ObjectWrapper(int param1) {
        type = param1;

        switch (param1) {
            case 4:
                primary = new ArrayList();
                secondary = new ArrayList();

                new ArrayList();

                break;

            case 16:
                break;

            case 19:
                primary = new ObjectCache(1000L);
                secondary = Pools.create(10, new PoolFactory(26));

                break;

            default:
                primary = new Object();

                ArrayList arrayList = new ArrayList();
                ListHolder listHolder = new ListHolder(arrayList);
                secondary = listHolder;

                new ArrayList();

                break;
        }
    }

    public ObjectWrapper(int param1, Object param2, Object param3) {
        type = param1;
        primary = param2;
        secondary = param3;
    }

    /**
     * Unlike the three-argument form, the second argument goes to secondary and the third to
     * primary; boolParam only selects this overload.
     */
    public ObjectWrapper(int param1, Object param2, Object param3, boolean boolParam) {
        type = param1;
        secondary = param2;
        primary = param3;
    }

    /**
     * The LinkedHashMap stored here is the count map that countDuplicates clears and fills.
     */
    public ObjectWrapper(KeyExtractor keyExtractor) {
        type = 1;
        primary = (Object) keyExtractor;

        // Key to occurrence count
        Map<Object, Integer> occurrenceCounts = new LinkedHashMap<>();
        secondary = (Object) occurrenceCounts;
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public ObjectWrapper(DispatchHelper helper) {
        type = 8;
        secondary = (Object) helper;
    }

    /**
     * Each layout wrapper owns one BoundsChecker, reused by findFirstVisibleView and
     * isFullyVisible.
     */
    public ObjectWrapper(LayoutAccessor layoutAccessor) {
        type = 9;
        primary = layoutAccessor;
        BoundsChecker boundsChecker = new BoundsChecker();
        boundsChecker.boundFlags = 0;
        secondary = (Object) boundsChecker;
    }

    /**
     * The StatementAdapter in secondary is built over the same database held in primary.
     */
    public ObjectWrapper(Database db) {
        type = 18;

        this.primary = db;
        this.secondary = new StatementAdapter(db, 0);
    }

    public ObjectWrapper(Context context) {
        type = 10;

        this.primary = context;
        this.secondary = null;
    }

    public ObjectWrapper(ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2) {
        type = 7;
        this.primary = recyclerView;
        this.secondary = recyclerView2;
    }
}
