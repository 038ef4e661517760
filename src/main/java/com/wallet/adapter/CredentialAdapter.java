/*
 * Shows a list of WalletModel entries, one row per entry from the list_wallet layout with its
 * title and date. Each row's delete button removes the entry from the database by id and from the
 * list, then refreshes the view. Tapping a row starts EwalletActivity with the row index as the
 * "position" extra. The constructor keeps the caller's list itself rather than a copy, so
 * deletions change that list too.
 */
package com.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.beltatro.db.Database;
import com.beltatro.ewallet.EwalletActivity;
import com.beltatro.ewallet.R;
import com.beltatro.model.WalletModel;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CredentialAdapter extends BaseAdapter {
    Context context;
    ArrayList<WalletModel> alWallet;
    TextView tvDate;
    LayoutInflater inflater;
    Button delete;

    public CredentialAdapter(Context context, ArrayList<WalletModel> alWallet) {
        this.context = context;
        this.alWallet = alWallet;
    }

    @Override
    public int getCount() {
        return alWallet.size();
    }

    @Override
    public Object getItem(int position) {
        return alWallet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The inflater is looked up once, on the first row, and reused for later rows.
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as it is; a new row is inflated only when none is passed in.
        if (convertView == null)
            convertView = inflater
                    .inflate(R.layout.list_wallet, null);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvDate = (TextView) convertView.findViewById(R.id.tv_date);

        delete = (Button) convertView.findViewById(R.id.tv_delete);

        // Concatenating with an empty string shows a null title or date as the text null.
        tvName.setText("" + alWallet.get(position).getTitle());
        tvDate.setText("" + alWallet.get(position).getDate1());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry's id is the key used to remove it from the database
                Database.deleteWallet(context, alWallet.get(position).getId());
                // Removing shifts later entries down by one; notifyDataSetChanged rebinds the rows
                // so each listener captures its new position.
                alWallet.remove(position);
                notifyDataSetChanged();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, EwalletActivity.class);
                i.putExtra("position", position);
                context.startActivity(i);

            }
        });

        return convertView;
    }

    public static String getDateTime() {
        long date = System.currentTimeMillis();
        // Two-digit month and day, then 24-hour time to the second, with no year, in the device's
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        Date resultdate = new Date(date);
        return sdf.format(resultdate);
    }
}
