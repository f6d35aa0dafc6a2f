package app.image

import app.data.ConversationEntity
import app.result.ResultStatus

/** Kotlin callers' copy(x = ...) of the Java state; isUserSpeaking and chats are kept, as in copy$default. */
fun ImageGenerationState.copy(
    isLoading: Boolean = this.isLoading,
    hasStoragePermission: Boolean = this.hasStoragePermission,
    isTextFieldEnabled: Boolean = this.isTextFieldEnabled,
    speechToTextStatus: SpeechState = this.speechToTextStatus,
    imageDownloadingStatus: ResultStatus = this.imageDownloadingStatus,
    isVoiceEnabled: Boolean = this.isVoiceEnabled,
    error: String? = this.error,
    prompt: String = this.prompt,
    conversation: ConversationEntity? = this.conversation,
    image: String? = this.image,
) = ImageGenerationState(isLoading, isUserSpeaking, hasStoragePermission, isTextFieldEnabled, speechToTextStatus,
    imageDownloadingStatus, isVoiceEnabled, error, prompt, conversation, chats, image)
