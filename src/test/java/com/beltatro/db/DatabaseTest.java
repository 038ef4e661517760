/*
 * Robolectric test of the wallet store: it inserts three rows, reads them back in list order and
 * by position, then deletes one by id and the rest by their shared date text.
 */
package com.beltatro.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.beltatro.model.WalletModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Credentials come from the title, so "Mail" gives "Mail user" and "Mail key", which the later
	 * asserts check.
	 */
	private void insert(String title, String date1) {
		WalletModel wallet = new WalletModel();
		wallet.setTitle(title);
		wallet.setCredential1(title + " user");
		wallet.setCredential2(title + " key");
		wallet.setDate1(date1);
		Database.insertWallet(context, wallet);
	}

	@Test
	public void walletRowsAreSavedReadAndRemoved() {
		insert("Mail", "03-14 09:05:07");
		// Bank and Shop share the date 09:05:08, so the single removedata call at the end clears
		// both.
		insert("Bank", "03-14 09:05:08");
		insert("Shop", "03-14 09:05:08");
		ArrayList<WalletModel> all = Database.getWalletsInArray(context);
		assertEquals(3, all.size());
		assertEquals("Mail user", all.get(0).getCredential1());
		assertEquals("Shop key", all.get(2).getCredential2());

		WalletModel second = Database.getWallet(context, 1);
		assertEquals("Bank", second.getTitle());
		assertEquals(all.get(1).getId(), second.getId());

		// getWallet takes a list position, which outlives a delete
		Database.deleteWallet(context, all.get(0).getId());
		// With Mail gone, position 0 is Bank and position 2 lies past the two rows left, so it
		// yields null.
		assertEquals("Bank", Database.getWallet(context, 0).getTitle());
		assertNull(Database.getWallet(context, 2));

		// entries saved within the same second share their date, and removedata deletes by date
		Database.removedata(context, "03-14 09:05:08");
		assertEquals(0, Database.getWalletsInArray(context).size());
	}
}
