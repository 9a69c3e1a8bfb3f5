/*
 * Answers a string's MD5 digest as hex text, built one digest byte at a time.
 */
package com.solmetro.plat.bridge.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5
{
	/**
	 * 32位小写十六进制md5，按UTF-8取字节
	 */
	public static String toMD5(String source)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				// %02x pads each byte to two digits and prints it unsigned, so byte -1 gives ff
				// and byte 5 gives 05.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
