package support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** What a list shows: the texts of a row, bound by the list's own adapter; any text on a screen. */
public final class Rows {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String text(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    /** The texts a user sees in view, each followed by "|"; hidden views show none. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** group laid out on a phone's screen, so that a list makes its rows. */
    public static <G extends ViewGroup> G laidOut(G group) {
        group.measure(1080, 1920);
        group.layout(0, 0, 1080, 1920);
        return group;
    }

    /** The child of group (a list once loaded, a group once filled) that reads text. */
    public static View child(ViewGroup group, String text) {
        Wait.until(() -> group instanceof RecyclerView ? ((RecyclerView) group).getAdapter() != null : group.getChildCount() > 0);
        laidOut(group);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).equals(text + "|")) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Taps the children of group that read texts. */
    public static void tap(ViewGroup group, String... texts) {
        for (String text : texts) {
            child(group, text).performClick();
        }
    }
}
