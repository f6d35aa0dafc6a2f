/*
 * Abstract local base for the offline-utils creator interface, built with a null descriptor.
 */
package ads.nativeformat;

public abstract class OfflineUtilsCreatorStub extends RemoteStub implements OfflineUtilsCreator {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    protected OfflineUtilsCreatorStub() {
        super(null);
    }
}
