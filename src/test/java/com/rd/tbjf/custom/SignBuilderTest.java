package com.rd.tbjf.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SignBuilderTest {

	@Test
	public void signsTheSortedPairsWithTheSecretAndHidesNoPair() {
		String sign = new SignBuilder().sign(new String[] { "b=2", "A=1" });
		assertEquals(Md5Util.md5("A=1&b=2YOUR_SIGN_SECRET", "utf-8"), sign);
		assertEquals(sign, new SignBuilder().sign(new String[] { "A=1", "b=2" }));
		assertNotEquals(sign, new SignBuilder().sign(new String[] { "A=1", "b=3" }));
	}
}
