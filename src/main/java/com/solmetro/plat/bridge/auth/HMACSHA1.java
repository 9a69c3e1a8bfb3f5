/*
 * Computes an HMAC-SHA1 of the given bytes under the raw key bytes and answers the MAC as Base64
 * text, using the JDK Mac and this package's Base64 helper.
 */
package com.solmetro.plat.bridge.auth;

import com.solmetro.plat.bridge.utils.Base64;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1
{
	/**
	 * baseString用key做HMAC-SHA1，返回Base64文本
	 */
	public static String getSignature(byte[] baseString, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException
	{
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key, "HmacSHA1"));
		return Base64.encode(mac.doFinal(baseString));
	}
}
