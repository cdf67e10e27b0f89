/*
 * Matches sockets whose class name starts with packagePrefix and a dot. It builds an adapter from
 * the OpenSSLSocketImpl class found in the socket's superclass chain.
 */
package app.net.tls

import javax.net.ssl.SSLSocket

class ConscryptSocketAdapterFactory : SocketAdapterFactory {

    private val packagePrefix = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(socket: SSLSocket) =
        socket.javaClass.name.startsWith("$packagePrefix.", false)

    override fun create(socket: SSLSocket): SocketAdapter { // Find the OpenSSLSocketImpl class among the socket's superclasses.
        var possibleClass: Class<*> = socket.javaClass

        val socketType = possibleClass

        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            // If the chain runs past Object without a match, an AssertionError naming the socket's
            // own class is thrown.
            possibleClass = possibleClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketType")
        }

        return SocketFactoryBase(possibleClass)
    }
}
