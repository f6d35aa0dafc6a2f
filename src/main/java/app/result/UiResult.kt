package app.result

/** The state of one request as the screens observe it (the collectors switch on this order's ordinals). */
enum class ResultStatus { SUCCESS, ERROR, LOADING, IDLE }

/** A request's status with its data (e.g. the reply ChatEntity) or its error message. */
data class UiResult(val status: ResultStatus, val data: Any? = null, val error: String? = null)
