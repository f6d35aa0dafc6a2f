package app.chat;

import I7.BuildersKt;
import I7.Dispatchers;

import L7.T_2;

import androidx.lifecycle.S_2;

import app.image.ImageGenerationState;

import common.UiResult;

import app.analytics.AppLogger;

import com.talsania.chatgpt.data.remote.model.ImageDataDto;
import com.talsania.chatgpt.data.remote.model.ImageGenerationResponseDto;

import java.util.List;

import y7.Intrinsics;

/**
 * Maps each incoming UiResult to an update of the image generation state exposed by
 * voiceEnabledFlow.
 */
public final class GenerateImageHandler extends q7.i implements x7.e_2 {
    public final ChatViewModel repo;
    public Object result;

    public GenerateImageHandler(ChatViewModel viewModel, o7.d_2 completion) {
        super(2, completion);
        this.repo = viewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((GenerateImageHandler) n((UiResult) obj, (o7.d_2) obj2)).q(k7.o_2.a);
    }

    @Override
    public final o7.d_2 n(Object obj, o7.d_2 completion) {
        GenerateImageHandler handler = new GenerateImageHandler(this.repo, completion);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object q(Object obj) {
        r3.a_2.H(obj);
        List<ImageDataDto> data;
        ImageDataDto imageDataDto;
        UiResult uiResult = (UiResult) this.result;
        // Status ordinal 0 carries data, 1 a message and 2 loading. Ordinal 3 changes nothing, and
        // any other value throws.
        int ordinal = uiResult.status.ordinal();
        ChatViewModel viewModel = this.repo;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return k7.o_2.a;
                    }
                    throw new C6.q_2();
                }
                AppLogger.I(viewModel.tag, "generateImage: Loading");
                // Loading copies the current state with the flags shown and an empty string in
                // that slot.
                ImageGenerationState loadingState = ImageGenerationState.copy((ImageGenerationState) viewModel.voiceEnabledState.t.getValue(), true, false, false, null, null, false, null, "", null, null, 3830);
                T_2 stateFlow = viewModel.voiceEnabledFlow;
                stateFlow.getClass();
                stateFlow.i(null, loadingState);
                return k7.o_2.a;
            }
            String message = uiResult.message;
            AppLogger.I(viewModel.tag, "generateImage: " + message);
            ImageGenerationState currentState = (ImageGenerationState) viewModel.voiceEnabledState.t.getValue();
            // A null message is stored as the text "null".
            String valueOf = String.valueOf(message);
            ImageGenerationState errorState = ImageGenerationState.copy(currentState, false, false, true, null, null, false, valueOf, null, null, null, 3958);
            T_2 stateFlow2 = viewModel.voiceEnabledFlow;
            stateFlow2.getClass();
            stateFlow2.i(null, errorState);
            return k7.o_2.a;
        }
        Object responseData = uiResult.data;
        AppLogger.I(viewModel.tag, "generateImage: " + responseData);
        ImageGenerationResponseDto imageGenerationResponseDto = (ImageGenerationResponseDto) responseData;
        // Only the first entry of data is used. An empty list throws at get(0).
        String url = (imageGenerationResponseDto == null || (data = imageGenerationResponseDto.getData()) == null || (imageDataDto = data.get(0)) == null) ? null : imageDataDto.getUrl();
        List<ImageDataDto> data2;
        ImageDataDto imageDataDto2;
        String revisedPrompt = (imageGenerationResponseDto == null || (data2 = imageGenerationResponseDto.getData()) == null || (imageDataDto2 = data2.get(0)) == null) ? null : imageDataDto2.getRevised_prompt();
        // A chat message is sent only when both the revised prompt and the url are present.
        if (revisedPrompt != null && url != null) {
            BuildersKt.t(S_2.j(viewModel), null, 0, new SendMessageCoroutine(viewModel, revisedPrompt, url, null), 3);
        }
        ImageGenerationState ImageGenerationStateVar2 = (ImageGenerationState) viewModel.voiceEnabledState.t.getValue();
        ImageGenerationState copy = ImageGenerationState.copy(ImageGenerationStateVar2, false, false, true, null, null, false, null, null, null, url, 2038);
        T_2 stateFlow3 = viewModel.voiceEnabledFlow;
        stateFlow3.getClass();
        stateFlow3.i(null, copy);
        // The state carrying url is published before this check, so a missing url fails after that
        // update.
        Intrinsics.c(url);
        // The download coroutine runs on Dispatchers.b, unlike the send above, which passes null
        // for the dispatcher.
        BuildersKt.t(S_2.j(viewModel), Dispatchers.b, 0, new GenerateImageCoroutine(viewModel, url, null), 2);
        return k7.o_2.a;
    }

}
