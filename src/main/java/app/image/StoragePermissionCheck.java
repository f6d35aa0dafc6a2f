/*
 * Coroutine body that records storage read access in the view model's uiState. invoke builds a
 * fresh copy through create and runs invokeSuspend at once; the body has no suspension point, so
 * the state is written before invoke returns. StoragePermissionLauncher reads hasStoragePermission
 * from that state to choose between downloading and asking.
 */
package app.image;

import androidx.core.content.ContextCompat;

import app.chat.ImageViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

// Stores whether storage can be read; from API 29 on this counts as granted
public final class StoragePermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageViewModel viewModel;
    public final Context context;
    /**
     * Fixed in the constructor, so copies made by create check the same permission that
     * StoragePermissionLauncher requests.
     */
    public final String permission;

    public StoragePermissionCheck(ImageViewModel viewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.context = context;
        this.permission = "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StoragePermissionCheck task = (StoragePermissionCheck) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StoragePermissionCheck(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImageViewModel imageViewModel = this.viewModel;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String permission = this.permission;
        Intrinsics.checkNotNullParameter(permission, "permission");
        MutableStateFlow stateUpdate = imageViewModel.uiState;
        // Example: on API 29 or later the value is true without asking the system; on API 28 it is
        // true only when checkSelfPermission returns 0, the granted result.
        stateUpdate.setValue( ImageGenerationState.copy$default((ImageGenerationState) stateUpdate.getValue(), false,
            Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(context, permission) == 0, false, null, null, false, null, null,
            null, null, 4091));
        return Unit.INSTANCE;
    }
}
