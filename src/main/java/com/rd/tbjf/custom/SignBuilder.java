/*
 * Builds a signature from parameter strings by sorting them case-insensitively, joining them,
 * appending a shared secret and hashing the result, then keeps it in a public field.
 */
package com.rd.tbjf.custom;

import java.util.Arrays;

public class SignBuilder {

	private static String signSecret = "YOUR_SIGN_SECRET";
	
	private String[] params = new String[0];
	
	public String signature;
	
	// Sorts the parameters, joins them with "&", appends the secret and returns the MD5 hex digest.
	public String sign( String[] params ){
		this.params = params;
		StringBuffer sb = new StringBuffer();
		System.out.println("排序后:");
		
		// Sorts the caller's array in place, so {"b=2","A=1"} becomes {"A=1","b=2"}.
		Arrays.sort( this.params, String.CASE_INSENSITIVE_ORDER );
		for (int i = 0; i < this.params.length; ++i){
			sb.append( this.params[i] );
			if (i < this.params.length - 1) {
				sb.append("&");
			}
		}
		
		System.out.print("排列后  == " + sb.toString() );
		System.out.println("");
		// The secret directly follows the last parameter with no "&", as in "A=1&b=2" plus the
		// secret.
		sb.append(signSecret);
		
		this.signature = Md5Util.md5(sb.toString(), "utf-8");
		return this.signature;
	}
	
}
