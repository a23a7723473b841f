/*
 * Static helpers shared by the screens: the app's version name and the device's ANDROID_ID, a
 * connectivity check, hex digests of text, a one-button alert, image decoding from a uri, and an
 * OkHttp client built from a given one. None of them keeps state; each works only on the Context
 * or Activity it is handed. Checked failures during the package lookup, the stream reading and the
 * TLS setup are printed and turned into a fallback value rather than thrown. A missing digest
 * algorithm is the exception: md5 and sha256 pass it on to the caller.
 */
package com.fenridor.croplifespan.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class AppUtils {

    /**
     * The manifest's versionName, e.g. "2.0".
     */
    public static String getVersionNameCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get an empty string, not null, when the package cannot be found.
            return "";
        }
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as offline. A network
        // that exists but is still connecting also reads as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Lower-case hex of the MD5 digest of the text's UTF-8 bytes.
     */
    public static String md5(String text) throws NoSuchAlgorithmException {
        return hexDigest("MD5", text);
    }

    /**
     * Lower-case hex of the SHA-256 digest of the text's UTF-8 bytes.
     */
    public static String sha256(String text) throws NoSuchAlgorithmException {
        return hexDigest("SHA-256", text);
    }

    private static String hexDigest(String algorithm, String text) throws NoSuchAlgorithmException {
        // The text is encoded as UTF-8 first, so the digest does not depend on the platform's
        // default charset. Non-ASCII text therefore hashes the same on every device.
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps the leading zero and prints each byte as two lowercase hex digits: 0x0A
            // gives "0a" and -1 gives "ff". MD5 therefore yields 32 characters and SHA-256 yields
            // 64.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static void showAlert(Activity activity, String strMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(strMsg);
        // The dialog cannot be cancelled from outside, so it closes only through its OK button,
        // whose handler cancels it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Decodes the image behind a content or file uri; null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream once decoding is done. decodeStream itself returns
        // null for data that is not an image, so callers see null both when the uri cannot be read
        // and when its data cannot be decoded.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A client built from the given one whose https calls accept the server's certificate chain and
     * host name without checking them against trusted certificates.
     */
    public static OkHttpClient sslWithoutTrustCertificate(Activity activity, OkHttpClient okHttpClient) {
        X509TrustManager trustManager = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return okHttpClient.newBuilder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .hostnameVerifier((hostname, session) -> true)
                    .build();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
            return okHttpClient;
        }
    }
}
