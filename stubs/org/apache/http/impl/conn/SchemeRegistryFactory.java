// Stand-in for httpclient's SchemeRegistryFactory, which DefaultHttpClient asks for its schemes: the served one
// registers https with org.apache.http.conn.ssl.SSLSocketFactory, but Android's platform (and so Robolectric's
// android-all) carries an older class of that name, which wins over the served one and is no SchemeSocketFactory.
// http is registered as served; https is layered with the platform's own TLS socket and host-name check instead.
package org.apache.http.impl.conn;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.HttpInetSocketAddress;
import org.apache.http.conn.scheme.LayeredSchemeSocketFactory;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.params.HttpParams;

public final class SchemeRegistryFactory {
    public static SchemeRegistry createDefault() {
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        registry.register(new Scheme("https", 443, new TlsSocketFactory()));
        return registry;
    }

    /** https: the plain connection, then the platform's TLS socket over it, checking the host name. */
    private static final class TlsSocketFactory implements LayeredSchemeSocketFactory {
        private final PlainSocketFactory plain = PlainSocketFactory.getSocketFactory();

        @Override
        public Socket createSocket(HttpParams params) {
            return plain.createSocket(params);
        }

        @Override
        public Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local, HttpParams params)
                throws IOException {
            Socket connected = plain.connectSocket(socket, remote, local, params);
            String host = remote instanceof HttpInetSocketAddress
                    ? ((HttpInetSocketAddress) remote).getHttpHost().getHostName() : remote.getHostName();
            return createLayeredSocket(connected, host, remote.getPort(), true);
        }

        @Override
        public boolean isSecure(Socket socket) {
            // A socket that is no SSLSocket gives false in this stub, where httpclient's
            // SSLSocketFactory throws instead.
            return socket instanceof SSLSocket;
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, boolean autoClose) throws IOException {
            SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, target, port, autoClose);
            SSLParameters parameters = tls.getSSLParameters();
            parameters.setEndpointIdentificationAlgorithm("HTTPS");
            tls.setSSLParameters(parameters);
            tls.startHandshake();
            return tls;
        }
    }
}
