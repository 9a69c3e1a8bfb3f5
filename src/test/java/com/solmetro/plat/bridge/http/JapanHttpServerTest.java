/*
 * Checks that starting a second JapanHttpServer on the port already serving throws
 * IllegalStateException.
 */
package com.solmetro.plat.bridge.http;

import org.junit.Test;

public class JapanHttpServerTest
{
	@Test(expected = IllegalStateException.class)
	public void aSecondStartOnTheServingEndpointFailsLoudly() throws Exception
	{
		JapanTestServer.start();
		new JapanHttpServer(28085).serverStart();
	}
}
