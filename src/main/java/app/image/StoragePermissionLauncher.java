/*
 * Click handler for a download: it reads the permission flag from the current state on each call,
 * not at construction, so a permission recorded after the handler was built is seen.
 */
package app.image;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.State;

import app.chat.ImageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Downloads the image when storage access is granted, otherwise asks for the permission
public final class StoragePermissionLauncher implements Function1 {
    public final State stateHolder;
    public final ImageViewModel viewModel;
    public final ActivityResultLauncher permissionLauncher;
    public final String permission;

    public StoragePermissionLauncher(State stateHolder, ImageViewModel viewModel, ActivityResultLauncher permissionLauncher) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.permissionLauncher = permissionLauncher;
        this.permission = "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public final Object invoke(Object value) {
        // A null url is rejected before the state is read.
        String url = (String) value;
        Intrinsics.checkNotNullParameter(url, "it");
        if (((ImageGenerationState) this.stateHolder.getValue()).hasStoragePermission) {
            OnDownloadClick event = new OnDownloadClick(url);
            this.viewModel.onEvent(event);
        } else {
            // The url is not kept, so nothing here repeats the download once the permission result
            // comes back.
            this.permissionLauncher.launch(this.permission);
        }
        return Unit.INSTANCE;
    }
}
