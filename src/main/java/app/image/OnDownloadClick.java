/*
 * Event that carries an image url to the view model, sent by StoragePermissionLauncher; two events
 * are equal exactly when their urls are equal, and hashCode follows the url.
 */
package app.image;

import event.UiEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnDownloadClick extends UiEvent {
    public final String imageUrl;

    public OnDownloadClick(String str) {
        // A null url is rejected here, so hashCode and toString never see null.
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        this.imageUrl = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDownloadClick)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUrl, ((OnDownloadClick) obj).imageUrl);
    }

    @Override
    public final int hashCode() {
        return this.imageUrl.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnDownloadClick(imageUrl=").append(this.imageUrl).append(")").toString();
    }
}
