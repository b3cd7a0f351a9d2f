/*
 * Exposes GeneraterTools through two named entry points that return status codes instead of
 * throwing: generation passes the new id to Etf under SESSION_ID, and verification checks an id
 * against the customer.
 */
package com.renbevex.sid;

import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

import tangdi.engine.context.Etf;
import tangdi.engine.context.Log;

/**
 * 生成SessionID;
 * 验证SessionID是否有效;
 */
public class GenerateAndVerifySessionID {
	
	@Named(value = "HXGenerateSessionID")
	public static int generateSessionID(@Named(value = "CUST_ID") String CUST_ID) {
		if(StringUtils.isEmpty(CUST_ID)) {
			Log.info("用户ID不能为空");
			return 2;
		}
		try {
			String SESSION_ID= GeneraterTools.generater(CUST_ID);
			Log.info("SESSION_ID 生成成功");
			Etf.setChildValue("SESSION_ID", SESSION_ID);
		} catch (Exception e) {
			Log.error("SESSION_ID 生成失败:%s",e.toString());
			// Any exception maps to -1, so 0 means the id was built and stored.
			return -1;
		}
		return 0;
	}
	
	@Named(value = "HXVerifySessionID")
	public static int verifySessionID(
			@Named(value = "CUST_ID") String CUST_ID,
			@Named(value = "SESSION_ID") String SESSION_ID) {
		// A result of 2 means an input is missing, and it is checked before any parsing.
		if(StringUtils.isEmpty(CUST_ID)||StringUtils.isEmpty(SESSION_ID)) {
			Log.info("用户ID或者SESSION_ID不能为空");
			return 2;
		}
		boolean flag = false;
		try {
			flag = GeneraterTools.verify(CUST_ID, SESSION_ID);
			// A result of 1 is a digest mismatch, while ids malformed enough to make verify throw
			// give -1.
			if(!flag) {
				return 1;
			}
		} catch (Exception e) {
			Log.error("验证失败:%s" ,e.toString());
			return -1;
		}
		return 0;
	}
	public static void main(String[] args) {
		System.out.println(verifySessionID("A0000000000166", "240411227359074110"));
	}
}
