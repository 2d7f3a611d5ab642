/*
 * Signs request fields as the uppercased Md5Utils.md5 of s, then m, then a fixed salt.
 */
package com.ralvalix.clez.register;

import android.annotation.SuppressLint;

import com.ralvalix.utils.Md5Utils;

public final class Sign {

    // Salt appended to the signed text before hashing
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";

    @SuppressLint("DefaultLocale")
    public static String sign(String s, String m) {

	StringBuilder sb = new StringBuilder(s + m);

	sb.append(SALT);
	String md5 = Md5Utils.md5(sb.toString());
	String result = "";
	result = result + md5;
	// toUpperCase uses the default locale, which the DefaultLocale suppression accepts.
	return result.toUpperCase();
    }

}
