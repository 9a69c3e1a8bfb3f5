/*
 * Static HTTP helpers for calling the platform API. Each request method builds a one-shot Apache
 * HttpClient, adds an Authorization header only when one is given, sends a POST, GET or PUT,
 * decompresses gzip or deflate replies, and returns the status code and body text. Exceptions are
 * logged and swallowed, so a caller gets an empty map or list instead of an exception. Each
 * client's connection manager is shut down in finally, so no client is reused across calls. The
 * signature helper and the HttpClient factories stand apart; the request methods here never call
 * them.
 */
package com.solmetro.plat.bridge.auth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.solmetro.plat.bridge.utils.Base64;

public class Authorization {

	private static Logger logger = LoggerFactory.getLogger(Authorization.class);

	/**
	 * Puts the lowercase "bearer" scheme in front of the token, e.g. "abc" gives "bearer abc"; a
	 * null token gives "bearer null", because string concatenation does not throw.
	 */
	public static String createBankAuthHeader(String oauth2_token) {
		try {
			return "bearer " + oauth2_token;
		} catch (Exception ex) {
			logger.error("createBankAuthHeader error", ex);
		}
		return null;
	}

	/**
	 * Computes HMAC-SHA1 over the base string with the raw key bytes (platform default charset),
	 * Base64-encodes the digest and then URL-encodes it; on any error the exception is logged and
	 * null is returned.
	 */
	public static String getSignature(String signatureBaseString, String keyString) {
		String signature = null;

		String algorithm = "HmacSHA1";

		try {
			Key key = new SecretKeySpec(keyString.getBytes(), algorithm);
			Mac mac = Mac.getInstance(key.getAlgorithm());
			mac.init(key);
			byte[] digest = mac.doFinal(signatureBaseString.getBytes());
			signature = Base64.encode(digest);
			// After this step '+', '/' and '=' are percent-escaped, so the returned value is
			// already URL-encoded and must not be encoded again.
			signature = URLEncoder.encode(signature, "utf-8");
		} catch (NoSuchAlgorithmException e) {
			logger.error("getSignature error", e);
		} catch (Exception e) {
			logger.error("getSignature error", e);
		}
		
		return signature;
	}

	public static Map<String, String> urlPost(String url, String authString) {
		// A JSON content type with a null body, so the POST is sent with no entity.
		return urlPost(url, authString, "application/json;charset=utf-8", null);
	}

	public static Map<String, String> urlPost(String url, String authString,
			String contentType, String body) {
		// Filled with "responseCode" and "responseMsg" only when a response body was read.
		Map<String, String> result = new HashMap<String, String>(); // 返回的内容
		HttpClient httpclient = new DefaultHttpClient();
		// Socket read timeout of 60000 ms; a stalled reply ends in a logged exception and an empty
		// map.
		httpclient.getParams().setParameter("http.socket.timeout", 60 * 1000);
		
		HttpPost httppost = new HttpPost(url); // 连接服务器地址
		if (authString != null && authString.length() > 0) // 存在authString则添加此头部
			httppost.setHeader("Authorization", authString);
		// The request header is always application/json; the contentType argument only sets the
		// type of the body entity.
		httppost.setHeader("Content-Type", "application/json");
		httppost.setHeader("Accept", "*/*");
		// getContent unwraps either of the first two encodings if the server uses one.
		httppost.setHeader("Accept-Encoding", "gzip;q=1.0,deflate;q=0.6,identity;q=0.3");
		httppost.setHeader("User-Agent", "OAuth gem v0.4.7");

		try {
			// A null or empty body means no entity is attached.
			if (body != null && body.length() > 0) // 存在body，则添加到请求实体中
			{
				StringEntity reqEntity = new StringEntity(body, "utf-8");
				reqEntity.setContentType(contentType);
				httppost.setEntity(reqEntity);
			}

			HttpResponse response = httpclient.execute(httppost);
			int responseCode = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				InputStream instream = getContent(entity);

				try {
					// Uses the platform default charset and joins lines with no separator, so line
					// breaks in the reply are dropped.
					BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
					StringBuffer sb = new StringBuffer("");
					for (;;) {
						String line;
						line = reader.readLine();
						if (line == null)
							break;
						sb.append(line);
					}
					// Both keys are set only after the whole body has been read; if there is no
					// entity or reading fails, the map stays empty and the status code is lost
					// too.
					result.put("responseCode", responseCode + "");
					result.put("responseMsg", sb.toString());

				} catch (IOException ex) {
					logger.error("IOException", ex);
				} catch (RuntimeException ex) {
					// Aborting the request drops its connection after a runtime failure partway
					// through a read.
					httppost.abort();
					logger.error("RuntimeException", ex);
				} finally {
					instream.close();
				}
			}

		} catch (Exception ex) {
			logger.error("urlPost", ex);
		} finally {
			// Shutting the manager down closes this call's connections, since each call makes its
			// own client.
			httpclient.getConnectionManager().shutdown();
		}

		return result;
	}

	public static Map<String, String> urlGet(String url, String authString,String contentType) {
		Map<String, String> result = new HashMap<String, String>(); // 返回的内容
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter("http.socket.timeout", 60 * 1000);
		
		HttpGet httpGet = new HttpGet(url); // 连接服务器地址
		// Unlike urlPost, the Content-Type header here comes from the argument.
		httpGet.setHeader("Content-Type", contentType);
		httpGet.setHeader("Accept", "*/*");
		httpGet.setHeader("Accept-Encoding", "gzip;q=1.0,deflate;q=0.6,identity;q=0.3");
		httpGet.setHeader("User-Agent", "OAuth gem v0.4.7");

		if (authString != null && authString.length() > 0) // 存在authString则添加此头部
			httpGet.setHeader("Authorization", authString);
		

		try {
			HttpResponse response = httpclient.execute(httpGet);
			int responseCode = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			BufferedReader reader;
			if (entity != null) {
				Header encoding = entity.getContentEncoding();
				InputStream instream;
				// With any Content-Encoding header the stream goes through getContent and is
				// decoded as UTF-8; with none, the raw stream is read in the platform default
				// charset. An encoding other than gzip or deflate still takes the UTF-8 branch,
				// with no decompression.
				if (encoding != null) {
					instream = getContent(entity);
					reader = new BufferedReader(new InputStreamReader(instream, "utf-8"));
				}
				else
				{
					instream = entity.getContent();
					reader = new BufferedReader(new InputStreamReader(instream));

				}

				try {
					StringBuffer resb = new StringBuffer("");
					for (;;) {
						String line;
						line = reader.readLine();
						if (line == null)
							break;
						resb.append(line);
					}
					result.put("responseCode", responseCode + "");
					result.put("responseMsg", resb.toString());
				} catch (IOException ex) {
					logger.error("IOException", ex);
				} catch (RuntimeException ex) {
					httpGet.abort();
					logger.error("RuntimeException", ex);
				} finally {
					instream.close();
				}
			}

		} catch (Exception ex) {
			logger.error("urlGet", ex);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * Unlike the other request methods, it sets no 60-second socket timeout, returns each reply
	 * line as its own list element and does not return the status code; the headers and status
	 * line go to standard output.
	 */
	public static List<String> urlPostForBank(String url, String authString,
			String contentType, String body) {
		List<String> result = new ArrayList<String>(); // 返回的内容
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url); // 连接服务器地址

		if (authString != null && authString.length() > 0) // 存在authString则添加此头部
			httppost.setHeader("Authorization", authString);
		httppost.setHeader("Content-Type", contentType);
		httppost.setHeader("Accept", "*/*");
		httppost.setHeader("Accept-Encoding", "gzip");

		try {
			if (body != null && body.length() > 0) // 存在body，则添加到请求实体中
			{
				StringEntity reqEntity = new StringEntity(body, "utf-8");
				reqEntity.setContentType(contentType);
				httppost.setEntity(reqEntity);
			}
			
			// Only the headers set above are listed, since this runs before execute; headers the
			// client adds while sending are not shown.
			Header[] headers = httppost.getAllHeaders();
			for(Header h : headers)
			{
				// the credential itself is not printed
				String value = "Authorization".equalsIgnoreCase(h.getName()) ? "***" : h.getValue();
				System.out.println(h.getName() + ":" + value);
			}

			HttpResponse response = httpclient.execute(httppost);
			System.out.println(response.getStatusLine());

			HttpEntity entity = response.getEntity();

			if (entity != null) {
				InputStream instream = getContent(entity);

				try {
					BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
					for (;;) {
						String line;
						line = reader.readLine();
						if (line == null)
							break;
						// Lines are kept apart, so an empty list means no entity, a failed read or
						// an empty body.
						result.add(line);
					}

				} catch (IOException ex) {
					logger.error("IOException", ex);
				} catch (RuntimeException ex) {
					httppost.abort();
					logger.error("RuntimeException", ex);
				} finally {
					instream.close();
				}
			}

		} catch (Exception ex) {
			logger.error("urlPost", ex);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * A PUT with the same reading and decoding steps as urlGet, a Content-Type chosen by the
	 * caller and gzip as the only Accept-Encoding; the result map has the same two keys.
	 */
	public static Map<String, String> urlPut(String url, String authString,
			String contentType, String body) {
		Map<String, String> result = new HashMap<String, String>(); // 返回的内容
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter("http.socket.timeout", 60 * 1000);
		HttpPut httpput = new HttpPut(url); // 连接服务器地址
		if (authString != null && authString.length() > 0) // 存在authString则添加此头部
			httpput.setHeader("Authorization", authString);
		httpput.setHeader("Content-Type", contentType);
		httpput.setHeader("Accept", "*/*");
		httpput.setHeader("Accept-Encoding", "gzip");
		try {
			if (body != null && body.length() > 0) // 存在body，则添加到请求实体中
			{
				StringEntity reqEntity = new StringEntity(body, "utf-8");
				reqEntity.setContentType(contentType);
				httpput.setEntity(reqEntity);
			}

			HttpResponse response = httpclient.execute(httpput);
			int responseCode = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			BufferedReader reader;
			if (entity != null) {
				Header encoding = entity.getContentEncoding();
				InputStream instream;
				if (encoding != null) {
					instream = getContent(entity);
					reader = new BufferedReader(new InputStreamReader(instream, "utf-8"));
				} else {
					instream = entity.getContent();
					reader = new BufferedReader(new InputStreamReader(instream));

				}
				

				try {
					
					StringBuffer resb = new StringBuffer("");
					for (;;) {
						String line;
						line = reader.readLine();
						if (line == null)
							break;
						resb.append(line);
					}
					result.put("responseCode", responseCode + "");
					result.put("responseMsg", resb.toString());
				} catch (IOException ex) {
					logger.error("IOException", ex);
				} catch (RuntimeException ex) {
					httpput.abort();
					logger.error("RuntimeException", ex);
				} finally {
					instream.close();
				}
			}

		} catch (Exception ex) {
			logger.error("urlPut", ex);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * Picks a decoder from the Content-Encoding value, ignoring case: "GZIP" gives a
	 * GZIPInputStream, "deflate" an InflaterInputStream expecting zlib-wrapped data, and any other
	 * or missing value returns the stream unchanged.
	 */
	private static InputStream getContent(HttpEntity entity) throws IOException {
		Header encoding = entity.getContentEncoding();
		if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue()))
			return new GZIPInputStream(entity.getContent());
		if (encoding != null && "deflate".equalsIgnoreCase(encoding.getValue()))
			return new InflaterInputStream(entity.getContent());
		return entity.getContent();
	}

	/**
	 * Builds a client whose scheme registry holds only https on port 443, with an SSL context set
	 * up with the default key and trust managers, behind a single-connection manager; returns null
	 * if setup fails.
	 */
	public static HttpClient getHttpClient() {
		try {
			SSLContext ctx = SSLContext.getInstance("SSL");
			ctx.init(null, null, new SecureRandom());
			SSLSocketFactory ssf = new SSLSocketFactory(ctx);

			Scheme httpsScheme = new Scheme("https", 443, ssf);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(httpsScheme);
			HttpParams params = new BasicHttpParams();
			ClientConnectionManager cm = new SingleClientConnManager(params, schemeRegistry);
			return new DefaultHttpClient(cm, params);

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}

	/**
	 * Keeps the default client's scheme registry and replaces its https entry with one using a TLS
	 * context set up with the default managers; returns null on failure.
	 */
	public static HttpClient getHttpClient2() {
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, null, null);
			SSLSocketFactory ssf = new SSLSocketFactory(ctx);

			Scheme httpsScheme = new Scheme("https", 443, ssf);

			SchemeRegistry schemeRegistry = httpClient.getConnectionManager()
					.getSchemeRegistry();
			schemeRegistry.register(httpsScheme);
			return httpClient;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

	}

	/**
	 * Registers a TLS https scheme on the base client's own connection manager and returns a new
	 * client that shares that manager and its params, so the base client also sees the new scheme.
	 */
	public static HttpClient wrapClient(HttpClient base) {
		try {
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, null, null);
			SSLSocketFactory ssf = new SSLSocketFactory(ctx);
			ClientConnectionManager ccm = base.getConnectionManager();
			SchemeRegistry sr = ccm.getSchemeRegistry();
			sr.register(new Scheme("https", ssf, 443));
			return new DefaultHttpClient(ccm, base.getParams());
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
