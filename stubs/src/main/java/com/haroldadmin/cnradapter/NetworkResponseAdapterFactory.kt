// Small replacement of an unserved library: com.github.haroldadmin:NetworkResponseAdapter (its
// call adapter factory), written for this project on Retrofit 2.9.0's public CallAdapter API.
package com.haroldadmin.cnradapter

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets Retrofit service methods return [NetworkResponse], including suspend functions (Retrofit
 * asks for an adapter of `Call<NetworkResponse<S, E>>` for those).
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        if (returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        if (responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter = retrofit.responseBodyConverter<Any>(errorType, annotations)
        return NetworkResponseCallAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseCallAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> =
        NetworkResponseCall(call, errorConverter)
}

/**
 * Wraps a Retrofit call so that it always completes with a [NetworkResponse] instead of failing.
 */
private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                callback.onResponse(this@NetworkResponseCall, Response.success(fromFailure(throwable)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S, E>> {
        val result = try {
            fromResponse(delegate.execute())
        } catch (exception: Exception) {
            fromFailure(exception)
        }
        return Response.success(result)
    }

    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    private fun fromResponse(response: Response<S>): NetworkResponse<S, E> {
        val code = response.code()
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response without a body (for example 204, or a Void result) has nothing to
            // carry in Success, so it is reported as a ServerError with a null body and its code.
            return if (body != null) NetworkResponse.Success(body, code) else NetworkResponse.ServerError<E>(null, code)
        }
        val error = response.errorBody()
        val errorBody = if (error == null) {
            null
        } else {
            try {
                errorConverter.convert(error)
            } catch (exception: Exception) {
                null
            }
        }
        return NetworkResponse.ServerError(errorBody, code)
    }

    private fun fromFailure(throwable: Throwable): NetworkResponse<S, E> =
        if (throwable is IOException) NetworkResponse.NetworkError(throwable) else NetworkResponse.UnknownError(throwable)
}
