/*
 * Forwards activity-level events to a FragmentManager, and the kind fixed at construction chooses
 * which event. Each branch casts the incoming object to the type its kind expects and dispatches
 * only while the manager reports ready. Otherwise the event is dropped, and every dispatch passes
 * false as its flag.
 */
package app.fragments;

import android.content.res.Configuration;

import activity.MultiWindowModeChangedInfo;
import activity.PictureInPictureModeChangedInfo;
import util.Consumer;

public final class FragmentEventConsumer implements Consumer {
    // 0: configuration change, 1: trim memory, 2: multi-window change, otherwise picture-in-picture change
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentEventConsumer(FragmentManager fragmentManager, int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                FragmentManager fragmentManager = this.fragmentManager;
                // Events that arrive before the manager is ready are discarded, not queued, so
                // nothing is replayed later.
                if (fragmentManager.isReady()) {
                    fragmentManager.dispatchConfigurationChanged(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                FragmentManager fragmentManager2 = this.fragmentManager;
                // trim level 80 is the most severe memory level
                if (fragmentManager2.isReady() && num.intValue() == 80) {
                    // Any other trim level, such as 20 or 60, skips this branch and returns
                    // without dispatching.
                    fragmentManager2.dispatchLowMemory(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                FragmentManager fragmentManager3 = this.fragmentManager;
                if (fragmentManager3.isReady()) {
                    // Only the boolean mode flag is taken from the info object and forwarded.
                    fragmentManager3.dispatchMultiWindowModeChanged(multiWindowModeChangedInfo.isInMultiWindowMode, false);
                    return;
                }
                return;
            // Every kind other than 0, 1 or 2 lands here, so a kind paired with the wrong event
            // object fails at this cast with a ClassCastException.
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                FragmentManager fragmentManager4 = this.fragmentManager;
                if (fragmentManager4.isReady()) {
                    fragmentManager4.dispatchPictureInPictureModeChanged(pictureInPictureModeChangedInfo.isInPictureInPictureMode, false);
                    return;
                }
                return;
        }
    }
}
