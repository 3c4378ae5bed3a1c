/*
 * Takes a search keyword, typed or spoken, and records it in a JSON search history. It then asks
 * the presenter for matching regions and hands any matches back to the caller as the activity
 * result. initView reads the id and type extras before it builds the genre and history fragments,
 * which share one container. Results arrive in onRecordLoaded, which either shows a no-result
 * toast or returns the records and finishes.
 */
package com.quarovia.ipsmap.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.AppResources.IdRes;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.base.PresenterActivity;
import com.quarovia.ipsmap.query.MappingPresenter;
import com.quarovia.ipsmap.callback.ResultCallback;
import com.quarovia.ipsmap.ui.fragment.GenreFragment;
import com.quarovia.ipsmap.ui.fragment.HistoryFragment;
import com.quarovia.ipsmap.utils.keyboard.KeyboardVisibilityWatcher;
import com.quarovia.ipsmap.utils.keyboard.WatcherRegistration;
import com.quarovia.sdk.core.model.FloorInfo;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.model.RegionCache;
import com.quarovia.sdk.core.model.RegionGroup;
import com.quarovia.sdk.core.util.AppUtils;
import com.quarovia.sdk.core.util.SettingsStore;
import com.quarovia.sdk.core.util.ToastUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Search page.
 */
public class IpsSearchActivity extends PresenterActivity<MappingPresenter> implements View.OnClickListener, ResultCallback {

    /**
     * Registration returned by KeyboardVisibilityWatcher.register in initView; onDestroy
     * unregisters it when it was set.
     */
    private WatcherRegistration voiceRecognizer;

    /**
     * Request code used when the voice button has to ask for the storage and audio permissions.
     */
    private static final int REQUEST_CODE_STORAGE = 2;

    /**
     * Both fragments live in the flContent container under the tags genre and history; every
     * transaction here shows one of them and hides the other.
     */
    GenreFragment genreFragment;

    HistoryFragment historyFragment;

    EditText searchEdit;

    private String searchId;

    /**
     * Read from the type extra; target selects the destination hint, any other value the
     * starting-point hint, and the value is echoed back in the result.
     */
    private String searchType;

    /**
     * Regions read once from RegionCache in initView and passed with every synonym lookup.
     */
    private ArrayList<LocationRegionData> historyList;

    private ImageView startVoiceSearch;

    /**
     * The keys id and type must match the ones initView reads back.
     */
    protected static Intent createIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, IpsSearchActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return AppResources.LayoutRes.ipsmap_activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRecordsReady(List<RegionGroup> records) {

    }

    @Override
    public void onDataLoaded(List<String> records, List<FloorInfo> list) {

    }

    @Override
    public void onItemsLoaded(FloorInfo floorInfo, ArrayList<LocationRegionData> records) {

    }

    @Override
    public void onAnswersLoaded(List<FloorInfo> records) {

    }

    @Override
    public void finish() {
        super.finish();
        // Closes the keyboard after finishing, so leaving through the back button and leaving
        // after a result both hide it.
        AppUtils.closeKeyboard(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startVoiceSearch = (ImageView) findViewById(IdRes.iv_search);
        searchEdit = (EditText) findViewById(IdRes.et_search);

        findViewById(IdRes.iv_back).setOnClickListener(this);
        startVoiceSearch.setOnClickListener(this);


        searchId = getIntent().getStringExtra("id");
        // type must be present, because it is dereferenced below without a null check.
        searchType = getIntent().getStringExtra("type");
        historyList = RegionCache.getInstance().getRegions();
        // Runs after searchId and searchType are set, since new fragments are built from them.
        setupFragments(savedInstanceState);

        if (searchType.equals("target")) {
            searchEdit.setHint(StringRes.ipsmap_destination);
        } else {
            searchEdit.setHint(StringRes.ipsmap_starting_point);
        }

        searchEdit.setOnEditorActionListener(SearchEditorActionListener.create(this));

        voiceRecognizer = KeyboardVisibilityWatcher.register(this, KeyboardToggleListener.create(this));
    }

    /**
     * Searches when the IME search action (3) or the enter key (66) is used.
     */
    static boolean onEditorAction(IpsSearchActivity activity, TextView view, int actionId, KeyEvent event) {
        // Any other action returns false and is left to default handling; e.g. IME_ACTION_DONE
        // with a null event is not consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        String keyword = activity.searchEdit.getText().toString();
        // Whitespace-only input shows a toast and still consumes the action; otherwise the
        // untrimmed text is what gets searched.
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtil.showShort(StringRes.ipsmap_empty_search_content);
        } else {
            AppUtils.closeKeyboard(activity);
            activity.search(keyword, "Search Text");
        }
        return true;
    }

    /**
     * true shows history and hides the genres; false does the reverse, each in one committed
     * transaction.
     */
    static void showHistory(IpsSearchActivity activity, boolean visible) {
        if (visible) {
            activity.getSupportFragmentManager().beginTransaction().show(activity.historyFragment).hide(activity.genreFragment).commit();
        } else {
            activity.getSupportFragmentManager().beginTransaction().show(activity.genreFragment).hide(activity.historyFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (voiceRecognizer != null) {
            voiceRecognizer.unregister();
        }
        super.onDestroy();
    }

    private void setupFragments(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the fragment manager has restored both fragments, so they are found
            // by tag instead of added again, and the genre view is shown.
            genreFragment = (GenreFragment) getSupportFragmentManager().findFragmentByTag("genre");
            historyFragment = (HistoryFragment) getSupportFragmentManager().findFragmentByTag("history");
            getSupportFragmentManager().beginTransaction().show(genreFragment).hide(historyFragment).commit();
        } else {
            genreFragment = GenreFragment.newInstance(searchId, searchType);
            historyFragment = HistoryFragment.newInstance(searchId, searchType);
            getSupportFragmentManager().beginTransaction()
                    .add(IdRes.flContent, genreFragment, "genre")
                    .add(IdRes.flContent, historyFragment, "history")
                    .hide(historyFragment).commit();
        }

    }

    /**
     * Saves the search keyword to the search history.
     */
    private void saveHistory(String keyword) {
        // History is one JSON array string, and an empty value starts a new array. E.g. stored
        // ["a","b"] with keyword "b" is saved unchanged, while "c" makes it ["a","b","c"].
        final String historyItems = SettingsStore.getSearchHistory(context);
        try {
            JSONArray jsonArray = new JSONArray();
            if (!TextUtils.isEmpty(historyItems)) {
                jsonArray = new JSONArray(historyItems);
            }
            boolean exists = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = jsonArray.optString(i);
                // The match is exact and case-sensitive, so "Cafe" and "cafe" become two entries.
                if (item.equals(keyword)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                jsonArray.put(keyword);
            }
            // The array is written back and the fragment refreshed even when nothing was added; a
            // malformed stored string throws earlier, so neither step happens then.
            SettingsStore.addSearchHistory(context, jsonArray.toString());
            historyFragment.refreshHistory();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void search(String keyword, String filterText) {
        // History is saved before the lookup, so a keyword is kept even when it finds nothing.
        saveHistory(keyword);
        presenter.loadSynonyms(searchId, keyword, filterText, historyList);
    }

    @Override
    public void onStoragePermissionGranted() {
        startVoiceRecognition(VoiceResultListener.create(this));
    }

    /**
     * Voice results take the same path as typed ones, with "Search Voice" as the filter text and
     * no empty check.
     */
    static void searchByVoice(IpsSearchActivity activity, String keyword) {
        activity.search(keyword, "Search Voice");
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.iv_back) {
            finish();
        } else if (view.getId() == IdRes.iv_search) {
            // If the permissions are already held, voice recognition starts at once; otherwise
            // they are requested with REQUEST_CODE_STORAGE.
            if (hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                    "android.permission.RECORD_AUDIO"})) {
                onStoragePermissionGranted();
            } else {
                requestPermissionsIfNeeded(REQUEST_CODE_STORAGE, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"});
            }
        }
    }

    @Override
    public void onRecordLoaded(String content, String typeOne, ArrayList<LocationRegionData> records) {
        // Zero records keeps the page open with a toast that names the searched content; otherwise
        // the content, the records and the type go back with RESULT_OK.
        if (records.size() == 0) {
            ToastUtil.showShort(getString(StringRes.ipsmap_no_search_result, content));
        } else {
            Intent intent = new Intent();
            intent.putExtra("result_search_content", content);
            intent.putExtra("result_search_result", records);
            intent.putExtra("type", searchType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
