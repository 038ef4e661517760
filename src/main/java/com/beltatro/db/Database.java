/*
 * Static helpers that store, list, fetch and delete rows of the wallet table. Each call opens its
 * own connection through a new DatabaseSqliteCreator and closes it before returning, so callers
 * share no open database state. Rows hold an id, a title, two credential strings and a date1
 * string. Reads turn each row into a WalletModel, and writes take their values from one.
 */
package com.beltatro.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beltatro.model.WalletModel;

import java.util.ArrayList;

public class Database {
	
	/**
	 * Table name shared by every statement below; it is not final, so reassigning it would point
	 * all of them at another table.
	 */
	private static String TABLE_WALLET = "wallet";

	/**
	 * Deletes the row whose id column matches; an id with no row deletes nothing and raises no
	 * error.
	 */
	public static void deleteWallet(Context context,long id) {

		DatabaseSqliteCreator dbHelper = new DatabaseSqliteCreator(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// Define 'where' part of query.
		String selection = "id" + "=?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = {Long.toString(id)};
		db.delete(TABLE_WALLET, selection, selectionArgs);
		dbHelper.close();

	}
	
	/**
	 * Only the title, both credentials and date1 are written; the model's id is ignored, so the
	 * stored row's id comes from the table, not the caller. The finally block closes the helper
	 * even if the insert throws.
	 */
	public static void insertWallet(Context context,WalletModel wallet) {
        
        DatabaseSqliteCreator dbHelper = new DatabaseSqliteCreator(context);
        // Gets the data repository in write mode
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("title",wallet.getTitle());
            values.put("credential1",wallet.getCredential1());
            values.put("credential2",wallet.getCredential2());
            values.put("date1",wallet.getDate1());
            // Insert the new row
            db.insert(TABLE_WALLET, null, values);
        } finally {
            dbHelper.close();
        }
    }
    
    /**
     * Returns every row in whatever order the unordered select yields, or an empty list when the
     * table is empty; it never returns null.
     */
    public static ArrayList<WalletModel> getWalletsInArray(Context context) {

		DatabaseSqliteCreator dbHelper = new DatabaseSqliteCreator(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery("select * from " + TABLE_WALLET, null);

		ArrayList<WalletModel> alWallet = new ArrayList<>();
		try {
			cursor.moveToFirst();

			if (cursor.getCount() > 0) {

				// moveToFirst before the loop and one moveToNext per pass visit exactly getCount
				// rows; for example, 3 rows give passes 0, 1 and 2 and three models.
				for (int i = 0; i < cursor.getCount(); i++) {
					WalletModel wallet = new WalletModel();

					wallet.setId(cursor.getInt(cursor.getColumnIndex("id")));

					wallet.setCredential1(cursor.getString(cursor.getColumnIndex("credential1")));

					wallet.setCredential2(cursor.getString(cursor.getColumnIndex("credential2")));

					wallet.setTitle(cursor.getString(cursor.getColumnIndex("title")));
					
					wallet.setDate1(cursor.getString(cursor.getColumnIndex("date1")));

					alWallet.add(wallet);

					cursor.moveToNext();
				}

			}

		} finally {

			cursor.close();
			dbHelper.close();
		}

		return alWallet;
	}
    
    /**
     * Deletes every row whose date1 equals the given text, so all entries saved with the same
     * timestamp string are removed together.
     */
    public static void removedata(Context context,String date1) {

		DatabaseSqliteCreator dbHelper = new DatabaseSqliteCreator(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// Define 'where' part of query.
		String selection = "date1" + "=?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = { date1 };
		db.delete(TABLE_WALLET, selection, selectionArgs);
		dbHelper.close();

	}
    
    /**
     * Picks the row at zero-based position pos by skipping pos rows of an unordered select: pos 0
     * gives the first row and pos 2 the third. Returns null when pos is at or past the row count.
     */
    public static WalletModel getWallet(Context context,int pos) {

		DatabaseSqliteCreator dbHelper = new DatabaseSqliteCreator(context);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = db.rawQuery("select * from " + TABLE_WALLET + " limit 1 offset ?",
				new String[] { Integer.toString(pos) });

		WalletModel wallet = null;
		try {
			cursor.moveToFirst();

			if (cursor.getCount() > 0) {

				wallet = new WalletModel();

				wallet.setId(cursor.getInt(cursor.getColumnIndex("id")));

				wallet.setCredential1(cursor.getString(cursor.getColumnIndex("credential1")));

				wallet.setCredential2(cursor.getString(cursor.getColumnIndex("credential2")));

				wallet.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				
				wallet.setDate1(cursor.getString(cursor.getColumnIndex("date1")));
				
				cursor.moveToNext();

			}

		} finally {

			cursor.close();
			dbHelper.close();
		}

		return wallet;
	}

}
