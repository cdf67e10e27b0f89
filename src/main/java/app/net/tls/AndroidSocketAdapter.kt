/*
 * Gives the TLS layer the platform SSLSockets API on Android API 29 and above. configureTls turns
 * on session tickets and sets the ALPN protocol names in the socket's SSLParameters, and
 * getSelectedProtocol reads back the protocol that was negotiated.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * A socket adapter for Android.
 *
 */
@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {

    override fun matchesSocket(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {

        // An UnsupportedOperationException from the socket is swallowed and reported as no
        // protocol.
        try {
            val protocol = socket.applicationProtocol
            // Null and empty both mean nothing was negotiated, so both return null.
            if (protocol != null && protocol != "") {
                return protocol
            }
        } catch (ignored: UnsupportedOperationException) {
        }
        return null
    }

    override val isSupported: Boolean

        get() = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    @SuppressLint("NewApi")
    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {

        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as IOException, so it reaches
            // callers as an I/O failure.
            throw IOException("Android internal error", iae)
        }
    }
}
