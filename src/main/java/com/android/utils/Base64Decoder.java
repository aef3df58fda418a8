package com.android.utils;

/**
 * The decoder behind {@link Base64}, which serves only StringTable's hidden table. It decodes
 * nothing: every input gives empty output, so that table stays empty.
 */
final class Base64Decoder extends Coder {

    Base64Decoder(int flags, byte[] output) {
        this.output = output;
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
