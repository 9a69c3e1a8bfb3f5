/*
 * Decodes URL-encoded name=value pairs from a request's query string and then its form body into
 * one map stored on the exchange for handlers to read.
 */
package com.solmetro.plat.bridge.utils;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 把请求的查询串和表单体解析到同一个Map，放在exchange的属性parameters里，先调parseGetParameters
 */
public class HttpUtils
{
	public static void parseGetParameters(HttpExchange exchange, String enc) throws UnsupportedEncodingException
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parseQuery(exchange.getRequestURI().getRawQuery(), parameters, enc);
		exchange.setAttribute("parameters", parameters);
	}

	@SuppressWarnings("unchecked")
	public static void parsePostParameters(HttpExchange exchange, String enc) throws IOException
	{
		// Body pairs go into the map built from the query, so a name present in both places keeps
		// the body's value.
		Map<String, Object> parameters = (Map<String, Object>) exchange.getAttribute("parameters");
		String query = new String(exchange.getRequestBody().readAllBytes(), enc);
		parseQuery(query, parameters, enc);
	}

	private static void parseQuery(String query, Map<String, Object> parameters, String enc)
	        throws UnsupportedEncodingException
	{
		if (query == null || query.isEmpty())
			return;
		for (String pair : query.split("&"))
		{
			// Empty pieces, as in a&&b or a trailing &, are skipped. A pair with no = maps its
			// name to the empty string, so flag gives flag to "".
			if (pair.isEmpty())
				continue;
			int i = pair.indexOf('=');
			// The split is at the first =, so a=b=c gives key a and value b=c. URLDecoder also
			// turns + into a space.
			String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), enc);
			String value = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), enc);
			parameters.put(key, value);
		}
	}
}
