/*
 * Turns a certificate string into an X.509 certificate, wraps it in a CertificateTrustManager and
 * builds a TLS socket factory around that single trust manager. The constructor does all the work
 * once, and getSocketFactory only hands back the result. A blank or unparseable string does not
 * throw here; the trust manager is built with a null certificate instead.
 */
package com.didichuxing.bigdata.dp.locsdk.ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Builds a TLS {@link SSLSocketFactory} whose trust manager is created from
 * the given certificate string (X.509, e.g. PEM encoded).
 */
class CertSocketFactory {
    private final CertificateTrustManager trustManager;
    private final SSLSocketFactory socketFactory;

    public CertSocketFactory(String certificate)
        throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        trustManager = new CertificateTrustManager(parseCertificate(certificate));
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Only the custom trust manager is supplied. Null key managers and a null random source
        // leave those to the provider defaults.
        sslContext.init(null, new TrustManager[] { trustManager }, null);
        socketFactory = sslContext.getSocketFactory();
    }

    private static X509Certificate parseCertificate(String certificate) {
        // Null, empty or whitespace-only input such as "  " returns null without touching the
        // CertificateFactory.
        if (certificate == null || certificate.trim().isEmpty()) {
            return null;
        }
        // getBytes uses the platform default charset, which matches plain ASCII PEM text.
        InputStream in = new ByteArrayInputStream(certificate.getBytes());
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // Only the first certificate in the stream is read. A parse failure is caught below,
            // printed, and falls through to return null.
            return (X509Certificate) certificateFactory.generateCertificate(in);
        } catch (Exception e) {
            // error parsing certificate
            e.printStackTrace();
        } finally {
            // Errors from close are swallowed so they never replace the parsed result.
            try {
                in.close();
            } catch (Throwable t) {
                // ignore
            }
        }
        return null;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
