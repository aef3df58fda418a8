/*
 * Decodes Base64 text into bytes; the encoding paths are private. decode passes the input to a
 * Base64Decoder with a buffer sized to the largest possible result, then trims the buffer to
 * outputLength. Flags are bit values handed on unchanged to the coder objects.
 */
package com.android.utils;

import java.io.UnsupportedEncodingException;

public class Base64 {

	private static int DEFAULT;
	private static int NO_PADDING = 1;
	private static int NO_WRAP = 2;
	private static int CRLF = 4;
	private static int URL_SAFE = 8;
	private static int NO_CLOSE = 16;

	private Base64() {
	}

	public static byte[] decode(String string, int flags) {
		byte[] input = string.getBytes();
		return decode(input, 0, input.length, flags);
	}

	private static byte[] decode(byte[] input, int flags) {
		return decode(input, 0, input.length, flags);
	}

	private static byte[] decode(byte[] input, int offset,
			int len, int flags) {
		// 3 * len / 4 is an upper bound, since every 4 input characters give at most 3 bytes; 8
		// characters give 6. When padding or skipped characters produce less, the copy below trims
		// the result to the exact length.
		Base64Decoder decoder = new Base64Decoder(flags,
				new byte[3 * len / 4]);
		// always decodes from the start of the input
		if (!decoder.process(input, 0, len,
				true)) {
			throw new IllegalArgumentException("bad base-64");
		}
		byte[] output;
		if (decoder.outputLength == decoder.output.length) {
			output = decoder.output;
		} else {
			output = new byte[decoder.outputLength];
			System.arraycopy(decoder.output, 0, output, 0,
					decoder.outputLength);
		}
		return output;
	}

	private static String encodeToString(byte[] input, int flags) {
		try {
			return new String(encode(input, flags),
					"US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	private static String encodeToString(byte[] input, int offset,
			int len, int flags) {
		try {
			return new String(encode(input, offset, len, flags),
					"US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	private static byte[] encode(byte[] input, int flags) {
		return encode(input, 0, input.length, flags);
	}

	private static byte[] encode(byte[] input, int offset,
			int len, int flags) {
		Base64Encoder encoder = new Base64Encoder(flags, null);
		// Worked example for len 5: 5 / 3 << 2 gives 4; with padding the remainder adds 4 for a
		// total of 8, and without padding a remainder of 2 adds 3 for a total of 7.
		int j = len / 3 << 2;
		if (encoder.padding) {
			if (len % 3 > 0) {
				j += 4;
			}
		} else {
			switch (len % 3) {
			case 1:
				j += 2;
				break;
			case 2:
				j += 3;
				break;
			}

		}

		if ((encoder.newline) && (len > 0)) {
			// One line break is counted for each started group of 57 input bytes: len 57 gives k =
			// 1 and len 58 gives k = 2.
			int k = 1 + (len - 1) / 57;
			int m;
			if (encoder.crlf) {
				m = 2;
			} else {
				m = 1;
			}
			j += m * k;
		}

		encoder.output = new byte[j];

		encoder.process(input, offset, len, true);
		assert encoder.outputLength == j;
		return encoder.output;
	}
}
