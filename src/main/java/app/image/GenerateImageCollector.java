package app.image;

import I7.H_2;

import L7.T_2;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.S_2;

import app.prefs.PreferenceEditor;
import common.SpeechHelper;
import common.UiResult;

import app.analytics.AppLogger;

import app.prefs.LocalPreferences;

import com.talsania.chatgpt.data.remote.model.ImageDataDto;
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto;

import java.util.List;

/**
 * Coroutine block that takes one UiResult from the image generation flow and updates the view
 * model state according to its status.
 */
public final class GenerateImageCollector extends q7.i implements x7.e_2 {
    public Object value;
    public final ImageGenerationViewModel viewModel;

    public GenerateImageCollector(ImageGenerationViewModel viewModel, o7.d_2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Object g(Object value, Object continuation) {
        // Each emission gets a new instance holding that value, which is then run to completion
        // straight away.
        GenerateImageCollector generateImageCollector = (GenerateImageCollector) n((UiResult) value, (o7.d_2) continuation);
        k7.o_2 unit = k7.o_2.a;
        generateImageCollector.q(unit);
        return unit;
    }

    @Override
    public final o7.d_2 n(Object value, o7.d_2 continuation) {
        GenerateImageCollector generateImageCollector = new GenerateImageCollector(this.viewModel, continuation);
        generateImageCollector.value = value;
        return generateImageCollector;
    }

    @Override
    public final Object q(Object result) {
        r3.a_2.H(result);
        UiResult uiResult = (UiResult) this.value;
        int ordinal = uiResult.status.ordinal();
        ImageGenerationViewModel viewModel = this.viewModel;
        // Ordinals: 0 success, 1 failure with message, 2 loading, 3 ignored; any other value
        // throws.
        if (ordinal != 0) {
            ImageGenerationState newState;
            T_2 mutableState;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new C6.q_2();
                    }
                } else {
                    AppLogger.info(viewModel.tag, "generateImage: Loading");
                    // Mask 3830 keeps everything except isLoading, isTextFieldEnabled and prompt:
                    // loading turns on, input turns off and the prompt is cleared.
                    newState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.state.t.getValue(), true, false, false, null, null, false, null, "", null, null, 3830);
                    mutableState = viewModel.mutableState;
                    mutableState.getClass();
                    mutableState.i(null, newState);
                }
            } else {
                String tag = viewModel.tag;
                String message = uiResult.message;
                AppLogger.info(tag, "generateImage: " + message);
                // Mask 3958 replaces isLoading, isTextFieldEnabled and error: loading stops, input
                // is re-enabled and the message is stored, becoming the text "null" when it is
                // absent.
                newState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.state.t.getValue(), false, false, true, null, null, false, String.valueOf(message), null, null, null, 3958);
                mutableState = viewModel.mutableState;
                mutableState.getClass();
                mutableState.i(null, newState);
            }
        } else {
            String tag = viewModel.tag;
            Object data = uiResult.data;
            AppLogger.info(tag, "generateImage: " + data);
            ImageGenerationResponseDto imageGenerationResponseDto = (ImageGenerationResponseDto) data;
            List<ImageDataDto> urlList;
            ImageDataDto urlItem;
            String url;
            // Only the first data entry is read; an empty data list makes get(0) throw instead of
            // producing null.
            if (imageGenerationResponseDto != null && (urlList = imageGenerationResponseDto.getData()) != null && (urlItem = urlList.get(0)) != null) {
                url = urlItem.getUrl();
            } else {
                url = null;
            }
            List<ImageDataDto> promptList;
            ImageDataDto promptItem;
            String revisedPrompt;
            if (imageGenerationResponseDto != null && (promptList = imageGenerationResponseDto.getData()) != null && (promptItem = promptList.get(0)) != null) {
                revisedPrompt = promptItem.getRevised_prompt();
            } else {
                revisedPrompt = null;
            }
            if (revisedPrompt != null) {
                // The result is saved to the conversation only when a revised prompt exists, on a
                // background coroutine in the view model's scope.
                I7.A_2.t(S_2.j(viewModel), H_2.b, 0, new SaveGeneratedImageTask(viewModel, revisedPrompt, false, url, null), 2);
            }
            // Mask 2038 replaces isLoading, isTextFieldEnabled and image, so the new image URL is
            // published together with the re-enabled input.
            ImageGenerationState newState = ImageGenerationState.copy$default((ImageGenerationState) viewModel.state.t.getValue(), false, false, true, null, null, false, null, null, null, url, 2038);
            T_2 mutableState = viewModel.mutableState;
            mutableState.getClass();
            mutableState.i(null, newState);
            PreferenceEditor preferenceEditor = (PreferenceEditor) ((LocalPreferences) viewModel.settingsStore.preferences).editor;
            // The revised prompt is read aloud only when the voice preference (default true) is
            // set and a speech engine exists.
            if (preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true) && revisedPrompt != null) {
                SpeechHelper speechHelper = viewModel.speechHelper;
                if (speechHelper != null) {
                    TextToSpeech textToSpeech = speechHelper.textToSpeech;
                    if (textToSpeech != null) {
                        textToSpeech.speak(revisedPrompt, 0, null, "");
                    }
                }
            }
            // A missing URL fails this check here, after the state has already been updated, so
            // the download is never started without a URL.
            y7.k_2.c(url);
            I7.A_2.t(S_2.j(viewModel), H_2.b, 0, new DownloadAndSaveImage(viewModel, url, null), 2);
        }
        return k7.o_2.a;
    }
}
