/*
 * Maps each UiResult emitted by the image-generation request onto the view model's uiState. create
 * makes a fresh instance per emission that holds the viewModel and the emitted value, and invoke
 * runs invokeSuspend on that instance at once. A success publishes the first returned image URL,
 * and it may also save and speak the revised prompt and start a download. A failure publishes the
 * error text, and loading clears the prompt and disables input. Background work is launched in the
 * view model's scope on the IO dispatcher, and only after the new state is already set.
 */
package app.image;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.ViewModelKt;

import app.chat.ImageViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.prefs.PreferenceEditor;
import app.result.UiResult;

import app.analytics.AppLogger;

import app.prefs.LocalPreferences;

import com.talsania.chatgpt.data.remote.model.ImageDataDto;
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto;

import java.util.List;

public final class GenerateImageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The emitted UiResult, set by create before invokeSuspend reads it; it stays null on the
     * instance built by the constructor alone.
     */
    public Object value;
    public final ImageViewModel viewModel;

    public GenerateImageCollector(ImageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a new instance through create, so separate emissions never share value.
        // The result of invokeSuspend is dropped and Unit is returned instead, which matches
        // because every branch there returns Unit or throws.
        GenerateImageCollector generateImageCollector = (GenerateImageCollector) create((UiResult) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        generateImageCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GenerateImageCollector generateImageCollector = new GenerateImageCollector(this.viewModel, continuation);
        generateImageCollector.value = value;
        return generateImageCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        UiResult uiResult = (UiResult) this.value;
        // Branches on the status ordinal. 0 reads data as a success, 1 reads the error, and 2 is
        // logged as loading. 3 falls through and leaves state unchanged, and any other ordinal
        // throws NoWhenBranchMatchedException.
        int ordinal = uiResult.getStatus().ordinal();
        ImageViewModel viewModel = this.viewModel;
        if (ordinal != 0) {
            ImageGenerationState newState;
            MutableStateFlow mutableState;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                } else {
                    AppLogger.log(viewModel.tag, "generateImage: Loading");
                    // Mask 3830 leaves only bits 1, 8 and 256 clear. So isLoading becomes true,
                    // isTextFieldEnabled becomes false and prompt becomes the empty string, while
                    // every other field keeps its current value.
                    newState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.uiState.getValue(), true, false, false, null, null, false, null, "", null, null, 3830);
                    mutableState = viewModel.uiState;
                    mutableState.getClass();
                    mutableState.setValue(newState);
                }
            } else {
                String tag = viewModel.tag;
                String message = uiResult.getError();
                AppLogger.log(tag, "generateImage: " + message);
                // Mask 3958 clears bits 1, 8 and 128, so loading stops, the text field is enabled
                // again and error is set. String.valueOf turns a null message into the text
                // "null", so error is never null after this branch.
                newState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.uiState.getValue(), false, false, true, null, null, false, String.valueOf(message), null, null, null, 3958);
                mutableState = viewModel.uiState;
                mutableState.getClass();
                mutableState.setValue(newState);
            }
        } else {
            String tag = viewModel.tag;
            Object data = uiResult.getData();
            AppLogger.log(tag, "generateImage: " + data);
            ImageGenerationResponseDto imageGenerationResponseDto = (ImageGenerationResponseDto) data;
            List<ImageDataDto> urlList;
            ImageDataDto urlItem;
            String url;
            // Only the first data entry is read; the view model turns an empty data list into an
            // ERROR result before it gets here.
            if (imageGenerationResponseDto != null && (urlList = imageGenerationResponseDto.getData()) != null && (urlItem = urlList.get(0)) != null) {
                url = urlItem.getUrl();
            } else {
                url = null;
            }
            List<ImageDataDto> promptList;
            ImageDataDto promptItem;
            String revisedPrompt;
            // Reads the same first entry again for its revised prompt. A null response, data list
            // or entry yields null instead of throwing.
            if (imageGenerationResponseDto != null && (promptList = imageGenerationResponseDto.getData()) != null && (promptItem = promptList.get(0)) != null) {
                revisedPrompt = promptItem.getRevised_prompt();
            } else {
                revisedPrompt = null;
            }
            if (revisedPrompt != null) {
                // Saving depends on the revised prompt, not on the URL, so it also runs with a
                // null url when only the prompt came back.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveGeneratedImageTask(viewModel, revisedPrompt, false, url, null));
            }
            // Mask 2038 clears bits 1, 8 and 2048. Loading stops, input is enabled again and image
            // becomes url, which may be null. An error left by an earlier failure is kept, because
            // bit 128 is set.
            ImageGenerationState newState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.uiState.getValue(), false, false, true, null, null, false, null, null, null, url, 2038);
            MutableStateFlow mutableState = viewModel.uiState;
            mutableState.getClass();
            mutableState.setValue(newState);
            PreferenceEditor preferenceEditor = ((LocalPreferences) viewModel.chatData.primary).preferenceEditor;
            // Speech counts as on when the preference was never written. Queue mode 0 is
            // TextToSpeech.QUEUE_FLUSH, so anything already queued is dropped in favour of the
            // revised prompt.
            if (preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true) && revisedPrompt != null) {
                TextToSpeech textToSpeech = viewModel.textToSpeech;
                if (textToSpeech != null) {
                    textToSpeech.speak(revisedPrompt, 0, null, "");
                }
            }
            // A missing URL leaves the published state without an image and starts no download.
            if (url == null) {
                return Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(url);
            // The download starts only after the new state is published, so uiState already
            // carries the URL when the IO coroutine runs.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DownloadAndSaveImage(viewModel, url));
        }
        return Unit.INSTANCE;
    }
}
