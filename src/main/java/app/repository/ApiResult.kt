package app.repository

/**
 * Outcome of one request: its status, the parsed body on success and a message on failure
 * ("" when there is none). Loading can be used as a value or called as Loading() / Loading(null).
 */
sealed class ApiResult<out T>(val status: ResultStatus, val data: T?, val message: String) {

    val result: T? get() = data

    val error: String get() = message

    class Success<out T>(data: T) : ApiResult<T>(ResultStatus.SUCCESS, data, "")

    class Failure(message: String) : ApiResult<Nothing>(ResultStatus.ERROR, null, message)

    object Loading : ApiResult<Nothing>(ResultStatus.LOADING, null, "") {
        operator fun invoke(data: Any? = null): Loading = this
    }
}
