package app.chat.store;

import app.ui.DatabaseCallback;
import app.ui.MessageRunnable;

import ads.mediation.MediationLoadCallback;
import ads.nativeformat.RemoteLogger;
import ads.nativeformat.MediationListener;
import ads.nativeformat.MediationAdapter;

import app.core.ConfigHelper;
import app.core.LazyValue;

import app.room.DatabaseHolder;
import app.room.AppContextHolder;
import app.room.RoomDatabase;
import app.room.RoomSqlQuery;

import app.ui.action.ActionModeCallback;
import app.ui.action.ActionMode;
import app.binding.ContextBinder;

import app.ui.support.AnimationCallback;
import app.ui.support.ActionBarWindow;

import app.view.ViewCompatStore;
import app.view.ViewStateHelper;
import app.view.ViewAnimator;

import app.image.ImageEncoder;
import app.image.EncodeOptions;
import app.image.drawable.ImageReference;
import app.image.bitmap.BitmapSource;
import app.image.pool.BitmapPool;

import app.config.RuntimeConfig;
import app.config.binding.ConfigBinding;

import app.threading.MainThreadChecker;

import app.remote.RemoteConfig;

import app.settings.SettingsStore;
import app.settings.SettingsCacheKey;
import app.settings.SettingsCacheEntry;

import app.strings.Concat;
import app.text.StringFormatter;

import app.widget.EditTextWatcher;
import app.widget.EditTextFactory;

import app.message.MessageEnvelope;
import app.message.sink.MessageSink;
import app.message.task.MessageTask;

import app.ipc.AdErrorInfo;
import app.ipc.MessengerCompat;

import app.data.util.ParcelUtils;

import app.chat.store.ConversationRepository;
import app.chat.source.ChatSource;

import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.base.UnitValue;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlOpenHelper;

import app.util.Intrinsics;
import app.util.lock.KeyedLock;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f1_2;

import android.animation.Animator;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * Each instance plays one role picked by kind, and primary and secondary are untyped slots whose
 * meaning depends on that role. Methods cast the slots without checking kind, so calling a method
 * meant for another role fails with a ClassCastException.
 */
public final class ChatDataHelper implements ImageEncoder,
        MediationLoadCallback, SqlOpenHelper, ActionModeCallback {
    // Selects which of the merged roles this instance plays
    public final int kind;
    public final Object primary;
    public Object secondary;

    public ChatDataHelper() {
        this.kind = 12;
        this.primary = new AtomicInteger();
        this.secondary = new AtomicInteger();
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory. The lock holds across
     * processes, not just across threads. Failure is logged and gives null rather than an
     * exception, so callers must treat null as "run without the lock".
     */
    public static ChatDataHelper acquireLock(Context context) {
        FileLock fileLock;
        FileChannel channel;
        Throwable extValue;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                // channel.lock() blocks until no other process holds the lock. If this JVM already
                // holds it, it throws OverlappingFileLockException, which is caught below.
                fileLock = channel.lock();
                // Kind 17 keeps the channel in primary and the lock in secondary. releaseLock
                // relies on that order.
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
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", extValue);
        // By this point fileLock is always null because the catches reset it, so only the channel
        // can still need closing.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException extraErrorInfo) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
                return null;
            } catch (IOException extraErrorInfo) {
            }
        }
        return null;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return ((ActionModeCallback) this.primary).onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public SqlDatabase open(String name) {
        // Every Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
        // open() needs no throws clause.
        try {
            Intrinsics.checkParameter("fileName", name);
            DatabaseHolder holder = (DatabaseHolder) this.secondary;
            // ":memory:" names an in-memory database with no file behind it. Any other name is
            // resolved to an absolute path under the context's database directory, so the lock key
            // and the opened file agree.
            if (!name.equals(":memory:")) {
                name = ((AppContextHolder) holder.configuration).context.getDatabasePath(name).getAbsolutePath();
                Intrinsics.checkNotNull(name);
            }
            // The cross-process file lock is only used for on-disk databases that still need setting up
            KeyedLock keyedLock = new KeyedLock(name, !holder.configured && !holder.initializing && !name.equals(":memory:"));
            // The in-process lock is taken before the file lock. This keeps threads in this
            // process from fighting over the file lock, since a second lock call from the same JVM
            // would throw.
            ReentrantLock lock = keyedLock.threadLock;
            lock.lock();
            ChatDataHelper fileLock = keyedLock.processLock;
            try {
                if (fileLock != null) {
                    try {
                        fileLock.lockFile();
                    } catch (Throwable error) {
                        throw new IllegalStateException("Unable to open database '" + name
                                + "'. Was a proper path / name used in Room's database builder?", error);
                    }
                }
                SqlDatabase databaseSQLDatabase;
                try {
                    // Reaching this means configureDatabase, further down, re-entered open() on
                    // the same thread. The reentrant lock lets that thread back in, so this flag
                    // is the only guard against recursion.
                    if (holder.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?".toString());
                    }
                    databaseSQLDatabase = ((SqlOpenHelper) this.primary).open(name);
                    // After the first configuration, later opens only check and tune the
                    // connection and then fire the open callback.
                    if (holder.configured) {
                        holder.checkConnection(databaseSQLDatabase);
                        DatabaseHolder.applyConnectionSettings(databaseSQLDatabase);
                        ((DatabaseCallback) holder.openCallback).onOpen(databaseSQLDatabase);
                    } else {
                        try {
                            // The flag is cleared in finally, so a failed setup does not leave
                            // every later open reporting recursion.
                            holder.initializing = true;
                            DatabaseHolder.configureDatabase(holder, databaseSQLDatabase);
                        } finally {
                            holder.initializing = false;
                        }
                    }
                } finally {
                    // Closing the channel releases the cross-process lock as soon as open or setup
                    // ends. Clearing secondary lets lockFile take the lock again next time.
                    if (fileLock != null) {
                        FileChannel channel = (FileChannel) fileLock.secondary;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.secondary = null;
                            }
                        }
                    }
                }
                return databaseSQLDatabase;
            } finally {
                lock.unlock();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, ContextBinder contextBinderVar) {
        return ((ActionModeCallback) this.primary).onCreateActionMode(actionMode, contextBinderVar);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Insets are re-applied to the sub-decor before the delegate prepares the action mode, so
        // the layout takes the mode's bar into account.
        ViewGroup subDecor = ((ActionBarWindow) this.secondary).subDecor;
        WeakHashMap registry = ViewCompatStore.registry;
        ViewStateHelper.requestApplyInsets(subDecor);
        return ((ActionModeCallback) this.primary).onPrepareActionMode(actionMode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        ((ActionModeCallback) this.primary).onDestroyActionMode(actionMode);
        ActionBarWindow actionBarWindow = (ActionBarWindow) this.secondary;
        // Any pending show of the action-mode popup is cancelled, so it cannot appear after the
        // mode has ended.
        if (actionBarWindow.actionModePopup != null) {
            actionBarWindow.window.getDecorView().removeCallbacks(actionBarWindow.showActionModePopup);
        }
        if (actionBarWindow.actionModeView != null) {
            // A running fade is cancelled first so two animators never drive the alpha of the same
            // view at once.
            ViewAnimator animator = actionBarWindow.fadeAnim;
            if (animator != null) {
                animator.cancel();
            }
            animator = ViewCompatStore.animate(actionBarWindow.actionModeView);
            animator.alpha(0.0f);
            actionBarWindow.fadeAnim = animator;
            animator.setListener(new AnimationCallback(2, this));
        }
        actionBarWindow.actionMode = null;
        ViewGroup subDecor = actionBarWindow.subDecor;
        WeakHashMap registry = ViewCompatStore.registry;
        ViewStateHelper.requestApplyInsets(subDecor);
        actionBarWindow.refreshActionModeState();
    }

    @Override
    public int getEncodeStrategy(EncodeOptions encodeOptions) {
        return ((ImageEncoder) this.secondary).getEncodeStrategy(encodeOptions);
    }

    @Override
    public boolean encode(Object imageReference, File file, EncodeOptions encodeOptions) {
        // The drawable's bitmap is wrapped together with the pool in primary, and encoding is
        // handed to the wrapped encoder. The cast fails if the reference does not hold a
        // BitmapDrawable.
        return ((ImageEncoder) this.secondary).encode(new BitmapSource(((BitmapDrawable) ((ImageReference) imageReference).get()).getBitmap(), (BitmapPool) this.primary), file, encodeOptions);
    }

    /**
     * Entries are stored as "key=value". A null value is stored as the text "null".
     */
    public void addEntry(String key, Object value) {
        ((ArrayList) this.primary).add(StringFormatter.concat(key, "=", String.valueOf(value)));
    }

    public RuntimeConfig getLazyValue() {
        return (RuntimeConfig) ((LazyValue) this.secondary).getValue();
    }

    /**
     * The active cached settings are checked first, then the defaults. If neither has a numeric
     * value, the miss is logged and 0 is returned, so a stored 0 looks the same as a missing one.
     * A JSONException from a wrong type counts as missing.
     */
    public long getLongSetting(String setting) {
        Long l = null;
        SettingsStore settingsStore = RemoteConfig.getInstance().settings;
        SettingsCacheKey settingsCacheKey = settingsStore.activeCache;
        SettingsCacheEntry b = SettingsStore.getEntry(settingsCacheKey);
        Long active;
        if (b != null) {
            try {
                active = b.values.getLong(setting);
            } catch (JSONException e) {
                active = null;
            }
        } else {
            active = null;
        }
        if (active != null) {
            // Only reads served from the active cache are reported. Values taken from the defaults
            // are not.
            settingsStore.notifyRead(setting, SettingsStore.getEntry(settingsCacheKey));
            return active;
        }
        b = SettingsStore.getEntry(settingsStore.defaultsCache);
        if (b != null) {
            try {
                l = b.values.getLong(setting);
            } catch (JSONException e2) {
            }
        }
        if (l != null) {
            return l;
        }
        SettingsStore.logMissingValue(setting, "Long");
        return 0L;
    }

    public ArrayList getTagsForWorkSpec(String workSpecId) {
        RoomSqlQuery query = RoomSqlQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        // A null id binds SQL NULL. Since "work_spec_id = NULL" is never true, the result is an
        // empty list.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(workSpecId, 1);
        }
        ((RoomDatabase) this.primary).assertNotMainThread();
        Cursor cursor = ParcelUtils.query((RoomDatabase) this.primary, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading fails, so the pooled
            // query can be used again.
            cursor.close();
            query.release();
        }
    }

    /**
     * Takes a cross-process lock on the ".lck" path held in primary. The call does nothing if a
     * channel is already held. On any failure the channel is closed and cleared before the
     * exception is thrown, so the next call retries from scratch.
     */
    public void lockFile() throws IOException {
        String str = (String) this.primary;
        if (((FileChannel) this.secondary) != null) {
            return;
        }
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            // Missing parent directories are created, because FileOutputStream does not create
            // them.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileChannel channel = new FileOutputStream(file).getChannel();
            this.secondary = channel;
            if (channel != null) {
                channel.lock();
            }
        } catch (Throwable th) {
            FileChannel channel = (FileChannel) this.secondary;
            if (channel != null) {
                channel.close();
            }
            this.secondary = null;
            throw new IllegalStateException(Concat.of("Unable to lock file: '", str, "'."), th);
        }
    }

    public void dispatchMessage(MessageEnvelope messageEnvelope) {
        int resultCode = messageEnvelope.resultCode;
        Handler handler = (Handler) this.secondary;
        MessageSink messageSink = (MessageSink) this.primary;
        // A result code of 0 sends the result on. Any other code is forwarded as a failure. Both
        // are posted to the handler, not run inline.
        if (resultCode == 0) {
            handler.post(new MessageTask(8, messageSink, messageEnvelope.result));
        } else {
            handler.post(new MessageRunnable(resultCode, 3, messageSink));
        }
    }

    /**
     * The failure is reported through all three listener callbacks in this order. A
     * RemoteException from any of them stops the rest and is only logged.
     */
    @Override
    public void onFailure(AdErrorInfo adError) {
        MediationListener mediationListener = (MediationListener) this.primary;
        try {
            String canonicalName = ((MediationAdapter) this.secondary).adapter.getClass().getCanonicalName();
            int code = adError.code;
            String message = (String) adError.message;
            RemoteLogger.debug(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + (String) adError.domain);
            mediationListener.onAdFailedToLoad(adError.toParcel());
            mediationListener.onAdFailedToLoadWithMessage(message, code);
            mediationListener.onAdFailedToLoadWithCode(code);
        } catch (RemoteException e) {
            RemoteLogger.error("", e);
        }
    }

    /**
     * Releases the lock before closing the channel. The casts match the layout created in
     * acquireLock.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public Object queryAwait(String value, String key, Continuation continuation) {
        ChatDao dao = (ChatDao) ((ChatSource) this.primary).dao;
        QueryTask task = new QueryTask(4, key, value);
        // The caller gets either the suspension marker, when the query suspends, or Unit once it
        // completes. Any other value the query returns is dropped.
        Object result = ParcelUtils.performSuspending((RoomDatabase) dao.database, continuation, task, false, true);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UnitValue unit = UnitValue.INSTANCE;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    public Object queryValue() {
        f1_2 source = (f1_2) primary;
        String key = (String) secondary;
        ContentResolver contentResolver = ((Context) source.u).getContentResolver();
        Object obj;
        // The first call sets up the shared cache and registers a content observer. After that, if
        // the flag says the data changed, every cache is cleared and a new token object is made.
        synchronized (b1_2.class) {
            if (b1_2.e == null) {
                b1_2.d.set(false);
                b1_2.e = new HashMap<>();
                b1_2.j = new Object();
                contentResolver.registerContentObserver(b1_2.a, true, new a1_2(null, 0));
            } else if (b1_2.d.getAndSet(false)) {
                b1_2.e.clear();
                b1_2.f.clear();
                b1_2.g.clear();
                b1_2.h.clear();
                b1_2.i.clear();
                b1_2.j = new Object();
            }
            // The token is captured before the query runs. A result is cached only if no reset has
            // happened since, so stale values are not stored.
            obj = b1_2.j;
            // A cached null is returned as null without querying again.
            if (b1_2.e.containsKey(key)) {
                String string = (String) b1_2.e.get(key);
                if (string != null) {
                    return string;
                }
                return null;
            }
            int length = b1_2.k.length;
        }
        // The provider is queried outside the lock, so a slow query does not block other readers.
        Cursor query = contentResolver.query(b1_2.a, null, null, new String[]{key}, null);
        String result = null;
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    String string = query.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    synchronized (b1_2.class) {
                        if (obj == b1_2.j) {
                            b1_2.e.put(key, string);
                        }
                    }
                    if (string != null) {
                        result = string;
                    }
                } else {
                    // A key with no row is cached as null, so repeat lookups skip the provider.
                    synchronized (b1_2.class) {
                        if (obj == b1_2.j) {
                            b1_2.e.put(key, null);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Only kind 1 gets a custom form, for example "Foo{a=1, b=2}" with the simple name of
        // secondary. Every other kind uses Object.toString.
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
     * Two colours map to positions 0 and 1. Three colours map to 0, 0.5 and 1.
     */
    public ChatDataHelper(int frame0, int frame1) {
        this.kind = 15;
        this.primary = new int[]{frame0, frame1};
        this.secondary = new float[]{0.0f, 1.0f};
    }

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
     * releaseAppContext is never read.
     */
    public ChatDataHelper(int kind, Object uri, Object isBinding, boolean releaseAppContext) {
        this.kind = kind;
        this.secondary = uri;
        this.primary = isBinding;
    }

    public ChatDataHelper(DatabaseHolder holder, SqlOpenHelper actual) {
        this.kind = 10;
        Intrinsics.checkParameter("actual", actual);
        this.secondary = holder;
        this.primary = actual;
    }

    /**
     * Kind 19 builds a ConversationRepository on the database. Every other kind gets a
     * BinderProxy.
     */
    public ChatDataHelper(RoomDatabase roomDatabase, int i) {
        this.kind = i;
        this.primary = roomDatabase;
        switch (i) {
            case 19:
                this.secondary = new ConversationRepository(roomDatabase, 6);
                return;
            default:
                this.secondary = new BinderProxy(1);
                return;
        }
    }

    public ChatDataHelper(Animator animator) {
        this.kind = 4;
        this.primary = null;
        this.secondary = animator;
    }

    public ChatDataHelper(IBinder iBinder) throws RemoteException {
        this.kind = 18;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // Either a platform Messenger or the compat wrapper is accepted, and exactly one of the
        // two slots is set. Any other descriptor is logged and fails with RemoteException.
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            interfaceDescriptor = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", interfaceDescriptor.length() != 0 ? "Invalid interface descriptor: ".concat(interfaceDescriptor) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    public ChatDataHelper(Animation animation) {
        this.kind = 4;
        this.primary = animation;
        this.secondary = null;
    }

    public ChatDataHelper(EditText editText) {
        this.kind = 3;
        this.primary = editText;
        EditTextWatcher editTextWatcher = new EditTextWatcher(editText);
        this.secondary = editTextWatcher;
        editText.addTextChangedListener(editTextWatcher);
        // Double-checked creation under LOCK, so every EditText shares one factory. If the
        // ChangeWatcher class cannot be found, the factory is still installed and
        // changeWatcherClass is simply left unset.
        if (EditTextFactory.instance == null) {
            Object obj = EditTextFactory.LOCK;
            synchronized (obj) {
                if (EditTextFactory.instance == null) {
                    EditTextFactory editTextFactory = new EditTextFactory();
                    try {
                        EditTextFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditTextFactory.class.getClassLoader());
                    } catch (Throwable th) {
                    }
                    EditTextFactory.instance = editTextFactory;
                }
            }
        }
        editText.setEditableFactory(EditTextFactory.instance);
    }

    public ChatDataHelper(Object obj) {
        this.kind = 1;
        MainThreadChecker.checkNotNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    public ChatDataHelper(String str) {
        this.kind = 11;
        // The lock file sits next to the named file with ".lck" added, for example "chat.db"
        // becomes "chat.db.lck". Kind 11 starts with secondary null, meaning not locked.
        this.primary = str.concat(".lck");
    }

    /**
     * Both lists must be at least size long. The second list is indexed by the first list's size,
     * so a shorter second list throws IndexOutOfBoundsException.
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

    public ChatDataHelper(ConfigBinding configBinding, RuntimeConfig runtimeConfig) {
        this.kind = 20;
        this.primary = configBinding;
        // The runtime config is wrapped lazily and read through getLazyValue.
        this.secondary = ConfigHelper.lazyOf(runtimeConfig);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
