package com.pritador.project.os;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * MyProfile's "Bank Details" tab. The bank form, its load and its one-time save live in
 * ActivityBankDetails (the screen BankDetailsResponseCallback serves); this tab opens it.
 */
public class BanksDetails extends Fragment {

    public Button openButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        openButton = new Button(getContext());
        openButton.setText("Bank Details");
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ActivityBankDetails.class));
            }
        });
        return openButton;
    }
}
