/*
 * Checks that all four Authorization request helpers decode a reply according to its
 * Content-Encoding header. A local server answers the same JSON gzip-compressed,
 * deflate-compressed or unchanged, choosing by the request path.
 */
package com.solmetro.plat.bridge.auth;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class AuthorizationTest
{
	@Test
	public void repliesAreDecodedByTheirContentEncoding() throws Exception
	{
		// Port 0 lets the system choose a free port, which is read back through getAddress when
		// each URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange ->
		{
			String encoding = exchange.getRequestURI().getPath().substring(1);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			OutputStream out = "gzip".equals(encoding) ? new GZIPOutputStream(bytes)
			        : "deflate".equals(encoding) ? new DeflaterOutputStream(bytes) : bytes;
			out.write("{\"ok\":1}".getBytes(StandardCharsets.UTF_8));
			// Closing the compressing stream first flushes the remaining compressed bytes and
			// trailer into bytes, so the size taken next is complete.
			out.close();
			exchange.getResponseHeaders().set("Content-Encoding", encoding);
			// The declared length is the encoded size, so the client receives exactly the
			// compressed bytes.
			exchange.sendResponseHeaders(200, bytes.size());
			exchange.getResponseBody().write(bytes.toByteArray());
			exchange.close();
		});
		server.start();
		try
		{
			// identity is also sent as the header value, and for it the server writes the bytes
			// unchanged.
			for (String encoding : new String[] { "gzip", "deflate", "identity" })
			{
				String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + encoding;
				assertEquals(encoding, "{\"ok\":1}", Authorization.urlPost(url, null, "application/json", "{}").get("responseMsg"));
				assertEquals(encoding, "{\"ok\":1}", Authorization.urlGet(url, null, "application/json").get("responseMsg"));
				assertEquals(encoding, "{\"ok\":1}", Authorization.urlPut(url, null, "application/json", "{}").get("responseMsg"));
				// urlPostForBank answers a List, which here must hold the decoded body as its only
				// element.
				assertEquals(encoding, Arrays.asList("{\"ok\":1}"), Authorization.urlPostForBank(url, null, "application/json", "{}"));
			}
		} finally
		{
			server.stop(0);
		}
	}
}
