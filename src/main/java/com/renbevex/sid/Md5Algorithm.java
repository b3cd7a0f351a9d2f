package com.renbevex.sid;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要, 取六位数字;
 */
public class Md5Algorithm {

	private static final Md5Algorithm instance = new Md5Algorithm();

	public static Md5Algorithm getInstance() {
		return instance;
	}

	public String md5DigitDigest(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%06d", new BigInteger(1, digest).mod(BigInteger.valueOf(1000000)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
