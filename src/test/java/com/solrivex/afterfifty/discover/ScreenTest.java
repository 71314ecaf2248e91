package com.solrivex.afterfifty.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Drives the app's screens as a user reaches them, with other users seeded on the server. */
abstract class ScreenTest extends AppTest {
    /**
     * Longitude first, then latitude; 116.298 is above 90 degrees, so it cannot be a latitude.
     */
    static final List<Double> ZHONGYUAN = List.of(113.613, 34.748), CHAOYANG = List.of(116.443, 39.921),
            HAIDIAN = List.of(116.298, 39.959), TIANHE = List.of(113.361, 23.125);

    /** Logs a second client in at a place, with a nickname and labels; returns its token. */
    static String user(String phone, String nick, List<Double> xy, String... labels) throws Exception {
        // Signed in with login rather than signIn, and only the token is kept for calls made as
        // this user.
        String token = login(phone).authorion;
        call("user/update", token, Map.of("nickname", nick, "labels", List.of(labels)));
        // The position is set through common/config, not user/update.
        call("common/config", token, Map.of("xy", xy));
        return token;
    }

    /** Opens the screen that tapping the words of a view of the Mine tab leads to. */
    static <T extends Activity> T fromMine(int id) throws Exception {
        MainActivity main = main();
        // The Mine tab is page 3 of the main pager.
        main.findViewById(R.id.tvTab3).performClick();
        settle();
        tap(page(main.getSupportFragmentManager(), 3).getView().findViewById(id));
        return started(main);
    }

    /** Clicks a "more" button and returns the list of the popup menu it shows. */
    static ListView popup(View anchor) {
        anchor.performClick();
        // The menu's ListView is the first one found inside the latest popup's content.
        return find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
    }

    /**
     * Depth-first search that includes the view itself; returns null when nothing matches.
     */
    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the requests started by MainActivity's setup answer before the caller reads the
        // screen.
        settle();
        return main;
    }

    /** The page at a position of the pager hosted by this fragment manager. */
    static Fragment page(FragmentManager fm, int position) {
        for (Fragment f : fm.getFragments()) {
            // Pager pages are tagged with a name that ends in ":" and the position; the colon
            // keeps position 2 from matching a tag that ends in 12.
            if (f.getTag() != null && f.getTag().endsWith(":" + position)) return f;
        }
        // A missing page fails the test here, rather than returning null for the caller to trip
        // over.
        throw new AssertionError("no page " + position);
    }

    /** Clicks a view of an activity or fragment and opens the activity that the click started. */
    static <T extends Activity> T open(Activity from, View clicked) throws Exception {
        clicked.performClick();
        settle();
        return started(from);
    }

    /** Opens the activity that the last action on an activity or fragment started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity from) throws Exception {
        Intent intent = next(from);
        // The started intent must name its target class explicitly, because the activity is built
        // from that class name.
        T to = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        settle();
        return to;
    }

    static Intent next(Activity from) {
        // Robolectric removes the intent it returns, so each started activity is read only once.
        return shadowOf(from).getNextStartedActivity();
    }

    static String texts(View v) {
        // Views that are not VISIBLE add nothing, so hidden labels in a row never match.
        if (v.getVisibility() != View.VISIBLE) return "";
        // The "|" separator keeps neighbouring texts from joining; "A" and "B" give "A|B|", not
        // "AB".
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The row of a list that shows the text: a laid-out row, else one bound for it by the list's adapter; null if none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, String text) {
        // Rows that are laid out are tried first and returned as they are, attached to the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        // Otherwise a fresh holder is bound for each position, which finds rows that are not laid
        // out; such a view is not attached to the list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }
}
