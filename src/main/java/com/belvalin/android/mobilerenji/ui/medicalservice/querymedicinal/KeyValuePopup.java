/*
 * Popup listing key/value pairs in a vertical RecyclerView built in code. The list is handed to a
 * KeyValueAdapter while the popup is being built, so the rows are fixed from then on.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvalin.android.mobilerenji.ui.medicalservice.payment.popup.BasePopup;

import java.util.List;
import java.util.Map;

public class KeyValuePopup extends BasePopup {

  public KeyValuePopup(Context context, List<Map.Entry<String, String>> itemList) {
    super(context);
    RecyclerView recyclerView = new RecyclerView(context);
    recyclerView.setLayoutManager(new LinearLayoutManager(null));
    KeyValueAdapter adapter = new KeyValueAdapter(context);
    recyclerView.setAdapter(adapter);
    // Data is set after the adapter is attached, so the rows appear as soon as the popup shows.
    adapter.setData(itemList);
    setContentView(recyclerView);
    setTouchInterceptor(null);
  }
}
