/*
 * Builds an SSL socket factory and the trust manager that goes with it, for an HTTP client.
 * tryParse picks the trust manager: the one passed in, or else one that trustManager builds from
 * the given X.509 streams. A PKCS12 stream, when given, is loaded with its password to supply the
 * client's keys. Both results come back together in SSLConfig, because OkHttp's sslSocketFactory
 * call takes the trust manager alongside the factory.
 */
package cn.britelor.core.http.retrofit.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS setup of an OkHttp client: the given trust manager, or one that trusts the given
 * certificates, or else the JDK's default trust; a PKCS12 stream supplies the client's key.
 */
public class SSLContexts {

	public static SSLConfig tryParse(InputStream[] certificates, X509TrustManager trustManager,
			InputStream pfxCertificate, char[] pfxPassword) {
		try {
			if (trustManager == null) {
				trustManager = trustManager(certificates);
			}
			KeyManager[] keyManagers = null;
			if (pfxCertificate != null) {
				KeyStore keyStore = KeyStore.getInstance("PKCS12");
				keyStore.load(pfxCertificate, pfxPassword);
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(keyStore, pfxPassword);
				keyManagers = kmf.getKeyManagers();
			}
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(keyManagers, new X509TrustManager[] { trustManager }, null);
			return new SSLConfig(sslContext.getSocketFactory(), trustManager);
		} catch (Exception e) {
			// Any checked failure, such as a wrong password or a malformed certificate, is
			// rethrown unchecked with its cause kept.
			throw new IllegalStateException("SSL setup failed", e);
		}
	}

	private static X509TrustManager trustManager(InputStream[] certificates) throws Exception {
		// The key store stays null until a non-null stream appears, and tmf.init(null) then uses
		// the JDK's default trust store, so a null or all-null array trusts the usual authorities.
		KeyStore keyStore = null;
		if (certificates != null) {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			int index = 0;
			for (InputStream certificate : certificates) {
				if (certificate == null) {
					continue;
				}
				if (keyStore == null) {
					keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
					keyStore.load(null, null);
				}
				for (Certificate cert : certificateFactory.generateCertificates(certificate)) {
					// Aliases come from one counter that runs across all streams, so two streams
					// of two certificates each get aliases 0 to 3 and none overwrites another.
					keyStore.setCertificateEntry(Integer.toString(index++), cert);
				}
			}
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		return (X509TrustManager) tmf.getTrustManagers()[0];
	}

	public static class SSLConfig {
		private final SSLSocketFactory sslSocketFactory;
		private final X509TrustManager x509TrustManager;

		SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager) {
			this.sslSocketFactory = sslSocketFactory;
			this.x509TrustManager = x509TrustManager;
		}

		public SSLSocketFactory getSslSocketFactory() {
			return sslSocketFactory;
		}

		public X509TrustManager getX509TrustManager() {
			return x509TrustManager;
		}
	}
}
