package app.chat

internal suspend fun ChatViewModel.sendMessage(
    message: String,
    role: String
) {
    // Saves the message with false, an empty string and the given role.
    saveChat(message, false, "", role)
}
