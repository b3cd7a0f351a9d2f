/*
 * Computes a keyed HMAC-MD5 of a text through one shared instance and cuts it to six digits; the
 * key is read from sid.secret on every call, so a changed property applies to the next digest.
 */
package com.renbevex.sid;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-MD5 摘要, 密钥取自系统属性 sid.secret, 取六位数字;
 */
public class Md5Algorithm {

	private static final Md5Algorithm instance = new Md5Algorithm();

	public static Md5Algorithm getInstance() {
		return instance;
	}

	public String md5DigitDigest(String text) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(System.getProperty("sid.secret").getBytes(StandardCharsets.UTF_8), "HmacMD5"));
			byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
			// The digest is read as an unsigned number and its remainder by one million is
			// zero-padded, so a remainder of 42 gives 000042.
			return String.format("%06d", new BigInteger(1, digest).mod(BigInteger.valueOf(1000000)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
