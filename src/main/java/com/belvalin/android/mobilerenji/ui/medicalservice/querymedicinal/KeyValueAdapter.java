/*
 * Shows each map entry as one row, with the key and the value in the two text views of the
 * item_pay_item_detail layout.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyValueAdapter extends RecyclerAdapter<Map.Entry<String, String>> {

  public KeyValueAdapter(Context context) {
    // Starts with an empty list; rows appear once setData supplies entries.
    super(context, R.layout.item_pay_item_detail, new ArrayList<>());
  }

  @Override
  protected void bindItem(ViewHolder holder, Map.Entry<String, String> item, int position) {
    holder.setText(R.id.tvKey, item.getKey())
        .setText(R.id.tvValue, item.getValue());
  }
}
