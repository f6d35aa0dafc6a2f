package app.result

/** The state of one request as the screens observe it. */
enum class ResultStatus { IDLE, LOADING, SUCCESS, ERROR }

/** A request's status with its data (e.g. the reply ChatEntity) or its error message. */
data class UiResult(val status: ResultStatus, val data: Any? = null, val error: String? = null)
