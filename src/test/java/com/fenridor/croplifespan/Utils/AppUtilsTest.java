/*
 * Checks two AppUtils helpers without Android. The digest functions must produce lowercase hex
 * text, and sslWithoutTrustCertificate takes a client and returns one that completes the TLS
 * handshake where the given client fails.
 */
package com.fenridor.croplifespan.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class AppUtilsTest {

    @Test
    public void digestsAreZeroPaddedLowerCaseHexAndChainAsTheServerExpects() throws Exception {
        // The expected MD5 begins with zeros, so the helper must keep leading zeros and write
        // every byte as two lowercase hex digits.
        assertEquals("0000000018e6137ac2caab16074784a6", AppUtils.md5("jk8ssl"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", AppUtils.sha256("abc"));
        // This pins the chain sha256(md5(md5(password))), where each step hashes the previous
        // step's hex text, because md5 returns a String.
        assertEquals("0b8f41e6e95ffaf56410a2dd364de862726acb0652ef3e2b18fdddc58ffad498",
                AppUtils.sha256(AppUtils.md5(AppUtils.md5("Harvest@25"))));
    }

    @Test
    public void sslWithoutTrustCertificateReachesTheServerThatTheGivenClientTrustsNot() throws Exception {
        // A trust manager that rejects every chain makes the plain client's handshake fail.
        X509TrustManager trustsNothing = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                throw new CertificateException("trusts nothing");
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                throw new CertificateException("trusts nothing");
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustsNothing}, null);
        OkHttpClient distrustful = new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(), trustsNothing).build();
        Request request = new Request.Builder().url("https://agri-portal.example/stub/uploads").build();

        // The same request first fails with this client and then succeeds through the client built
        // from it, so the 200 can only come from the changed trust handling.
        assertThrows(SSLHandshakeException.class, () -> distrustful.newCall(request).execute());
        try (Response response = AppUtils.sslWithoutTrustCertificate(null, distrustful).newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
