/*
 * Holds a native ad binder proxy as an AdComponent, next to a ConversationRepository built with
 * argument 24; the constructor always leaves loaderFactory null.
 */
package ads.banner;

import adconfig.AdComponent;
import ads.nativeformat.AdLoaderFactory;
import ads.nativeformat.NativeAdBinderProxy;
import app.chat.store.ConversationRepository;

public final class AdLoaderHolder implements AdComponent {
    public final NativeAdBinderProxy adLoaderInfo;
    public final AdLoaderFactory loaderFactory;
    public final ConversationRepository pool = new ConversationRepository(24);

    public AdLoaderHolder(NativeAdBinderProxy nativeAdBinderProxy) {
        this.adLoaderInfo = nativeAdBinderProxy;
        this.loaderFactory = null;
    }
}
