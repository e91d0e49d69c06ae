/*
 * Builds an OkHttp Request from a UrlRequest inside a flow that emits exactly once, which convert
 * reads with first.
 */
package app.httpclient

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private fun UrlRequest.convertRequest() = flow {
	val resolvedUrl =
		if (tags.isNotEmpty()) url.toString().toHttpUrlOrNull()?.let { httpUrl ->
			val builder = httpUrl.newBuilder()
			tags.forEach { (key, value) ->
				builder.addQueryParameter(key, value)
			}
			builder.build().toUrl()
		} ?: url else url
	val okhttpBuilder = Request.Builder().url(resolvedUrl)
	headers.forEach { (key, value) ->
		okhttpBuilder.addHeader(key, value)
	}
	val bodyByteArray = body?.toByteArray()
	// A null body passes a null request body, which OkHttp rejects for methods that require one.
	okhttpBuilder.method(method, bodyByteArray?.toRequestBody())
	emit(okhttpBuilder.build())
}

/** Turns a UrlRequest into the OkHttp request that OkHttpClientImpl executes. */
class RequestConverter {
	suspend fun convert(request: UrlRequest): Request = request.convertRequest().first()
}
