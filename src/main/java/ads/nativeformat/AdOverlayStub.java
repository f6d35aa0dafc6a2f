/*
 * Abstract local base for the overlay interface, built with a null descriptor and INIT_FLAG set to
 * zero.
 */
package ads.nativeformat;

public abstract class AdOverlayStub extends RemoteStub implements AdOverlay {
    public static final int INIT_FLAG;

    static {
        INIT_FLAG = 0;
    }

    protected AdOverlayStub() {
        super(null);
    }
}
