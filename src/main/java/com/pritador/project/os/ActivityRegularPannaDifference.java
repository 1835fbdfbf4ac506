package com.pritador.project.os;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.callbacks.PannaDifferenceLinkCallback;
import callbacks.NumbersCallback;

import com.pritador.game.one.R;

import helpers.StringUtils;

/**
 * Panna Difference: the pattis whose highest and lowest digits differ by the digit typed
 * (get-panna-diffrance), and the game's how-to-play link (get-youtube-links).
 */
public class ActivityRegularPannaDifference extends PattiBetScreen {

    public String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPatti(R.layout.activity_panna_difference);
        loadingDialog.dialog.show();
        apiService.getYoutubeUrl(betType).enqueue(new PannaDifferenceLinkCallback(this));
    }

    /** The Show pattis button. */
    public void load(View view) {
        loader.dialog.show();
        apiService.getPannaDif(StringUtils.textOf(digitsInput)).enqueue(new NumbersCallback(this));
    }

    /** The How to play button: opens the link once loaded. */
    public void howToPlay(View view) {
        if (link != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
