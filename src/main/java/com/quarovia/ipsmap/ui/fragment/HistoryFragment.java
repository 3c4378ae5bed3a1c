/*
 * Lists stored search keywords, last stored first, in a one-column RecyclerView built in code.
 * refreshHistory reads a JSON array string from SettingsStore and refills the items list in
 * reverse. onCreateView calls it once the adapter exists, and it is public so the host can reload
 * the list later. Tapping a row puts its keyword into the activity's search field and fires that
 * field's search action, so the search runs through whatever handles that field.
 */
package com.quarovia.ipsmap.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.ui.adapter.ItemCallback;
import com.quarovia.ipsmap.ui.item.ItemFactory;
import com.quarovia.ipsmap.ui.item.ItemViewHolder;
import com.quarovia.ipsmap.ui.item.OnItemClickListener;
import com.quarovia.sdk.core.util.Logger;
import com.quarovia.sdk.core.util.SettingsStore;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier searches, newest first, shown while the keyboard is open. Tapping one searches it
 * again through the page's search field.
 */
public class HistoryFragment extends Fragment {

    /**
     * Shared with the adapter and the click listener; it holds only Strings, the one type
     * HistoryItemFactory matches, which makes the cast in the click listener hold.
     */
    private final List<Object> items = new ArrayList<>();
    private ItemCallback adapter;

    public static HistoryFragment newInstance(String projectId, String type) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("id", projectId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ItemCallback(items);
        HistoryItemFactory factory = new HistoryItemFactory();
        factory.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                searchAgain((String) items.get(position));
            }
        });
        adapter.setItemFactory(factory);
        recyclerView.setAdapter(adapter);
        // Called after the adapter is created, so the first read also refreshes the list.
        refreshHistory();
        return recyclerView;
    }

    /**
     * Reads the stored history again.
     */
    public void refreshHistory() {
        // Emptied first, so a missing, empty or unreadable stored value leaves no rows.
        items.clear();
        Context context = getContext();
        // A detached fragment has no context, so the history reads as null and the list stays
        // empty.
        String stored = context == null ? null : SettingsStore.getSearchHistory(context);
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONArray array = new JSONArray(stored);
                // Walks the array from its end so the last stored entry comes first: ["a","b","c"]
                // gives the rows c, b, a.
                for (int i = array.length() - 1; i >= 0; i--) {
                    items.add(array.optString(i));
                }
            } catch (JSONException e) {
                Logger.logInfo("history", e.toString());
            }
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    private void searchAgain(String keyword) {
        if (getActivity() == null) {
            return;
        }
        // Finds the search field in the host activity by id; if the field is absent the tap does
        // nothing.
        EditText edit = (EditText) getActivity().findViewById(AppResources.IdRes.et_search);
        if (edit == null) {
            return;
        }
        edit.setText(keyword);
        // Puts the cursor at the end of the keyword before the search fires.
        edit.setSelection(keyword.length());
        // Runs the field's editor action as if the keyboard's search key were pressed, so the same
        // listener that handles typed searches handles this one.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * One text row per earlier search.
     */
    private static class HistoryItemFactory extends ItemFactory<HistoryHolder> {

        @Override
        public boolean matches(Object obj) {
            return obj instanceof String;
        }

        @Override
        public HistoryHolder createHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            // 16 dp converted to pixels: at density 2 this gives 32 px on the sides and 16 px at
            // the top and bottom.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            // RecyclerView.LayoutParams with MATCH_PARENT width makes each row as wide as the
            // list.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HistoryHolder(view, this);
        }
    }

    private static class HistoryHolder extends ItemViewHolder<String, HistoryItemFactory> {

        private TextView text;

        HistoryHolder(View itemView, HistoryItemFactory factory) {
            super(itemView, factory);
        }

        @Override
        protected void bindViews(View itemView) {
            // The row view is the TextView that createHolder made, so it is cast directly.
            text = (TextView) itemView;
        }

        @Override
        protected void onContextReady(Context context) {
        }

        @Override
        protected void onBind(int position, String item) {
            text.setText(item);
        }
    }
}
