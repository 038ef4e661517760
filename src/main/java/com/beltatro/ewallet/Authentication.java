/*
 * Shows a password dialog that a touch outside cannot cancel. Each button press compares the
 * trimmed entry with the value saved under "stored password" in the private "MyPref" preferences.
 * A match opens the credential list and closes the dialog and this activity. A mismatch shows a
 * toast and clears the field for another try.
 */
package com.beltatro.ewallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Authentication extends Activity{

	Dialog dialog;
	Button dialogButton;
	EditText password;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty);
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.custonnew);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle("Security Check");
		password = (EditText) dialog.findViewById(R.id.editText2);
		dialogButton = (Button) dialog.findViewById(R.id.button1);
		dialogButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	// Read again on every press, so the check always uses the latest saved password.
		    	String pass = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).getString("stored password", "");
		    	if(password.getText().toString().trim().equals(pass)){
		    		Intent i = new Intent(Authentication.this,CredentialList.class);
					startActivity(i);
					dialog.dismiss();
					finish();
		    	}else{
		    		Toast.makeText(dialog.getContext(), "In valid authentication", Toast.LENGTH_SHORT).show();
		    		password.setText("");
		    	}
		    }
		});
        dialog.show();
	}
}
