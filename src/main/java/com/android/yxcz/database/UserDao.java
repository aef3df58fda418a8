/*
 * Stores username/password pairs in the "users" table through UserDbHelper. A KeyValuePair carries
 * the username as its key and the password as its value. Each query or write opens a database from
 * the helper and closes it before returning, so calls share no open connection. Static helpers
 * turn values into strings, test for empty strings and compute a string hash. The no-argument
 * constructor leaves the helper null, so only the Context constructor gives a DAO that can reach
 * the database.
 */
package com.android.yxcz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.yxcz.payload.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

    private UserDbHelper helper;

    private Context context;

    /**
     * Converts boxed primitives through String.valueOf and any other object through toString; a
     * null value returns "".
     */
    private static String toStringValue(Object value) {

        if (value != null) {
            if (value instanceof String) {
                return (String) value;
            } else if (value instanceof Integer) {
                return String.valueOf(((Integer) value).intValue());
            } else if (value instanceof Long) {
                return String.valueOf(((Long) value).longValue());
            } else if (value instanceof Double) {
                return String.valueOf(((Double) value).doubleValue());
            } else if (value instanceof Float) {
                return String.valueOf(((Float) value).floatValue());
            } else if (value instanceof Short) {
                return String.valueOf(((Short) value).shortValue());
            } else if (value instanceof Byte) {
                return String.valueOf(((Byte) value).byteValue());
            } else if (value instanceof Boolean) {
                return ((Boolean) value).toString();
            } else if (value instanceof Character) {
                return ((Character) value).toString();
            } else {
                return value.toString();
            }
        }
        return "";
    }

    public static boolean isEmpty(String str) {

        // A length of <= 0 can only mean zero; null also counts as empty.
        return str == null || str.length() <= 0;
    }

    /**
     * Uses the same base-31 polynomial as String.hashCode, with int overflow wrapping. For
     * example, "ab" gives 31*97+98 = 3105. An empty key returns 0.
     */
    public static int stringHash(String key) {

        int h = 0;
        if (key.length() > 0) {
            char val[] = key.toCharArray();

            for (int i = 0; i < val.length; i++) {
                h = 31 * h + val[i];
            }
        }
        return h;
    }

    public UserDao() {

    }

    public UserDao(Context context) {

        helper = new UserDbHelper(context);
    }

    /**
     * Sets the password on every row whose username equals the pair's key; a name with no row
     * updates nothing.
     */
    private synchronized void updatePassword(KeyValuePair info) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("password", info.getValue());
        String where = "username = ?";
        db.update("users", cv, where, new String[] { info.getKey() });
        db.close();
    }

    public final List getAllUsers() {

        List list = new ArrayList();

        SQLiteDatabase db = helper.getReadableDatabase();
        // Reads every row of users and builds a new KeyValuePair for each row.
        Cursor cur = db.query(true, "users", null, null, null, null, null, null, null);

        if (cur != null) {
            while (cur.moveToNext()) {
                KeyValuePair info = new KeyValuePair();
                info.setKey(cur.getString(cur.getColumnIndex("username")));
                info.setValue(cur.getString(cur.getColumnIndex("password")));
                list.add(info);
            }
        }
        cur.close();
        db.close();
        return list;
    }

    /**
     * Writes each matching row into the caller's own pair and adds that same object once per
     * match. With duplicate names, the list holds repeated references that all show the last row.
     * An empty list means no match.
     */
    public final List findUser(KeyValuePair user) {

        List list = new ArrayList();

        SQLiteDatabase db = helper.getReadableDatabase();

        Cursor cur = db.query("users", null, "username = ?", new String[] { user.getKey() }, null, null, null);

        if (cur != null) {
            while (cur.moveToNext()) {
                user.setKey(cur.getString(cur.getColumnIndex("username")));
                user.setValue(cur.getString(cur.getColumnIndex("password")));
                list.add(user);
            }
        }
        cur.close();
        db.close();

        return list;
    }

    /**
     * Inserts without checking for an existing username, so inserting the same name twice stores
     * two rows that findUser returns together.
     */
    public final synchronized void insertUser(KeyValuePair user) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("username", user.getKey());
        cv.put("password", user.getValue());
        db.insert("users", null, cv);

        db.close();

    }

    /**
     * Removes every row with the pair's username; the pair's password plays no part.
     */
    public final void deleteUser(KeyValuePair user) {

        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("users", "username = ?", new String[] { user.getKey() });
        db.close();

    }

}
