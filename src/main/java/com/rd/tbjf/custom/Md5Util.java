/*
 * Hashes a string with MD5 and renders the 16 digest bytes as 32 lowercase hex characters.
 */
package com.rd.tbjf.custom;

import java.security.MessageDigest;

public class Md5Util {

	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
	private static String toHex( byte[] b ){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; ++i){
			sb.append( byteToHex(b[i]) );
		}
		return sb.toString();
	}
	
	private static String byteToHex( byte b ){
		// Java bytes are signed, so adding 256 maps -128..-1 onto 128..255; for example -1 becomes
		// 255, giving high 15 and low 15, which is "ff".
		int value = b;
		if (value < 0){
			value = 256 + value;
		}
		int high = value / 16;
		int low = value % 16;
		return HEX_DIGITS[high] + HEX_DIGITS[low];
	}
	
	// On failure the last assigned value is returned (null, or the unhashed input).
	public static String md5( String src, String key ){
		String result = null;
		try {
			result = new String(src);
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// key is the charset name used to encode src; a null or empty key falls back to the
			// platform default charset.
			if (key == null || "".equals(key)){
				result = toHex( md5.digest(result.getBytes()) );
			}
			else{
				result = toHex( md5.digest(result.getBytes(key)) );
			}
		} catch (Exception e) {
		}
		return result;
	}
}
