/*
 * Abstract local base for the offline-utils interface, built with a null descriptor.
 */
package ads.nativeformat;

public abstract class OfflineUtilsStub extends RemoteStub implements OfflineUtils {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    protected OfflineUtilsStub() {
        super(null);
    }
}
