package app.image;

import L7.T_2;

import android.content.Context;
import android.os.Build;

import y7.Intrinsics;

// Stores whether storage can be read; from API 29 on this counts as granted
public final class StoragePermissionCheck extends q7.i implements x7.e_2 {
    public final ImageViewModel viewModel;
    public final Context context;
    public final String permission;

    public StoragePermissionCheck(ImageViewModel viewModel, Context context, o7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.permission = "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // Creates a fresh task bound to the continuation and runs it at once, returning Unit.
        StoragePermissionCheck task = (StoragePermissionCheck) n((I7.y_2) scope, (o7.d_2) continuation);
        k7.o_2 unit = k7.o_2.a;
        task.q(unit);
        return unit;
    }

    @Override
    public final o7.d_2 n(Object value, o7.d_2 continuation) {
        return new StoragePermissionCheck(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object q(Object result) {
        r3.a_2.H(result);
        ImageViewModel imageViewModel = this.viewModel;
        Context context = this.context;
        Intrinsics.f("context", context);
        String permission = this.permission;
        Intrinsics.f("permission", permission);
        T_2 stateUpdate = imageViewModel.uiState;
        // Mask 4091 replaces only the permission flag; a checkSelfPermission result of 0 means
        // granted.
        stateUpdate.i(null, ImageGenerationState.copy$default((ImageGenerationState) stateUpdate.getValue(), false,
            Build.VERSION.SDK_INT >= 29 || j1.e_2.a(context, permission) == 0, false, null, null, false, null, null,
            null, null, 4091));
        return k7.o_2.a;
    }
}
