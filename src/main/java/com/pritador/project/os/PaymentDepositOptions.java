package com.pritador.project.os;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.api.ApiService;
import app.callbacks.PaymentGatewayCallback;

import com.pritador.game.one.R;
import com.pritador.project.os.rentaza.RentazaGatewayActivity;

import helpers.StringUtils;

/**
 * Deposit: the amount, and the gateways the server offers (payment-gateways). PaymentGatewayCallback
 * adds the block of each gateway whose app list holds "onlinesatta" to gatewayContainer and hides
 * the options that are off. An option opens its gateway's deposit screen with the amount entered
 * here; the gateways that have no screen in this app only show their options.
 */
public class PaymentDepositOptions extends AppCompatActivity {

    /** The payee of "our UPI" deposits: the operator's UPI id and name; 0000 is the code of a payment to a person. */
    public static final String UPI_ID = "onlinesatta@upi", UPI_PAYEE = "Online Satta", MERCHANT_CODE = "0000";
    /** A gateway block's options, by the names of their payment-gateways flags. */
    public static final String[] OPTIONS = {"netbanking", "upi", "wallets", "cards", "best_choice"};

    public String logTag = "PaymentDepositOptions";
    public LinearLayout gatewayContainer;
    public EditText amountInput;
    public View rentazaLayout, rentazaNetBanking, rentazaUpi, rentazaWallets, rentazaBestChoice;
    public View rupeepayLayout, rupeepayNetBanking, rupeepayUpi, rupeepayWallets, rupeepayCards, rupeepayBestChoice;
    public View sabpaisaLayout, sabpaisaNetBanking, sabpaisaUpi, sabpaisaWallets, sabpaisaCards, sabpaisaBestChoice;
    public View paygLayout, paygNetBanking, paygUpi, paygWallets, paygCards, paygBestChoice;
    public View apcopayLayout, apcopayNetBanking, apcopayUpi, apcopayWallets, apcopayCards, apcopayBestChoice;
    public View rushpayLayout, rushpayNetBanking, rushpayUpi, rushpayWallets, rushpayCards, rushpayBestChoice;
    public View cashfreeLayout, cashfreeNetBanking, cashfreeUpi, cashfreeWallets, cashfreeCards, cashfreeBestChoice;
    public View instamojoLayout, instamojoNetBanking, instamojoUpi, instamojoWallets, instamojoCards, instamojoBestChoice;
    public View pay5Layout, pay5NetBanking, pay5Upi, pay5Wallets, pay5Cards, pay5BestChoice;
    public View grezpayLayout, grezpayNetBanking, grezpayUpi, grezpayWallets, grezpayCards, grezpayBestChoice;
    public View zaakpayLayout, zaakpayNetBanking, zaakpayUpi, zaakpayWallets, zaakpayCards, zaakpayBestChoice;
    public View atompayLayout, atompayNetBanking, atompayUpi, atompayWallets, atompayCards, atompayBestChoice;
    public View zenpayLayout, zenpayNetBanking, zenpayUpi, zenpayWallets, zenpayCards, zenpayBestChoice;
    public View ourUpiLayout, ourUpiBestChoice, supiLayout, supiBestChoice;

    /** Payg sends the payer's location (lat, lng), so it is offered only on a device that can tell it. */
    public static boolean isPaygAvailable(PaymentDepositOptions options) {
        return options.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_deposit_options);
        getSupportActionBar().hide();
        amountInput = findViewById(R.id.deposit_amount_input);
        gatewayContainer = findViewById(R.id.gateway_container);

        View[] g = gateway("Rentaza", true);
        rentazaLayout = g[0]; rentazaNetBanking = g[1]; rentazaUpi = g[2]; rentazaWallets = g[3]; rentazaBestChoice = g[5];
        g[4].setVisibility(View.GONE);
        g = gateway("Rupeepay", true);
        rupeepayLayout = g[0]; rupeepayNetBanking = g[1]; rupeepayUpi = g[2]; rupeepayWallets = g[3]; rupeepayCards = g[4]; rupeepayBestChoice = g[5];
        g = gateway("Sabpaisa", true);
        sabpaisaLayout = g[0]; sabpaisaNetBanking = g[1]; sabpaisaUpi = g[2]; sabpaisaWallets = g[3]; sabpaisaCards = g[4]; sabpaisaBestChoice = g[5];
        g = gateway("Payg", true);
        paygLayout = g[0]; paygNetBanking = g[1]; paygUpi = g[2]; paygWallets = g[3]; paygCards = g[4]; paygBestChoice = g[5];
        g = gateway("Apcopay", true);
        apcopayLayout = g[0]; apcopayNetBanking = g[1]; apcopayUpi = g[2]; apcopayWallets = g[3]; apcopayCards = g[4]; apcopayBestChoice = g[5];
        ((TextView) apcopayBestChoice).setText("CashToCode");
        g = gateway("Rushpay", false);
        rushpayLayout = g[0]; rushpayNetBanking = g[1]; rushpayUpi = g[2]; rushpayWallets = g[3]; rushpayCards = g[4]; rushpayBestChoice = g[5];
        g = gateway("Cashfree", false);
        cashfreeLayout = g[0]; cashfreeNetBanking = g[1]; cashfreeUpi = g[2]; cashfreeWallets = g[3]; cashfreeCards = g[4]; cashfreeBestChoice = g[5];
        g = gateway("Instamojo", false);
        instamojoLayout = g[0]; instamojoNetBanking = g[1]; instamojoUpi = g[2]; instamojoWallets = g[3]; instamojoCards = g[4]; instamojoBestChoice = g[5];
        g = gateway("Pay5", false);
        pay5Layout = g[0]; pay5NetBanking = g[1]; pay5Upi = g[2]; pay5Wallets = g[3]; pay5Cards = g[4]; pay5BestChoice = g[5];
        g = gateway("Grezpay", false);
        grezpayLayout = g[0]; grezpayNetBanking = g[1]; grezpayUpi = g[2]; grezpayWallets = g[3]; grezpayCards = g[4]; grezpayBestChoice = g[5];
        g = gateway("Zaakpay", false);
        zaakpayLayout = g[0]; zaakpayNetBanking = g[1]; zaakpayUpi = g[2]; zaakpayWallets = g[3]; zaakpayCards = g[4]; zaakpayBestChoice = g[5];
        g = gateway("Atompay", false);
        atompayLayout = g[0]; atompayNetBanking = g[1]; atompayUpi = g[2]; atompayWallets = g[3]; atompayCards = g[4]; atompayBestChoice = g[5];
        g = gateway("Zenpay", true);
        zenpayLayout = g[0]; zenpayNetBanking = g[1]; zenpayUpi = g[2]; zenpayWallets = g[3]; zenpayCards = g[4]; zenpayBestChoice = g[5];
        // "Our UPI" and SUPI have one option: pay with the UPI app the user picks.
        g = gateway("OurUPI", true);
        ourUpiLayout = g[0]; ourUpiBestChoice = g[5];
        g = gateway("SUPI", false);
        supiLayout = g[0]; supiBestChoice = g[5];
        for (View block : new View[]{ourUpiLayout, supiLayout}) {
            for (int id : new int[]{R.id.option_netbanking, R.id.option_upi, R.id.option_wallets, R.id.option_cards}) {
                block.findViewById(id).setVisibility(View.GONE);
            }
            ((TextView) block.findViewById(R.id.option_best_choice)).setText("Pay with a UPI app");
        }

        ApiService api = ApiClient.create("https://games.example/");
        api.getPaymentUrl().enqueue(new PaymentGatewayCallback(this));
    }

    /** A gateway's block (off screen until the callback adds it) and its options in OPTIONS order, which open its screen if it has one. */
    private View[] gateway(String name, boolean opens) {
        View block = getLayoutInflater().inflate(R.layout.deposit_gateway, gatewayContainer, false);
        ((TextView) block.findViewById(R.id.gateway_name)).setText(name);
        View[] views = {block, block.findViewById(R.id.option_netbanking), block.findViewById(R.id.option_upi),
                block.findViewById(R.id.option_wallets), block.findViewById(R.id.option_cards), block.findViewById(R.id.option_best_choice)};
        for (int i = 1; opens && i < views.length; i++) {
            String option = OPTIONS[i - 1];
            views[i].setOnClickListener(v -> open(name, option));
        }
        return views;
    }

    /** Opens the deposit screen of gateway for option; every deposit but CashToCode (which has its own amounts) needs an amount. */
    public void open(String gateway, String option) {
        String amount = StringUtils.textOf(amountInput);
        boolean cashToCode = gateway.equals("Apcopay") && option.equals("best_choice");
        if (!cashToCode && amount.matches("0*")) {
            Toast.makeText(this, "Please enter the deposit amount", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        if (gateway.equals("Apcopay")) {
            intent = new Intent(this, PaymentApcoDeposit.class)
                    .putExtra("paymentName", cashToCode ? "cashTocode" : "apcopay").putExtra("payment_amount", amount);
        } else if (gateway.equals("Rupeepay")) {
            intent = new Intent(this, PaymentRupeeDeposit.class).putExtra("requestfor", option).putExtra("payment_amount", amount);
        } else if (gateway.equals("OurUPI")) {
            intent = new Intent(this, OurUpiActivity.class).putExtra("AMOUNT", amount).putExtra("UPI_NAME", "ALL")
                    .putExtra("UPI_ID", UPI_ID).putExtra("MERCHANT_CODE", MERCHANT_CODE).putExtra("NAME", UPI_PAYEE)
                    .putExtra("NOTE", "Wallet deposit");
        } else {
            // Rentaza, Zenpay, Sabpaisa and Payg, which the Rentaza screens call "JT".
            intent = new Intent(this, RentazaGatewayActivity.class)
                    .putExtra("gatewayName", gateway.equals("Payg") ? "JT" : gateway).putExtra("amount", amount);
        }
        startActivity(intent);
    }

    public void back(View view) {
        finish();
    }
}
