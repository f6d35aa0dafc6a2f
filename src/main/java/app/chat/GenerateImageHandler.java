/*
 * Runs once per UiResult: create stores the result in a fresh handler and invokeSuspend reads it,
 * so the two must be called in that order, as invoke does. The status ordinal picks the branch.
 * Each branch that changes state reads the view model's current ImageGenerationState, builds a
 * copy and writes it to imageStateFlow. On the data path it may also start two coroutines in the
 * view model's scope, one to record the reply and one to store the image file.
 */
package app.chat;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import app.image.ImageGenerationState;

import app.result.UiResult;

import app.analytics.AppLogger;

import com.talsania.chatgpt.data.remote.model.ImageDataDto;
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each incoming UiResult to an update of the image generation state exposed by
 * imageStateFlow.
 */
public final class GenerateImageHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The view model is the source of the current state, the target flow and the scope for
     * launched work.
     */
    public final ChatViewModel repo;
    /**
     * Holds the UiResult given to create until invokeSuspend runs; it stays null on an instance
     * built by the constructor alone.
     */
    public Object result;

    public GenerateImageHandler(ChatViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.repo = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GenerateImageHandler) create((UiResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        GenerateImageHandler handler = new GenerateImageHandler(this.repo, completion);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List<ImageDataDto> data;
        ImageDataDto imageDataDto;
        UiResult uiResult = (UiResult) this.result;
        // Ordinal 0 takes the response data, 1 the error message and 2 only marks loading, while 3
        // leaves the state untouched and any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = uiResult.getStatus().ordinal();
        ChatViewModel viewModel = this.repo;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return Unit.INSTANCE;
                    }
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                AppLogger.log(viewModel.getTag(), "generateImage: Loading");
                // Built from the current value, so fields the copy does not replace keep what the
                // last request left.
                ImageGenerationState loadingState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.getImageState().getValue(), true, false, false, null, null, false, null, "", null, null, 3830);
                MutableStateFlow stateFlow = viewModel.getImageStateFlow();
                stateFlow.getClass();
                stateFlow.setValue(loadingState);
                return Unit.INSTANCE;
            }
            String message = uiResult.getError();
            AppLogger.log(viewModel.getTag(), "generateImage: " + message);
            ImageGenerationState currentState = (ImageGenerationState) viewModel.getImageState().getValue();
            // String.valueOf turns a null error into the text "null", so the published error text
            // is never null, and the log line above prints the same.
            String errorText = String.valueOf(message);
            ImageGenerationState errorState = ImageGenerationState.copy$default(currentState, false, false, true, null, null, false, errorText, null, null, null, 3958);
            MutableStateFlow stateFlow2 = viewModel.getImageStateFlow();
            stateFlow2.getClass();
            stateFlow2.setValue(errorState);
            return Unit.INSTANCE;
        }
        Object responseData = uiResult.getData();
        AppLogger.log(viewModel.getTag(), "generateImage: " + responseData);
        ImageGenerationResponseDto imageGenerationResponseDto = (ImageGenerationResponseDto) responseData;
        // Only the first entry of data is used; requestImage turns an empty list into an ERROR result.
        String url = (imageGenerationResponseDto == null || (data = imageGenerationResponseDto.getData()) == null || (imageDataDto = data.get(0)) == null) ? null : imageDataDto.getUrl();
        List<ImageDataDto> data2;
        ImageDataDto imageDataDto2;
        // The revised prompt comes from the same first entry as the url.
        String revisedPrompt = (imageGenerationResponseDto == null || (data2 = imageGenerationResponseDto.getData()) == null || (imageDataDto2 = data2.get(0)) == null) ? null : imageDataDto2.getRevised_prompt();
        // A reply is recorded only when both prompt and url are present; if either is missing the
        // reply is skipped, but the state is still updated below.
        if (revisedPrompt != null && url != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageReplyCoroutine(viewModel, revisedPrompt, url, null));
        }
        ImageGenerationState previousState = (ImageGenerationState) viewModel.getImageState().getValue();
        // The success copy carries url in its last argument, which is null when the response had
        // no usable entry.
        ImageGenerationState successState = ImageGenerationState.copy$default(previousState, false, false, true, null, null, false, null, null, null, url, 2038);
        MutableStateFlow stateFlow3 = viewModel.getImageStateFlow();
        stateFlow3.getClass();
        stateFlow3.setValue(successState);
        // A missing url leaves the published state without an image and starts no download.
        if (url == null) {
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNull(url);
        // The download coroutine runs on Dispatchers.IO, unlike the send above, which passes no
        // dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageFileCoroutine(viewModel, url, null));
        return Unit.INSTANCE;
    }

}
