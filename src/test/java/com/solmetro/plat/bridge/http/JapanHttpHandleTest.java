/*
 * Checks the service's request sign: its value for a fixed map, and that query and form-body
 * parameters are decoded and signed as one set.
 */
package com.solmetro.plat.bridge.http;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JapanHttpHandleTest
{
	@Test
	public void signIsTheMd5OfThePublicKeyAndTheSortedPairsWithoutSign()
	{
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("c", "1");
		data.put("sign", "anything");
		data.put("act", "13");
		data.put("b", "金 y");
		// The sign pair is left out of its own input, so its value does not change the result.
		assertEquals("ec595446b98fc68fc0c4467b116ec3a7", new JapanHttpHandle().getSign(data));
	}

	@Test
	public void queryAndFormBodyAreDecodedAndSignedTogether() throws Exception
	{
		JapanTestServer.start();
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", "13");
		params.put("b", "金 y&=");
		String sign = JapanTestServer.sign(params);
		// act and sign come in the query and b in the body, percent-encoded with + for a space, so
		// the sign matches only if both parts are merged and decoded first.
		assertEquals(0, JapanTestServer.post("?act=13&sign=" + sign, "b=%E9%87%91+y%26%3D").getIntValue("result"));
	}
}
