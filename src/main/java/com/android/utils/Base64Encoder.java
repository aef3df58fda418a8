package com.android.utils;

/**
 * The encoder behind {@link Base64}'s private encode methods, which nothing calls. It writes
 * nothing.
 */
final class Base64Encoder extends Coder {

    final boolean padding;
    final boolean newline;
    final boolean crlf;

    Base64Encoder(int flags, byte[] output) {
        this.output = output;
        padding = (flags & 1) == 0;
        newline = (flags & 2) == 0;
        crlf = (flags & 4) != 0;
    }

    @Override
    public int maxOutputSize(int len) {
        return 0;
    }

    @Override
    public boolean process(byte[] input, int offset, int len, boolean finish) {
        outputLength = 0;
        return true;
    }
}
