/*
 * Asks for a new password twice in a dialog. When the trimmed entries are equal, it saves the
 * password under "stored password" in the private "MyPref" preferences that Authentication later
 * checks, then opens the entry form and closes itself. When they differ, a toast is shown and the
 * dialog stays open for another try.
 */
package com.beltatro.ewallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class FirstTimePassword extends Activity {

	Dialog dialog;
	Button dialogButton;
	EditText password,repassword;
	String repass,pass;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty);
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom);
		dialog.setTitle("Security Point");
		dialog.setCanceledOnTouchOutside(false);
		password = (EditText) dialog.findViewById(R.id.editText1);
		repassword = (EditText) dialog.findViewById(R.id.editText2);
		dialogButton = (Button) dialog.findViewById(R.id.button1);
		dialogButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	pass = password.getText().toString().trim();
		    	repass = repassword.getText().toString().trim();
		    	pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
		    	editor = pref.edit();
		    	if(pass.equals(repass)){
		    		editor.putString("stored password", pass);
		    		Intent i = new Intent(FirstTimePassword.this,EwalletActivity.class);
					startActivity(i);
					dialog.dismiss();
					finish();
		    	}else{
		    		Toast.makeText(dialog.getContext(), "In valid authentication", Toast.LENGTH_SHORT).show();
		    	}
		    	// commit runs after both branches and writes at once; only the matching branch has
		    	// staged a value, so a mismatch saves nothing new.
		    	editor.commit();
		    }
		});
        dialog.show();
	}
}
