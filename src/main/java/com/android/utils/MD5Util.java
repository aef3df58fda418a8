/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lowercase hex characters, or null if any exception occurs; main prints one sample.
 */
package com.android.utils;

import java.security.MessageDigest;

public class MD5Util {

	public final static String md5Hex(String message) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			byte[] btInput = message.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得摘要
			byte[] md = mdInst.digest();
			// 把摘要转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// Each byte becomes its high nibble and then its low nibble. >>> works on the
				// sign-extended int, so the & 0xf mask keeps only four bits; for example, byte
				// 0xA3 gives 'a' and then '3'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}

	public static void main(String[] args) {
		String userPass = "123456";
		System.out.println("原文：" + userPass);
		String md5Pass = MD5Util.md5Hex(userPass);
		System.out.println("加密成密文：" + md5Pass);
	}
}
