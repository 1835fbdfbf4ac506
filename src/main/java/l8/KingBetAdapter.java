package l8;

import android.content.Context;

import java.util.ArrayList;

import m8.KingBetItem;

/** The rows of a King history tab: a bet each, shown as the star line rows are. */
public class KingBetAdapter extends StarLineBetAdapter {

    public KingBetAdapter(Context context, ArrayList<KingBetItem> items) {
        super(context, items);
    }
}
