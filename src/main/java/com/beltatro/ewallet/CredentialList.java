package com.beltatro.ewallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.beltatro.db.Database;
import com.beltatro.model.WalletModel;
import com.wallet.adapter.CredentialAdapter;

import java.util.ArrayList;

public class CredentialList extends Activity {

	/**
	 * ListView which holds all the credentials save by user
	 */
	private ListView lvCredentials;
	/**
	 * this button is uused for adding new credential
	 */
	private Button btnNew;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credential_list);
		lvCredentials = (ListView) findViewById(R.id.lv_credential);
		btnNew = (Button) findViewById(R.id.btn_new);
		btnNew.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(CredentialList.this, EwalletActivity.class);
				startActivity(i);
				// Finished because EwalletActivity starts a fresh CredentialList after submit.
				// Without this, copies of the list would stack up.
				finish();
			}
		});
	}
	
	/**
	 * when the activity is redirecting to this activity from other activity the onresume method get called
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		ArrayList<WalletModel> alWallet = Database.getWalletsInArray(this); //getting the list of wallet saved from database
		CredentialAdapter adapter = new CredentialAdapter(this,alWallet); //pass the list to the adapter
		lvCredentials.setAdapter(adapter);
	}
	
}
