package app.result

/** One step of a load: its status, the data on success and the error message (Java reads it as message). */
class UiResult(@JvmField val status: ResultStatus, @JvmField val data: Any? = null, error: String? = null) {
    @JvmField val message: String? = error
}
