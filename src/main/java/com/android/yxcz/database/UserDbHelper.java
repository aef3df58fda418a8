/*
 * Opens the "datas" SQLite database at version 1, which has one "users" table with an integer _id
 * key and text username and password columns. onCreate builds the table on first open. onUpgrade
 * drops and rebuilds it when the version is raised, discarding every stored row.
 */
package com.android.yxcz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class UserDbHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "datas";

    private static int DB_VERSION = 1;

    private static String TABLE_USERS = "users";

    private static String COLUMN_USERNAME = "username";

    private static String COLUMN_PASSWORD = "password";

    public UserDbHelper(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        db.execSQL("create table " + TABLE_USERS + "( _id INTEGER primary key," + " " + COLUMN_USERNAME + " TEXT ,"
            + COLUMN_PASSWORD + " TEXT" + ");");

    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping before creating means an upgrade never fails on an existing table, at the cost
        // of the old data.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
        String createSql = "create table " + TABLE_USERS + "( _id INTEGER primary key," + " " + COLUMN_USERNAME
            + " TEXT ," + COLUMN_PASSWORD + " TEXT" + ");";
        db.execSQL(createSql);
    }

}
