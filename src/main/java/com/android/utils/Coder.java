/*
 * Common base for the Base64 encoder and decoder: process writes into output, and outputLength
 * gives the number of bytes written.
 */
package com.android.utils;

abstract class Coder
{
  public byte[] output;
  public int outputLength;

  public abstract int maxOutputSize(int len);

  public abstract boolean process(byte[] input, int offset, int len, boolean finish);
}
