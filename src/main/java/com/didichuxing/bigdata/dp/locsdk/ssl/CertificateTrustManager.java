/*
 * Refuses every client certificate. It accepts a server chain only if the pinned certificate
 * appears in it, reached from the leaf through links that each verify. A null pinned certificate,
 * a null chain or an empty chain always fails.
 */
package com.didichuxing.bigdata.dp.locsdk.ssl;

import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server only when its chain contains the pinned certificate.
 */
class CertificateTrustManager implements X509TrustManager {
    private final X509Certificate pinned;

    CertificateTrustManager(X509Certificate pinned) {
        this.pinned = pinned;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (pinned != null && chain != null) {
            // The walk goes from index 0 upward and returns on the first match, so certificates
            // above the pinned one are never checked.
            for (int i = 0; i < chain.length; i++) {
                if (pinned.equals(chain[i])) {
                    return;
                }
                if (i + 1 < chain.length) {
                    try {
                        // Each certificate must be signed by the next one's key. For a chain of
                        // leaf, intermediate and pinned root, the leaf and the intermediate are
                        // verified before the root matches.
                        chain[i].verify(chain[i + 1].getPublicKey());
                    } catch (GeneralSecurityException e) {
                        throw new CertificateException("certificate chain is not linked", e);
                    }
                }
            }
        }
        throw new CertificateException("server certificate is not the pinned one");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Each call returns a new array.
        return pinned == null ? new X509Certificate[0] : new X509Certificate[] {pinned};
    }
}
