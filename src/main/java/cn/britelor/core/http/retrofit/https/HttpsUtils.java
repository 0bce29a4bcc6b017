/*
 * Hands the certificate streams to SSLContexts.tryParse with no trust manager, PFX stream or
 * password, then installs the returned socket factory and trust manager on the given builder,
 * which it returns for chaining.
 */
package cn.britelor.core.http.retrofit.https;

import java.io.InputStream;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HttpsUtils {
    public static OkHttpClient.Builder https(OkHttpClient.Builder build, InputStream... certificates) {
        X509TrustManager x509TrustManager = null;
        InputStream pfxCertificate = null;
        char[] pfxPassword = null;
        SSLContexts.SSLConfig sslConfig = SSLContexts.tryParse(certificates, x509TrustManager, pfxCertificate, pfxPassword);
        build.sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getX509TrustManager());
        return build;
    }
}
