package app.repository

/**
 * State of an [ApiResult]: success, loading, error (what [ApiResult.Failure] carries) or
 * exception.
 */
class ResultStatus private constructor(val name: String) {

    override fun toString(): String = name

    companion object {
        @JvmField val SUCCESS = ResultStatus("SUCCESS")
        @JvmField val LOADING = ResultStatus("LOADING")
        @JvmField val ERROR = ResultStatus("ERROR")
        @JvmField val EXCEPTION = ResultStatus("EXCEPTION")
    }
}
