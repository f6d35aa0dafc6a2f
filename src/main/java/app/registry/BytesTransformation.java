/*
 * Transformation that either passes a resource through unchanged (mode 0) or converts its
 * byte-buffer payload into a byte array wrapped in a new ByteResource (any other mode). The
 * converting path unwraps resource.get() as a DataHolder whose wrapper data is a DataPayload, then
 * reads that payload's ByteBuffer. IDENTITY is a shared mode-0 instance.
 */
package app.registry;

import buffers.ArrayWindow;

import bytes.ByteResource;

import caches.Caches;

import holders.DataHolder;
import holders.DataPayload;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.EncodeOptions;

import resource.Resource;

public final class BytesTransformation implements Transformation {

    public final int mode;
    public static final BytesTransformation IDENTITY = new BytesTransformation(0);

    public BytesTransformation(int i) {
        this.mode = i;
    }

    @Override 
    public final Resource transform(Resource resource, EncodeOptions encodeOptions) {
        // Any mode other than 0 takes the converting path; there is no separate case for other
        // values.
        switch (this.mode) {
            case 0:
                return resource;

            default:
                // These casts throw ClassCastException if the resource does not hold a DataHolder
                // wrapping a DataPayload.
                DataHolder dataHolder = (DataHolder) resource.get();

                DataPayload payload = (DataPayload) dataHolder.wrapper.data;
                ByteBuffer buffer = payload.buffer.bytes;

                byte[] bArr;
                ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();

                AtomicReference atomicReference = Caches.ref;
                ArrayWindow arrayWindow =
                        !asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()
                                ? new ArrayWindow(
                                        asReadOnlyBuffer.array(),
                                        asReadOnlyBuffer.arrayOffset(),
                                        asReadOnlyBuffer.limit())
                                : null;

                // The backing array is handed out directly only when it starts at offset 0 and its
                // length equals the buffer's limit; any other window is copied.
                if (arrayWindow == null
                        || arrayWindow.offset != 0
                        || ((byte[]) arrayWindow.array).length != arrayWindow.limit) {
                    // Copies through a fresh view whose position is reset to 0, so the source
                    // buffer's position is left as it was and the copy always starts at the first
                    // byte.
                    ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
                    // The copy is exactly limit bytes long; for a buffer with limit 10 the array
                    // holds bytes 0 to 9.
                    bArr = new byte[asReadOnlyBuffer2.limit()];
                    ((Buffer) asReadOnlyBuffer2).position(0);
                    asReadOnlyBuffer2.get(bArr);
                } else {
                    bArr = asReadOnlyBuffer.array();
                }
                return new ByteResource(bArr);
        }
    }

}
