/*
 * Form for creating or editing one wallet entry. When started with a "position" extra, it loads
 * the row at that position, fills in the fields and remembers the row as openedWallet; otherwise
 * the form starts blank. Submitting with a non-blank title builds a new model stamped with the
 * current date text, deletes the opened row if there is one, inserts the new model, then returns
 * to the credential list.
 */
package com.beltatro.ewallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.beltatro.db.Database;
import com.beltatro.model.WalletModel;
import com.wallet.adapter.CredentialAdapter;

import java.text.SimpleDateFormat;

public class EwalletActivity extends Activity {

    private Button btnSubmit;
    Context context;
    private EditText etCredential1, etCredential2, etTitle;
    
    SimpleDateFormat dateFormat;
    private WalletModel openedWallet;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        etTitle = (EditText) findViewById(R.id.et_title);
        etCredential1 = (EditText) findViewById(R.id.et_credential1);
        etCredential2 = (EditText) findViewById(R.id.et_credential2);
        
        // position is the zero-based row offset passed to Database.getWallet, counted in the same
        // unordered row order used when the list was read.
        if (getIntent().hasExtra("position")) {
        	int position = getIntent().getExtras().getInt("position");
        	WalletModel wallet = Database.getWallet(this, position);
        	openedWallet = wallet;
        	// Prefixing "" turns a null field into the text "null" instead of passing null to
        	// setText.
        	etTitle.setText("" + wallet.getTitle());
        	etCredential1.setText("" + wallet.getCredential1());
        	etCredential2.setText("" + wallet.getCredential2());
		}

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String title = etTitle.getText().toString().trim();
                String credential1 = etCredential1.getText().toString().trim();
                String credential2 = etCredential2.getText().toString().trim();
                
                String date1 = CredentialAdapter.getDateTime();
                
                // The title must have at least one character after trimming; with an empty title
                // the press does nothing and the form stays open.
                if (title.length() >= 1) {
                    WalletModel wallet = new WalletModel();
                    wallet.setCredential1(credential1);
                    wallet.setCredential2(credential2);
                    wallet.setTitle(title);
                    wallet.setDate1(date1);
                    
                    // An edit is saved as delete-then-insert, so the result is a new row carrying
                    // a fresh date1.
                    if (openedWallet != null)
                        Database.deleteWallet(EwalletActivity.this, openedWallet.getId());
                    Database.insertWallet(EwalletActivity.this, wallet);
                    
                    Intent in = new Intent(EwalletActivity.this, CredentialList.class);
                    startActivity(in);
                    etTitle.setText("");
                    etCredential1.setText("");
                    etCredential2.setText("");
                    finish();
                }
            }
        });
    }
}
