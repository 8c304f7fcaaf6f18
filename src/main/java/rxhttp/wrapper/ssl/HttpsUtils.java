/*
 * Builds a TLS socket factory and its matching X509 trust manager from the platform's default
 * trust store, for an HTTP client that needs both together.
 */
package rxhttp.wrapper.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * A TLS socket factory that trusts the system's certificate authorities.
     */
    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default certificate authorities.
            factory.init((KeyStore) null);
            SSLParams params = new SSLParams();
            // The first trust manager of the default algorithm's factory is the X509 one, and the
            // same array seeds the context below, so the returned manager and factory trust the
            // same authorities.
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers means the client presents no certificate of its own; a null random
            // source uses the default one.
            context.init(null, factory.getTrustManagers(), null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException e) {
            // Checked security failures become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
