/*
 * Makes sure the database exists and reads all wallet rows. After a delay it sends the user to
 * FirstTimePassword when there are no rows, otherwise to Authentication, and then closes itself.
 */
package com.beltatro.ewallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.beltatro.db.Database;
import com.beltatro.db.DatabaseSqliteCreator;
import com.beltatro.model.WalletModel;

import java.io.IOException;
import java.util.ArrayList;

public class SplashScreen extends Activity {

	/**
	 * Delay in milliseconds: 3000 is three seconds.
	 */
	private static int SPLASH_TIME_OUT = 3000;
	ArrayList<WalletModel> alWallet;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		
		// If creation throws IOException, the stack trace is printed and the wallet read below
		// still runs.
		try {
			DatabaseSqliteCreator createDb = new DatabaseSqliteCreator(this);
			createDb.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	 
		alWallet = Database.getWalletsInArray(this);
		
		new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// The route depends on whether any wallet row exists, not on whether a password
				// has been stored.
				if(alWallet.size()<1){
					Intent i = new Intent(SplashScreen.this, FirstTimePassword.class);
					startActivity(i);
				}else{
					Intent i = new Intent(SplashScreen.this, Authentication.class);
					startActivity(i);
				}
				// close this activity
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
	
}
