/*
 * Opens or creates the app's SQLite file, whose one wallet table holds a title, two credential
 * texts and a date text per row; createDataBase opens and closes it so onCreate has run once it
 * returns.
 */
package com.beltatro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

public class DatabaseSqliteCreator extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "ewallet.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseSqliteCreator(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Makes sure the database and its table exist: opening it runs onCreate the first time.
	 */
	public void createDataBase() throws IOException {
		getWritableDatabase();
		close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only on a fresh file; autoincrement keeps a deleted row's id from being handed out
		// again.
		db.execSQL("create table wallet (id integer primary key autoincrement, "
				+ "title text, credential1 text, credential2 text, date1 text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
