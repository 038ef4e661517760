/*
 * Drives the app's screens end to end under Robolectric: each test starts SplashScreen, advances
 * its delay and follows the Intents it and later activities fire, typing into dialog or form
 * fields and clicking buttons. Helpers chain these steps: setPassword goes from splash through the
 * password dialog to the entry form, and listOf also inserts rows and logs in to reach
 * CredentialList. Which screen the splash opens depends on whether an entry is saved. Assertions
 * check toasts, the stored preference, database rows and list rows.
 */
package com.beltatro.ewallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltatro.db.Database;
import com.beltatro.model.WalletModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The jobs of shared/jobs.md, each reached from the launcher activity SplashScreen. */
@RunWith(RobolectricTestRunner.class)
public class EwalletJobsTest {

	/** Starts, with its own Intent, the activity that {@code from} started last. */
	private static <T extends Activity> T next(Activity from, Class<T> expected) {
		// getNextStartedActivity also removes the Intent it returns, so a second call sees the
		// next started activity or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// Building from the captured Intent hands the new activity whatever extras the caller put
		// on it, such as a chosen row.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	private static <T extends Activity> T launch(Class<T> expected) {
		// Clears Intents left by earlier steps so the splash's own start is the one found later.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// The splash starts nothing at once; advancing the main looper 3 seconds fires its delayed
		// start, after which it must be finishing.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		return next(splash, expected);
	}

	private static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/**
	 * The password screens take input in a dialog, so their fields are found in the newest
	 * dialog's window rather than the activity's.
	 */
	private static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the preference file and key the password dialog writes; null means no password was
	 * stored.
	 */
	private static String storedPassword() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("stored password", null);
	}

	private static void save(EwalletActivity form, String title, String credential1, String credential2) {
		type(root(form), R.id.et_title, title);
		type(root(form), R.id.et_credential1, credential1);
		type(root(form), R.id.et_credential2, credential2);
		form.findViewById(R.id.btn_submit).performClick();
	}

	private static EwalletActivity setPassword(String password) {
		FirstTimePassword first = launch(FirstTimePassword.class);
		type(dialog(), R.id.editText1, password);
		type(dialog(), R.id.editText2, password);
		// Both fields match, so the click stores the password and opens the entry form.
		dialog().findViewById(R.id.button1).performClick();
		return next(first, EwalletActivity.class);
	}

	/** Sets the password "secret", saves an entry a title, each with its own date, and logs in. */
	private static CredentialList listOf(String... titles) {
		EwalletActivity form = setPassword("secret");
		for (int i = 0; i < titles.length; i++) {
			WalletModel wallet = new WalletModel();
			wallet.setTitle(titles[i]);
			wallet.setCredential1(titles[i] + " user");
			wallet.setCredential2(titles[i] + " key");
			// Dates end in the index digit, giving 01-01 00:00:00, 00:00:01 and so on, so no two
			// rows share a date while there are at most ten titles.
			wallet.setDate1("01-01 00:00:0" + i);
			Database.insertWallet(form, wallet);
		}
		// Rows now exist, so the splash opens Authentication instead of the setup screen.
		Authentication authentication = launch(Authentication.class);
		type(dialog(), R.id.editText2, "secret");
		dialog().findViewById(R.id.button1).performClick();
		return next(authentication, CredentialList.class);
	}

	private static View row(CredentialList list, int position) {
		ListView listView = (ListView) list.findViewById(R.id.lv_credential);
		// Builds the row view straight from the adapter, giving the current data for that position
		// without a layout pass.
		return listView.getAdapter().getView(position, null, listView);
	}

	@Test
	public void launchOpensPasswordSetupUntilAnEntryIsSaved() {
		save(setPassword("secret"), "Mail", "me", "pw");
		// After one saved entry, launching again must land on Authentication, not the password
		// setup.
		launch(Authentication.class);
	}

	@Test
	public void passwordIsStoredOnlyWhenBothFieldsMatch() {
		FirstTimePassword first = launch(FirstTimePassword.class);
		type(dialog(), R.id.editText1, "secret");
		type(dialog(), R.id.editText2, "secrets");
		// With the second field differing, the click must show the toast, start nothing and store
		// nothing.
		dialog().findViewById(R.id.button1).performClick();
		assertEquals("In valid authentication", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(first).getNextStartedActivity());
		assertNull(storedPassword());

		// Retyping in the same dialog shows it stays open after a failed match.
		type(dialog(), R.id.editText2, "secret");
		dialog().findViewById(R.id.button1).performClick();
		assertEquals("secret", storedPassword());
		next(first, EwalletActivity.class);
	}

	@Test
	public void onlyTheStoredPasswordOpensTheList() {
		save(setPassword("secret"), "Mail", "me", "pw");
		Authentication authentication = launch(Authentication.class);
		type(dialog(), R.id.editText2, "guess");
		dialog().findViewById(R.id.button1).performClick();
		assertEquals("In valid authentication", ShadowToast.getTextOfLatestToast());
		// A wrong password also empties the field.
		assertEquals("", text(dialog(), R.id.editText2));
		assertNull(shadowOf(authentication).getNextStartedActivity());

		type(dialog(), R.id.editText2, "secret");
		dialog().findViewById(R.id.button1).performClick();
		next(authentication, CredentialList.class);
	}

	@Test
	public void listShowsEverySavedEntryAndNewOpensTheForm() {
		CredentialList list = listOf("Mail", "Bank");
		assertEquals("Mail", text(row(list, 0), R.id.tv_title));
		// The first row shows the date listOf gave index 0.
		assertEquals("01-01 00:00:00", text(row(list, 0), R.id.tv_date));
		assertEquals("Bank", text(row(list, 1), R.id.tv_title));
		list.findViewById(R.id.btn_new).performClick();
		next(list, EwalletActivity.class);
	}

	@Test
	public void submitSavesATitledEntryWithItsDate() {
		EwalletActivity form = setPassword("secret");
		// An empty title blocks the save: no row is written and no activity starts.
		save(form, "", "me", "pw");
		assertNull(shadowOf(form).getNextStartedActivity());
		assertTrue(Database.getWalletsInArray(form).isEmpty());

		// Surrounding spaces are trimmed from the title before it is stored.
		save(form, " Mail ", "me", "pw");
		WalletModel saved = Database.getWalletsInArray(form).get(0);
		assertEquals("Mail", saved.getTitle());
		assertEquals("pw", saved.getCredential2());
		// The stored date is month-day then hour:minute:second in two-digit pairs, with no year.
		assertTrue(saved.getDate1().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		CredentialList list = next(form, CredentialList.class);
		assertEquals("Mail", text(row(list, 0), R.id.tv_title));
	}

	@Test
	public void aRowOpensItsOwnEntryAfterADeleteAndSubmitReplacesIt() {
		CredentialList list = listOf("Mail", "Bank", "Shop");
		// Deleting the first row shifts Bank to position 0 and Shop to 1; each click must still
		// open that row's own entry.
		row(list, 0).findViewById(R.id.tv_delete).performClick();
		String[] titles = {"Bank", "Shop"};
		EwalletActivity form = null;
		for (int position = 0; position < titles.length; position++) {
			row(list, position).performClick();
			form = next(list, EwalletActivity.class);
			assertEquals(titles[position], text(root(form), R.id.et_title));
			assertEquals(titles[position] + " user", text(root(form), R.id.et_credential1));
			assertEquals(titles[position] + " key", text(root(form), R.id.et_credential2));
		}
		type(root(form), R.id.et_credential2, "new key");
		// Submitting from an opened entry replaces it rather than adding a row, so the count stays
		// at 2.
		form.findViewById(R.id.btn_submit).performClick();
		ArrayList<WalletModel> all = Database.getWalletsInArray(form);
		assertEquals(2, all.size());
		assertEquals("Bank", all.get(0).getTitle());
		assertEquals("Shop", all.get(1).getTitle());
		assertEquals("new key", all.get(1).getCredential2());
	}

	@Test
	public void deleteRemovesTheEntryFromListAndDatabase() {
		CredentialList list = listOf("Mail", "Bank");
		row(list, 0).findViewById(R.id.tv_delete).performClick();
		// The adapter drops the row at once, without the list being relaunched.
		assertEquals(1, ((ListView) list.findViewById(R.id.lv_credential)).getAdapter().getCount());
		assertEquals("Bank", text(row(list, 0), R.id.tv_title));
		ArrayList<WalletModel> all = Database.getWalletsInArray(list);
		assertEquals(1, all.size());
		assertEquals("Bank", all.get(0).getTitle());
	}
}
