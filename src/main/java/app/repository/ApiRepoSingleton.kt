package app.repository

class ApiRepoSingleton {

    private val tag = ApiRepoSingleton::class.simpleName

    companion object{
        /**
         * Nothing in this class assigns instance; it stays null until set elsewhere.
         */
        var instance:ApiRepoSingleton?=null
    }
}
