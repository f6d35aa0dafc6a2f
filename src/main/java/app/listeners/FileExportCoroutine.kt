package app.listeners

import callbacks.FileSaveRequest
import com.talsania.chatgpt.ui.activity.ChatActivity
import java.io.File

suspend fun fileExportCoroutine(activity: ChatActivity, name: String, source: File, destination: File) {
    val viewModel = activity.getViewModel()
    // The source is saved first, under the fixed category "Chat"; its id is passed to the upload
    // collector.
    val uploadedId = viewModel.saveChat(name, true, "Chat", fileType = "file", file = source)
    val viewModel2 = activity.getViewModel()
    val result = viewModel2.uploadFile(destination)
    // Every upload result is handled with the same name and saved id.
    result.collect(FileSaveRequest(activity, name, uploadedId))
}
