// Small replacement of an unserved library: com.github.haroldadmin:NetworkResponseAdapter (its
// NetworkResponse type), written for this project with only the members the app uses.
package com.haroldadmin.cnradapter

import java.io.IOException

/**
 * The outcome of a Retrofit call: a body of type [T] on success, an error body of type [U] from
 * the server, or the failure that stopped the call.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {

    /**
     * A 2xx response with a body.
     */
    class Success<T : Any>(val body: T, val code: Int) : NetworkResponse<T, Nothing>()

    /**
     * A non-2xx response, or a 2xx response without a body. [body] is the error body converted to
     * [U], or null when there is none or it could not be converted.
     */
    class ServerError<U : Any>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()

    /**
     * The call failed with an IOException, for example no connection or a timeout.
     */
    class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * The call failed with any other exception.
     */
    class UnknownError(val error: Throwable) : NetworkResponse<Nothing, Nothing>()
}
