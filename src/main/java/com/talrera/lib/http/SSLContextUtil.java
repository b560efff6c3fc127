/*
 * Builds TLS contexts for request socket factories. One trusts only a certificate shipped as an
 * app asset, and one uses the platform's default trust settings. TalreraNoHttp uses the first when
 * a request names a certificate, and it falls back to no custom factory when the result is null.
 */
package com.talrera.lib.http;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SSLContextUtil {
	
	/**
	 * Shared instance of the delegating verifier from this package.
	 */
	public static final HostnameVerifier HOSTNAME_VERIFIER = new AllowAllHostnameVerifier();

	/**
	 * Trusts only the single certificate read from the asset named cerName. Returns null
	 * if any step fails, so callers must be prepared for that.
	 */
	@SuppressLint("TrulyRandom")
	public static SSLContext getSSLContext(Context context, String cerName) {

		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
			// 导入证书
			InputStream inputStream = context.getAssets().open(cerName);
			CertificateFactory certificateFactory = CertificateFactory
					.getInstance("X.509");
			// certificate 是证书
			Certificate certificate = certificateFactory
					.generateCertificate(inputStream);
			// An empty PKCS12 store is created in memory; load(null, null) has to run before any
			// entry can be set.
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(null, null);
			// The single certificate is stored under the alias "trust", which makes it the only
			// trust anchor the trust manager factory sees.
			keyStore.setCertificateEntry("trust", certificate);
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// The store holds no private key, so these key managers have no client certificate to
			// present.
			keyManagerFactory.init(keyStore, null);
			// 初始化信任管理器工厂
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			sslContext.init(keyManagerFactory.getKeyManagers(),
					trustManagerFactory.getTrustManagers(),
					new SecureRandom());
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure, from reading the asset to init, resets the result, so this method
			// never returns a half-built context.
			sslContext = null;
		}
		return sslContext;
	}
	
	/**
	 * 在这里使用系统默认的https证书验证
	 * @return
	 */
	public static SSLContext getDefaultSLLContext() {
		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance("TLS");
			// Null key and trust managers make init use the installed default managers.
			sslContext.init(null, null, new SecureRandom());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sslContext;
	}
}
