package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import report.ByteSource;
import report.ContentsFile;
import report.FrameList;
import report.MemoryRegion;
import report.NotificationChannelData;

import app.chat.store.ConversationRepository;
import app.chat.store.TransportContextBuilder;

import com.talsania.chatgpt.ui.activity.SplashActivity;
import com.talsania.chatgpt.ui.activity.SubscriptionActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;

import transport.PayloadEncoder;
import transport.PayloadTransformer;
import persistence.ErrorListener;
import insets.InsetsListener;
import handlers.ResultHandler;
import progress.ViewStateHandler;
import retry.RetryPolicy;
import heartbeat.SettingsContext;
import heartbeat.SettingsManager;
import billing.BillingController;
import billing.BillingListener;
import billing.IapRequestHandler;
import runtime.ContextBuilderFactory;
import priority.PriorityMapper;
import encoding.Encoders;
import serialization.JsonCodec;
import serializers.Serializers;
import events.Payload;
import text.StringUtils;

/**
 * One class serves many unrelated callback interfaces; the int tag picked at construction decides
 * which branch each method runs, so every method must be read together with the tag its creator
 * passed.
 */
public final class TaggedDispatcher
implements OnApplyWindowInsetsListener,
Deferred.DeferredHandler,
PayloadEncoder,
ErrorListener,
PayloadTransformer,
InsetsListener,
ComponentFactory,
ResultHandler,
ViewStateHandler,
Continuation,
RetryPolicy {
    /**
     * Fixed for the life of the object; tags no branch names fall into each method's default or
     * trailing path.
     */
    public final int tag;

    public TaggedDispatcher(int n) {
        this.tag = n;
    }

    /**
     * Component factory. Tag 22 and 16 delegate to the messaging and installations registrars, 15
     * builds a SettingsManager, 14 and any other tag outside these fall through differently: 14
     * reaches the transport registrar below, while every other tag builds the billing request
     * handler.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.tag) {
            default: {
                Set set = componentContainer.setOf(BillingListener.class);
                // lazily creates the shared instance
                BillingController billingController = BillingController.INSTANCE;
                // Double-checked locking: the unsynchronized read avoids taking the lock once the
                // instance exists, and the second read inside the lock stops two threads from each
                // creating a controller.
                if (billingController == null) {
                    synchronized (BillingController.class) {
                        billingController = BillingController.INSTANCE;
                        if (billingController == null) {
                            billingController = new BillingController(0);
                            BillingController.INSTANCE = billingController;
                        }
                    }
                }
                return new IapRequestHandler(set, billingController);
            }
            case 22: {
                return FirebaseMessagingRegistrar.a(componentContainer);
            }
            case 16: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            case 15: {
                // All four dependencies come from the container, so it must have Context,
                // FirebaseApp, the SettingsContext set and an IapRequestHandler provider
                // registered.
                return new SettingsManager((Context)componentContainer.get(Context.class), ((FirebaseApp)componentContainer.get(FirebaseApp.class)).getPersistenceKey(), componentContainer.setOf(SettingsContext.class), componentContainer.getProvider(IapRequestHandler.class));
            }
            case 14: 
        }
        return TransportRegistrar.a(componentContainer);
    }

    /**
     * Tag 9 turns a cursor into "has rows", tag 8 reads transport contexts from a database, tag 10
     * encodes a ByteSource as UTF-8 JSON bytes, and any other tag serializes a Payload.
     */
    @Override
    public final Object apply(Object object) {
        switch (this.tag) {
            default: {
                Payload payload = (Payload)object;
                payload.getClass();
                ConversationRepository conversationRepository = Serializers.INSTANCE;
                conversationRepository.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // A write failure is swallowed, so the caller gets whatever bytes were written
                // before the error, possibly an empty array, rather than an exception.
                try {
                    conversationRepository.write(payload, byteArrayOutputStream);
                }
                catch (IOException iOException) {}
                return byteArrayOutputStream.toByteArray();
            }
            case 9: {
                return ((Cursor)object).getCount() > 0;
            }
            case 8: {
                // The join with events keeps only contexts that at least one event refers to, and
                // DISTINCT collapses a context with many events into one row.
                Cursor cursor = ((SQLiteDatabase)object).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList<Object> arrayList = new ArrayList<Object>();
                    while (cursor.moveToNext()) {
                        TransportContextBuilder transportContextBuilder = ContextBuilderFactory.create();
                        transportContextBuilder.setBackend(cursor.getString(1));
                        // Column indexes follow the SELECT order: 0 is _id, 1 backend_name, 2
                        // priority, 3 extras.
                        transportContextBuilder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // A null extras column stays null instead of becoming an empty array.
                        transportContextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(transportContextBuilder.build());
                    }
                    return arrayList;
                }
                finally {
                    cursor.close();
                }
            }
            case 10: 
        }
        ByteSource byteSource = (ByteSource)object;
        Encoders.ENCODER.getClass();
        // The charset is fixed to UTF-8 so the bytes do not depend on the device default.
        return JsonCodec.INSTANCE.encodeToString(byteSource).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final void handle(Provider provider) {
    }

    @Override
    public final float transformFloat(float f) {
        return f;
    }

    /**
     * Tag 12 decodes, tag 11 encodes, every other tag returns the input unchanged.
     */
    @Override
    public final double transformDouble(double d) {
        switch (this.tag) {
            default: {
                return d;
            }
            case 12: {
                // sRGB decoding: gamma-encoded to linear
                double magnitude = d < 0.0 ? -d : d;
                // Below the 0.04045 threshold the linear segment applies, so small values avoid
                // the power curve.
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(magnitude * 0.9478672985781991 + 0.05213270142180095, 2.4) : magnitude * 0.07739938080495357, d);
            }
            case 11: 
        }
        // sRGB encoding: linear to gamma-encoded
        double magnitude = d < 0.0 ? -d : d;
        // The threshold here is the decode threshold divided by the same factor, so both
        // directions switch segment at the same point of the curve and stay inverse to each other.
        double result = magnitude >= 0.0031308049535603718 ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : magnitude / 0.07739938080495357;
        return Math.copySign(result, d);
    }

    @Override
    public final void onError(Exception exception) {
    }

    /**
     * Both branches do the same thing: pad the view by the combined insets of type mask 7 and
     * return the insets unconsumed, so children still see them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.tag) {
            default: {
                int n = SubscriptionActivity.REQUEST_CODE;
                Insets insets = windowInsetsCompat.mImpl.getInsets(7);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 0: 
        }
        int n = SplashActivity.START_VALUE;
        Insets insets = windowInsetsCompat.mImpl.getInsets(7);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    /**
     * Tag 6 reads a MemoryRegion, tag 5 a NotificationChannelData, tag 4 a ContentsFile, any other
     * tag defers to the generic JSON reader. Unknown keys are skipped, and missing required keys
     * are all listed in one IllegalStateException.
     */
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        String missingWithName = " name";
        String missing = "";
        Long baseAddress = null;
        String name = null;
        switch (this.tag) {
            default: {
                return JsonCodec.readObject(jsonReader);
            }
            case 6: {
                jsonReader.beginObject();
                Long size = null;
                String imageName = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    key.getClass();
                    switch (key) {
                        case "name":
                            imageName = jsonReader.nextString();
                            if (imageName == null) throw new NullPointerException("Null name");
                            continue;
                        case "size":
                            size = jsonReader.nextLong();
                            continue;
                        case "uuid":
                            // Flag 2 is Base64.NO_WRAP; the decoded bytes are turned into text
                            // with the ByteSource charset. uuid is optional, so it is not checked
                            // afterwards.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), ByteSource.CHARSET);
                            continue;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                // Each absent field appends its name, so the message lists every missing property,
                // e.g. " baseAddress size".
                if (baseAddress == null) {
                    missing = " baseAddress";
                }
                if (size == null) {
                    missing = missing.concat(" size");
                }
                if (imageName == null) {
                    missing = StringUtils.concat(missing, " name");
                }
                if (missing.isEmpty()) return new MemoryRegion(baseAddress, size, imageName, uuid);
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            case 5: {
                jsonReader.beginObject();
                Integer importance = null;
                FrameList frameList = null;
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
                    key.getClass();
                    switch (key) {
                        case "frames":
                            // Frames are read element by element with a new dispatcher of tag 7,
                            // which falls into the generic reader branch.
                            frameList = JsonCodec.readList(jsonReader, new TaggedDispatcher(7));
                            continue;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) throw new NullPointerException("Null name");
                            continue;
                        case "importance":
                            importance = jsonReader.nextInt();
                            continue;
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
                jsonReader.endObject();
                // The " name" prefix is removed only when a name was read, so a missing name
                // appears first in the message.
                if (name != null) {
                    missingWithName = "";
                }
                if (importance == null) {
                    missingWithName = missingWithName.concat(" importance");
                }
                if (frameList == null) {
                    missingWithName = StringUtils.concat(missingWithName, " frames");
                }
                if (missingWithName.isEmpty()) return new NotificationChannelData(name, importance, frameList);
                throw new IllegalStateException("Missing required properties:".concat(missingWithName));
            }
            case 4: 
        }
        jsonReader.beginObject();
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            key.getClass();
            if (!key.equals("filename")) {
                if (!key.equals("contents")) {
                    jsonReader.skipValue();
                    continue;
                }
                // NO_WRAP decoding; contents is required, as is filename.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) throw new NullPointerException("Null contents");
                continue;
            }
            name = jsonReader.nextString();
            if (name == null) throw new NullPointerException("Null filename");
        }
        jsonReader.endObject();
        if (name == null) {
            missing = " filename";
        }
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) return new ContentsFile(name, contents);
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Continuation result ignores the task: tag 19 gives 403, any other tag gives -1.
     */
    @Override
    public final Object then(Task task) {
        switch (this.tag) {
            default: {
                return -1;
            }
            case 19: 
        }
        return 403;
    }
}
