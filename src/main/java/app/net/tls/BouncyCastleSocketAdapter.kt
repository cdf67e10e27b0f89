/*
 * Applies ALPN to Bouncy Castle JSSE sockets. configureTls writes the protocol names into a
 * BCSSLSocket's parameters, and getSelectedProtocol reads the negotiated one back. The companion
 * factory matches a socket only when the Bouncy Castle platform is supported and the socket is a
 * BCSSLSocket, and then creates a new adapter.
 */
package app.net.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

/**
 * A socket adapter for Bouncy Castle.
 *
 */
internal class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(socket: SSLSocket) = socket is BCSSLSocket

    override fun getSelectedProtocol(socket: SSLSocket): String? {

        // This cast throws ClassCastException for any other socket type, so the socket must have
        // passed matchesSocket first.
        val protocol = (socket as BCSSLSocket).applicationProtocol

        return if (protocol == null || protocol == "") null else protocol
    }

    override val isSupported: Boolean

        get() = BouncyCastlePlatform.isSupported

    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {

        // Sockets of other types are left unchanged instead of failing.
        if (matchesSocket(socket)) {

            val socket = socket as BCSSLSocket

            val parameters = socket.parameters

            parameters.setApplicationProtocols(Platform.alpnProtocolNames(protocols).toTypedArray())

            socket.setParameters(parameters)
        }
    }

    companion object {

        val factory = object : SocketAdapterFactory {

            override fun matchesSocket(socket: SSLSocket) =
                BouncyCastlePlatform.isSupported && socket is BCSSLSocket

            override fun create(socket: SSLSocket) =
                BouncyCastleSocketAdapter()
        }
    }
}
