/*
 * Brings up BridgePlatformStandIn on port 28086 and the service on 28085, pointing the service at
 * them through system properties. It then sends signed form posts to /Japan and parses the JSON
 * replies. call gathers the pairs, adds the sign from sign, encodes them with form and sends them
 * through post. createAccount and newAccount build on call with act 1.
 */
package com.solmetro.plat.bridge.http;

import com.alibaba.fastjson.JSONObject;
import com.solmetro.plat.bridge.utils.MD5;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import standin.BridgePlatformStandIn;

/**
 * Starts the stand-in and the service once for all tests, and calls /Japan as a client does.
 */
public class JapanTestServer
{
	static final String URL = "http://127.0.0.1:28085/Japan";

	/**
	 * Read and set only inside the synchronized start, so test classes running at the same time
	 * start the servers once.
	 */
	private static boolean started;

	public static synchronized void start() throws Exception
	{
		if (started)
			return;
		BridgePlatformStandIn.start(28086);
		// appstore.url replaces the App Store address when ConfigData.reset runs, and both
		// properties are set before the service starts.
		System.setProperty("bridge.url", "http://127.0.0.1:28086");
		System.setProperty("appstore.url", "http://127.0.0.1:28086/verifyReceipt");
		new JapanHttpServer(28085).serverStart();
		started = true;
	}

	/** Sorted k=v pairs, as a client signs them; receiptData is not signed. */
	static String sign(Map<String, String> params)
	{
		// The string is publicKey=123456 followed by &k=v for each pair in key order, with raw
		// values that are not URL-encoded. For example, act=13 alone gives
		// publicKey=123456&act=13.
		StringBuilder source = new StringBuilder("publicKey=123456");
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet())
		{
			if (!e.getKey().equals("receiptData"))
				source.append("&").append(e.getKey()).append("=").append(e.getValue());
		}
		return MD5.toMD5(source.toString());
	}

	/** Posts the pairs with a correct sign and answers the reply, with message parsed when it is JSON. */
	static JSONObject call(String... pairs) throws Exception
	{
		Map<String, String> params = new TreeMap<String, String>();
		// The arguments alternate name and value, so their count must be even.
		for (int i = 0; i < pairs.length; i += 2)
			params.put(pairs[i], pairs[i + 1]);
		// The sign is computed before sign itself is added. The TreeMap keeps both the signing and
		// the body in key order.
		params.put("sign", sign(params));
		return post("", form(params));
	}

	static String form(Map<String, String> params)
	{
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet())
		{
			// Only values are URL-encoded; names are written as they are.
			body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append("=")
			        .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
		}
		return body.toString();
	}

	static JSONObject post(String query, String body) throws Exception
	{
		HttpRequest request = HttpRequest.newBuilder(URI.create(URL + query))
		        .timeout(Duration.ofSeconds(10))
		        .header("Content-Type", "application/x-www-form-urlencoded")
		        .POST(HttpRequest.BodyPublishers.ofString(body)).build();
		// A new HttpClient is made for each request. The status code is ignored, and only the body
		// is used.
		String reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
		JSONObject json = JSONObject.parseObject(reply);
		String message = json.getString("message");
		// A message that holds a JSON object as a string is replaced by the parsed object, so
		// tests can call getJSONObject on it. Plain text messages stay strings.
		if (message != null && message.startsWith("{"))
			json.put("message", JSONObject.parseObject(message));
		return json;
	}

	/** Creates an account through act=1 and answers its nativeUserId. */
	static String createAccount(String uuid) throws Exception
	{
		JSONObject reply = call("act", "1", "uuid", uuid, "deviceType", "1", "createIpAddress", "127.0.0.1");
		return reply.getJSONObject("message").getString("nativeUserId");
	}

	static String newAccount() throws Exception
	{
		// A random UUID each time gives a fresh account with zero coins.
		return createAccount(UUID.randomUUID().toString());
	}
}
