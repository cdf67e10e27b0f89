/*
 * Rewrites each request that passes through it so it carries a Content-Type of application/json,
 * replacing any value already set, then forwards it.
 */
package app.data

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class JsonContentTypeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .build()
        return chain.proceed(newRequest)
    }
}
