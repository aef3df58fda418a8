/*
 * Runs MD5Util.main with System.out redirected into a UTF-8 buffer, then checks that the printed
 * text contains the expected hex digest.
 */
package com.android.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class MD5UtilTest {

    @Test
    public void mainPrintsTheSampleDigest() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "utf-8"));
        try {
            MD5Util.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("utf-8").contains("e10adc3949ba59abbe56e057f20f883e"));
    }
}
