package app.repository

/**
 * State of an [ApiResult]. Four values, by ordinal: 0 success, 1 loading, 2 error (what
 * [ApiResult.Failure] carries) and 3 exception.
 */
class ResultStatus private constructor(val ordinal: Int, val name: String) {

    override fun toString(): String = name

    companion object {
        @JvmField val SUCCESS = ResultStatus(0, "SUCCESS")
        @JvmField val LOADING = ResultStatus(1, "LOADING")
        @JvmField val ERROR = ResultStatus(2, "ERROR")
        @JvmField val EXCEPTION = ResultStatus(3, "EXCEPTION")
    }
}
