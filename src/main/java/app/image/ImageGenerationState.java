/*
 * Holds one immutable snapshot of the image screen's UI state, with value equality, hashing and a
 * readable toString. A change is made by building a new instance through copy$default. Its bit
 * mask picks which fields keep their old values, so a writer supplies only the fields it means to
 * change. speechToTextStatus, imageDownloadingStatus, prompt and chats must be non-null and are
 * checked on every construction, while error, conversation and image may be null.
 */
package app.image;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.result.ResultStatus;
import helpers.HashHelper;

import app.data.ConversationEntity;

import java.util.List;

public final class ImageGenerationState {
    public final boolean isLoading;
    public final boolean isUserSpeaking;
    public final boolean hasStoragePermission;
    public final boolean isTextFieldEnabled;
    public final SpeechState speechToTextStatus;
    public final ResultStatus imageDownloadingStatus;
    public final boolean isVoiceEnabled;
    public final String error;
    public final String prompt;
    public final ConversationEntity conversation;
    /**
     * copy$default always carries this list over unchanged, so a different list can only come from
     * the full constructor.
     */
    public final List chats;
    /**
     * May be null. copy$default takes it from the image argument whenever bit 2048 is clear.
     */
    public final String image;

    /**
     * The starting state is not loading, with no storage permission and the text field enabled.
     * Both statuses are IDLE, and there is no error, an empty prompt, no conversation, empty chats
     * and no image; only the voice flag is chosen by the caller.
     */
    public ImageGenerationState(boolean isVoiceEnabled) {
        this(false, false, false, true, SpeechState.IDLE, ResultStatus.IDLE, isVoiceEnabled, null, "", null, CollectionsKt.emptyList(), null);
    }

    // Each set bit of mask keeps the current value instead of the given argument; isUserSpeaking and chats are always kept.
    public static ImageGenerationState copy$default(ImageGenerationState imageGenerationState, boolean isLoading, boolean hasStoragePermission, boolean isTextFieldEnabled, SpeechState speechToTextStatus, ResultStatus imageDownloadingStatus, boolean isVoiceEnabled, String error, String prompt, ConversationEntity conversation, String image, int mask) {
        // For example, mask 2038 sets every tested bit except 1, 8 and 2048, so isLoading,
        // isTextFieldEnabled and image come from the arguments and the rest are copied. Mask 0
        // would take every argument, and bits 2 and 1024 are never tested.
        boolean newIsLoading = (mask & 1) != 0 ? imageGenerationState.isLoading : isLoading;
        boolean newIsUserSpeaking = imageGenerationState.isUserSpeaking;
        boolean newHasStoragePermission = (mask & 4) != 0 ? imageGenerationState.hasStoragePermission : hasStoragePermission;
        boolean newIsTextFieldEnabled = (mask & 8) != 0 ? imageGenerationState.isTextFieldEnabled : isTextFieldEnabled;
        SpeechState newSpeechToTextStatus = (mask & 16) != 0 ? imageGenerationState.speechToTextStatus : speechToTextStatus;
        ResultStatus newImageDownloadingStatus = (mask & 32) != 0 ? imageGenerationState.imageDownloadingStatus : imageDownloadingStatus;
        boolean newIsVoiceEnabled = (mask & 64) != 0 ? imageGenerationState.isVoiceEnabled : isVoiceEnabled;
        String newError = (mask & 128) != 0 ? imageGenerationState.error : error;
        String newPrompt = (mask & 256) != 0 ? imageGenerationState.prompt : prompt;
        ConversationEntity newConversation = (mask & 512) != 0 ? imageGenerationState.conversation : conversation;
        List newChats = imageGenerationState.chats;
        String newImage = (mask & 2048) != 0 ? imageGenerationState.image : image;
        imageGenerationState.getClass();
        // The checks run on the merged values. So null is accepted for a field whose mask bit is
        // set, but a null that would be used throws before any object is built.
        Intrinsics.checkNotNullParameter(newSpeechToTextStatus, "speechToTextStatus");
        Intrinsics.checkNotNullParameter(newImageDownloadingStatus, "imageDownloadingStatus");
        Intrinsics.checkNotNullParameter(newPrompt, "prompt");
        Intrinsics.checkNotNullParameter(newChats, "chats");
        // The constructor runs the same four checks again before assigning fields.
        return new ImageGenerationState(newIsLoading, newIsUserSpeaking, newHasStoragePermission, newIsTextFieldEnabled, newSpeechToTextStatus, newImageDownloadingStatus, newIsVoiceEnabled, newError, newPrompt, newConversation, newChats, newImage);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once, and null or any other type fails the instanceof
        // test.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageGenerationState)) {
            return false;
        }
        ImageGenerationState imageGenerationState = (ImageGenerationState) obj;
        // Fields are compared in declaration order, the enums by identity. The nullable and list
        // fields go through equals, with null matching only null. chats uses List equality, so two
        // states holding equal but distinct lists compare equal.
        if (this.isLoading != imageGenerationState.isLoading) {
            return false;
        }
        if (this.isUserSpeaking != imageGenerationState.isUserSpeaking) {
            return false;
        }
        if (this.hasStoragePermission != imageGenerationState.hasStoragePermission) {
            return false;
        }
        if (this.isTextFieldEnabled != imageGenerationState.isTextFieldEnabled) {
            return false;
        }
        if (this.speechToTextStatus != imageGenerationState.speechToTextStatus) {
            return false;
        }
        if (this.imageDownloadingStatus != imageGenerationState.imageDownloadingStatus) {
            return false;
        }
        if (this.isVoiceEnabled != imageGenerationState.isVoiceEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, imageGenerationState.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prompt, imageGenerationState.prompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversation, imageGenerationState.conversation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chats, imageGenerationState.chats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, imageGenerationState.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in the same order as equals, starting from isLoading times 31.
        // Each flag is passed to HashHelper.combine together with the running value and 31.
        int flagsHash = HashHelper.combine(HashHelper.combine(HashHelper.combine(Boolean.hashCode(this.isLoading) * 31, 31, this.isUserSpeaking), 31, this.hasStoragePermission), 31, this.isTextFieldEnabled);
        int speechHash = (this.speechToTextStatus.hashCode() + flagsHash) * 31;
        int voiceHash = HashHelper.combine((this.imageDownloadingStatus.hashCode() + speechHash) * 31, 31, this.isVoiceEnabled);
        String str = this.error;
        // A null error, conversation or image contributes 0, so hashing never throws on them.
        // prompt and chats are non-null by construction.
        int promptHash = HashHelper.combine((voiceHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.prompt);
        ConversationEntity conversationEntity = this.conversation;
        int conversationHash = (promptHash + (conversationEntity == null ? 0 : conversationEntity.hashCode())) * 31;
        int chatsHash = (this.chats.hashCode() + conversationHash) * 31;
        String str2 = this.image;
        return chatsHash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        boolean isLoading = this.isLoading;
        boolean isUserSpeaking = this.isUserSpeaking;
        boolean hasStoragePermission = this.hasStoragePermission;
        boolean isTextFieldEnabled = this.isTextFieldEnabled;
        SpeechState speechToTextStatus = this.speechToTextStatus;
        ResultStatus imageDownloadingStatus = this.imageDownloadingStatus;
        boolean isVoiceEnabled = this.isVoiceEnabled;
        String str = this.error;
        String str2 = this.prompt;
        ConversationEntity conversationEntity = this.conversation;
        List list = this.chats;
        String str3 = this.image;
        // Every field is printed in declaration order, with chats in full, so the text grows with
        // the list's length. A null error, conversation or image prints as null.
        StringBuilder sb = new StringBuilder("ImageGenerationState(isLoading=");
        sb.append(isLoading);
        sb.append(", isUserSpeaking=");
        sb.append(isUserSpeaking);
        sb.append(", hasStoragePermission=");
        sb.append(hasStoragePermission);
        sb.append(", isTextFieldEnabled=");
        sb.append(isTextFieldEnabled);
        sb.append(", speechToTextStatus=");
        sb.append(speechToTextStatus);
        sb.append(", imageDownloadingStatus=");
        sb.append(imageDownloadingStatus);
        sb.append(", isVoiceEnabled=");
        sb.append(isVoiceEnabled);
        sb.append(", error=");
        sb.append(str);
        sb.append(", prompt=");
        sb.append(str2);
        sb.append(", conversation=");
        sb.append(conversationEntity);
        sb.append(", chats=");
        sb.append(list);
        sb.append(", image=");
        return sb.append(str3).append(")").toString();
    }

    /**
     * The main constructor rejects a null speechToTextStatus, imageDownloadingStatus, prompt or
     * chats before any field is set. The chats reference is stored as passed, without copying.
     */
    public ImageGenerationState(boolean isLoading, boolean isUserSpeaking, boolean hasStoragePermission, boolean isTextFieldEnabled, SpeechState speechToTextStatus, ResultStatus imageDownloadingStatus, boolean isVoiceEnabled, String error, String prompt, ConversationEntity conversation, List chats, String image) {
        Intrinsics.checkNotNullParameter(speechToTextStatus, "speechToTextStatus");
        Intrinsics.checkNotNullParameter(imageDownloadingStatus, "imageDownloadingStatus");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(chats, "chats");
        this.isLoading = isLoading;
        this.isUserSpeaking = isUserSpeaking;
        this.hasStoragePermission = hasStoragePermission;
        this.isTextFieldEnabled = isTextFieldEnabled;
        this.speechToTextStatus = speechToTextStatus;
        this.imageDownloadingStatus = imageDownloadingStatus;
        this.isVoiceEnabled = isVoiceEnabled;
        this.error = error;
        this.prompt = prompt;
        this.conversation = conversation;
        this.chats = chats;
        this.image = image;
    }
}
