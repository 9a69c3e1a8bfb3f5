/*
 * Checks that OAuthManager's header for a PUT carrying a query and a JSON body has a signature the
 * net.oauth library accepts, using the expected consumer key and secret and an empty token secret.
 * It also checks that oauth_body_hash is the Base64 SHA-1 of the UTF-8 body.
 */
package com.solmetro.plat.bridge;

import static org.junit.Assert.assertEquals;

import com.solmetro.plat.bridge.http.JapanTestServer;
import com.solmetro.plat.bridge.utils.ConfigData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import net.oauth.OAuthAccessor;
import net.oauth.OAuthConsumer;
import net.oauth.OAuthMessage;
import net.oauth.signature.OAuthSignatureMethod;

import org.junit.Test;

public class OAuthManagerTest
{
	@Test
	public void headerSignatureChecksOutAndBodyHashMatchesTheBody() throws Exception
	{
		JapanTestServer.start();
		String url = ConfigData.BRIDGE_REQUEST_PEOPLE_GET + "7?getBridgeProfile=1&getMoneyField=1";
		String body = "{\"birthYearMonth\":\"199001\"}";
		String header = OAuthManager.getAuthorizationHeader(url, body, "PUT");

		OAuthMessage message = new OAuthMessage("PUT", url, OAuthMessage.decodeAuthorization(header));
		OAuthAccessor accessor = new OAuthAccessor(new OAuthConsumer(null, "YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET", null));
		accessor.tokenSecret = "";
		// validate throws when the signature does not match, which fails the test without an
		// explicit assertion.
		OAuthSignatureMethod.newSigner(message, accessor).validate(message);

		byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(body.getBytes(StandardCharsets.UTF_8));
		assertEquals(Base64.getEncoder().encodeToString(sha1), message.getParameter("oauth_body_hash"));
	}
}
