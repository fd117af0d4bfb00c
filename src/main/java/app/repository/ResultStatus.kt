package app.repository

/**
 * State of an [ApiResult]. Four values, by ordinal: 0 success, 1 loading, 2 error (what
 * [ApiResult.Failure] carries) and 3 exception. The screens name them in several spellings;
 * each spelling below stands for one of the four values.
 */
class ResultStatus private constructor(val ordinal: Int, val name: String) {

    override fun toString(): String = name

    object Status {
        @JvmField val SUCCESS = ResultStatus.SUCCESS
        @JvmField val LOADING = ResultStatus.LOADING
        @JvmField val ERROR = ResultStatus.ERROR
        @JvmField val NO_DATA = ResultStatus.EXCEPTION
    }

    object senderConst {
        @JvmField val SUCCESS_CALL = ResultStatus.SUCCESS
        @JvmField val ON_GOING = ResultStatus.LOADING
        @JvmField val FAILED = ResultStatus.ERROR
        @JvmField val ERROR = ResultStatus.EXCEPTION
    }

    companion object {
        @JvmField val SUCCESS = ResultStatus(0, "SUCCESS")
        @JvmField val LOADING = ResultStatus(1, "LOADING")
        @JvmField val ERROR = ResultStatus(2, "ERROR")
        @JvmField val EXCEPTION = ResultStatus(3, "EXCEPTION")

        @JvmField val Success = SUCCESS
        @JvmField val POST_SUCCESS = SUCCESS
        @JvmField val RESULT_SUCCESS = SUCCESS
        @JvmField val COMPLETE = SUCCESS

        @JvmField val Loading = LOADING
        @JvmField val POST_INITIAL = LOADING
        @JvmField val START = LOADING
        @JvmField val IN_PROGRESS = LOADING

        @JvmField val Error = ERROR
        @JvmField val POST_ERROR = ERROR
        @JvmField val RESULT_ERROR = ERROR
        @JvmField val FAILURE = ERROR
        @JvmField val FAILED = ERROR

        @JvmField val NETWORK_ERROR = EXCEPTION
        @JvmField val NetworkError = EXCEPTION
        @JvmField val Failure = EXCEPTION
        @JvmField val FAIL = EXCEPTION
        @JvmField val AUTH_ERROR = EXCEPTION
        @JvmField val AUTHENTICATION_FAIL = EXCEPTION
        @JvmField val RESULT_NO_INTERNET = EXCEPTION
        @JvmField val NETWORK_FAILURE = EXCEPTION
        @JvmField val WARNING = EXCEPTION
        @JvmField val INVALID = EXCEPTION
        @JvmField val SUCCESS_WITHOUT_DATA = EXCEPTION

        @JvmStatic fun ordinal(status: ResultStatus): Int = status.ordinal

        @JvmStatic fun statusCode(status: ResultStatus): Int = status.ordinal
    }
}
