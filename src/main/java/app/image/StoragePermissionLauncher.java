package app.image;

import N.T0_2;
import N.Z_2;

import y7.Intrinsics;

// Downloads the image when storage access is granted, otherwise asks for the permission
public final class StoragePermissionLauncher implements x7.c_2 {
    public final T0_2 stateHolder;
    public final ImageViewModel viewModel;
    public final c.e_2 permissionLauncher;
    public final String permission;

    public StoragePermissionLauncher(Z_2 stateHolder, ImageViewModel viewModel, c.e_2 permissionLauncher) {
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.permissionLauncher = permissionLauncher;
        this.permission = "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public final Object i(Object value) {
        String url = (String) value;
        Intrinsics.f("it", url);
        // The stored permission flag decides the path, so a stale flag routes to the wrong branch
        // until the state is refreshed.
        if (((ImageGenerationState) this.stateHolder.getValue()).hasStoragePermission) {
            OnDownloadClick event = new OnDownloadClick(url);
            this.viewModel.onEvent(event);
        } else {
            this.permissionLauncher.z(this.permission);
        }
        return k7.o_2.a;
    }
}
