/*
 * Wraps an SSLSocketFactory. Every createSocket overload forwards to the delegate and passes the
 * result through enableTLS, while the cipher suite lists come straight from the delegate. Sockets
 * that are not SSLSocket are returned untouched.
 */
package ru.talnotec.tool

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Delegates to the given factory and enables TLS 1.1 and 1.2 on every socket it creates, since
 * older devices support them without enabling them by default.
 */
class TLSSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Layers TLS over an existing socket; autoClose is passed through to the delegate unchanged.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        enableTLS(delegate.createSocket(s, host, port, autoClose))

    /**
     * An unconnected socket also gets the protocols set before it connects.
     */
    override fun createSocket(): Socket = enableTLS(delegate.createSocket())

    override fun createSocket(host: String, port: Int): Socket = enableTLS(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        enableTLS(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket = enableTLS(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        enableTLS(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTLS(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Only protocols the socket supports are enabled, in addition to those already on.
            val wanted = arrayOf("TLSv1.1", "TLSv1.2").filter { it in socket.supportedProtocols }
            // distinct keeps the existing order and drops repeats. For example, enabled [TLSv1,
            // TLSv1.2] plus wanted [TLSv1.1, TLSv1.2] gives [TLSv1, TLSv1.2, TLSv1.1].
            socket.enabledProtocols = (socket.enabledProtocols.toList() + wanted).distinct().toTypedArray()
        }
        return socket
    }
}
