package app.result

/** Status of a UiResult; the ordinals (SUCCESS, ERROR, LOADING, IDLE) are read by the Java collectors. */
enum class ResultStatus { SUCCESS, ERROR, LOADING, IDLE }
