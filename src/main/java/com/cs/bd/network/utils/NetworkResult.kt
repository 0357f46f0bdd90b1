/*
 * The outcome of one API call, and safeApiCall, which runs a Retrofit call and turns its response
 * or exception into that outcome.
 */
package com.cs.bd.network.utils

import retrofit2.Response

sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()
    object SuccessWithNoData : NetworkResult<Nothing>()
    data class Failed(val errorDesc: String?) : NetworkResult<Nothing>()
}

/**
 * An HTTP error or a thrown exception gives Failed, a successful response without a body
 * SuccessWithNoData.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): NetworkResult<T> = try {
    val response = call()
    val body = response.body()
    when {
        !response.isSuccessful -> NetworkResult.Failed("HTTP ${response.code()} ${response.message()}")
        body == null -> NetworkResult.SuccessWithNoData
        else -> NetworkResult.Success(body)
    }
} catch (e: Exception) {
    NetworkResult.Failed(e.toString())
}
