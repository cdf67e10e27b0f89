/*
 * Stamps each request with a User-Agent taken from the http.agent system property, replacing any
 * existing one, so OkHttp's own default agent is not the one that gets sent.
 */
package app.data

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
            .header(
                "User-Agent",
                System.getProperty("http.agent")?:"" // empty when the system property is unset
            )

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
