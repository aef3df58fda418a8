/*
 * Builds a static table from integer ids to strings when the class is loaded, by Base64-decoding
 * encodedTable and reading it line by line as key=value pairs. getString then answers lookups from
 * that table. Any failure during decoding leaves the table with whatever entries were added before
 * it.
 */
package com.android.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.StringReader;

public final class StringTable {
    private static SparseArray entries = new SparseArray();
    private static String encodedTable = "";

    static {
        try {
            byte[] decodedStringBuffer = Base64.decode(encodedTable, 2);
            StringReader stringReader = new StringReader(new String(decodedStringBuffer, "utf-8"));
            BufferedReader bufferedReader = new BufferedReader(stringReader);

            while (true) {
                String line;
                // Unlike ResourceLoader.parseStringTable, empty lines are skipped rather than
                // ending the read, and lines starting with '#' are not treated specially. The
                // split is at the first '=', so "7=a=b" maps 7 to "a=b".
                while ((line = bufferedReader.readLine()) != null) {
                    if (!TextUtils.isEmpty(line) && line.contains("=")) {
                        int pos = line.indexOf("=");
                        String key = line.substring(0, pos);
                        String value = line.substring(pos + 1, line.length());

                        try {
                            // A non-numeric key, including one starting with '#', makes
                            // Integer.valueOf throw; that exception is swallowed so only that line
                            // is dropped, and a later duplicate key overwrites an earlier one.
                            entries.put(Integer.valueOf(key), value);
                        } catch (Exception e) {
                        }
                    }
                }

                stringReader.close();
                break;
            }
        } catch (Exception e) {
        }

    }

    public static String getString(int key) {
        return (String) entries.get(key);
    }
}
