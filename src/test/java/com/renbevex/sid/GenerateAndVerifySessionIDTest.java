/*
 * Checks through the Etf context that a generated twenty-digit SESSION_ID verifies only for its
 * own customer and secret, and that codes 2 and -1 mark empty and unreadable fields.
 */
package com.renbevex.sid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import tangdi.engine.context.Etf;

public class GenerateAndVerifySessionIDTest {

	@Before
	public void setSecret() {
		// Reset before each test because the system property outlives a test and one test changes
		// it.
		System.setProperty("sid.secret", "test secret");
	}

	@Test
	public void generatedIdIsVerifiedForItsCustomerOnly() {
		assertEquals(0, GenerateAndVerifySessionID.generateSessionID("A0000000000166"));
		String id = Etf.getChildValue("SESSION_ID");
		assertTrue(id, id.matches("\\d{20}"));
		assertEquals(0, GenerateAndVerifySessionID.verifySessionID("A0000000000166", id));
		assertEquals(1, GenerateAndVerifySessionID.verifySessionID("A0000000000167", id));
		// Under a different secret, the same id must fail for the same customer.
		System.setProperty("sid.secret", "another secret");
		assertEquals(1, GenerateAndVerifySessionID.verifySessionID("A0000000000166", id));
	}

	@Test
	public void emptyFieldGivesTwo() {
		assertEquals(2, GenerateAndVerifySessionID.generateSessionID(""));
		assertEquals(2, GenerateAndVerifySessionID.verifySessionID("", "07040549231420600953"));
		assertEquals(2, GenerateAndVerifySessionID.verifySessionID("A0000000000166", null));
	}

	@Test
	public void unreadableIdGivesMinusOne() {
		assertEquals(-1, GenerateAndVerifySessionID.verifySessionID("A0000000000166", "123"));
		// Twenty characters but not all digits, so the length alone does not make an id readable.
		assertEquals(-1, GenerateAndVerifySessionID.verifySessionID("A0000000000166", "0704054923142060abcd"));
	}
}
