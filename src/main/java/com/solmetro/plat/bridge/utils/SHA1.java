/*
 * Answers the raw 20-byte SHA-1 digest of the bytes, through an instance rather than statically.
 */
package com.solmetro.plat.bridge.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1
{
	public byte[] getDigestOfBytes(byte[] data) throws NoSuchAlgorithmException
	{
		return MessageDigest.getInstance("SHA-1").digest(data);
	}
}
