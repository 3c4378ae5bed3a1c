/*
 * Shows the members of a location share in a horizontal list inside a top-anchored popup, with a
 * count of those currently sharing. The constructor selects the first member. updateMembers
 * refills the same list in place, keeps the selection on the member whose user id matches
 * selectedUserId, and falls back to the first member when that id is gone. members is the very
 * list the caller passed in. show and dismiss also recolour the status bar, so they belong in
 * pairs, and the context must be an Activity.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources.ColorRes;
import com.quarovia.ipsmap.AppResources.IdRes;
import com.quarovia.ipsmap.AppResources.LayoutRes;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.AppResources.StyleRes;
import com.quarovia.ipsmap.IpsMapSdk;
import com.quarovia.ipsmap.ui.adapter.ItemCallback;
import com.quarovia.ipsmap.ui.item.LocShareFactory;
import com.quarovia.ipsmap.ui.item.OnItemClickListener;
import com.quarovia.ipsmap.ui.utils.StatusBarUtil;
import com.quarovia.sdk.core.model.LocationRegionData;
import com.quarovia.sdk.core.util.DisplayUtil;
import com.fenrovia.engine.MapController;

import java.util.List;

public class ShareLocationPopup {

    private Context context;
    private RecyclerView recyclerView;
    private TextView peopleCountView;
    private View contentView;
    private PopupWindow popupWindow;
    private ItemCallback adapter;

    private List<LocationRegionData> members;
    /**
     * User id of the highlighted member: empty until one is picked, then carried across updates.
     */
    private String selectedUserId = "";

    public ShareLocationPopup(Context context, MapController mapController, List<LocationRegionData> data, View.OnClickListener closeListener,
                              View.OnClickListener shareListener, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.members = data;

        contentView  = LayoutInflater.from(context).inflate(LayoutRes.ipsmap_dialog_loc_share2, null);
        peopleCountView = contentView.findViewById(IdRes.tv_people);
        recyclerView = contentView.findViewById(IdRes.recyclerView);
        contentView.findViewById(IdRes.iv_close).setOnClickListener(closeListener);
        contentView.findViewById(IdRes.iv_share).setOnClickListener(shareListener);

        // The share button is hidden when IpsMapSdk.startBackgroundService() returns null.
        if (IpsMapSdk.startBackgroundService() == null) {
            contentView.findViewById(IdRes.iv_share).setVisibility(View.GONE);
        }

        // Counts members whose isSharing is true. Here data must hold no null entries;
        // updateMembers skips nulls.
        int count = 0;
        for (LocationRegionData info : members) {
            if (info.isSharing()) {
                count++;
            }
        }

        // The count fills the format argument of the people-count string.
        peopleCountView.setText(context.getString(StringRes.ipsmap_loc_share_people, count));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Child views go back to the recycle pool when the RecyclerView detaches from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        // The first member starts selected if it exists and is non-null; an empty list leaves
        // selectedUserId empty.
        if (members.size() > 0) {
            if (members.get(0) != null) {
                selectedUserId = members.get(0).getUserId();
                members.get(0).setSelected(true);
            }
        }

        adapter = new ItemCallback(members);
        LocShareFactory itemFactory = new LocShareFactory(context, mapController);
        itemFactory.setClickListener(onItemClickListener);
        adapter.setItemFactory(itemFactory);

        recyclerView.setAdapter(adapter);

        // Spans the full screen width and is 130 dp tall. The final false makes it non-focusable,
        // and it is not outside-touchable.
        popupWindow = new PopupWindow(contentView,
                DisplayUtil.getScreenWidth(context), DisplayUtil.dpToPx(context, 130.0F), false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(StyleRes.IpsmapDialogTop);
    }

    public void updateMembers(List<LocationRegionData> data) {
        if (popupWindow != null) {
            // Clears and refills the stored list in place, so the caller's original list changes
            // as well.
            members.clear();
            members.addAll(data);

            int count = 0;
            for (LocationRegionData info : members) {
                if (info == null) {
                    continue;
                }
                if (info.isSharing()) {
                    count++;
                }
            }

            peopleCountView.setText(context.getString(StringRes.ipsmap_loc_share_people, count));

            // Restores the selection by user id: if the saved id now sits in the third entry, that
            // entry is flagged. Other entries keep whatever selected state the new data brings.
            boolean find = false;
            for (int i = 0; i < members.size(); i++) {
                LocationRegionData data2 = members.get(i);
                if (data2 != null && selectedUserId.equals(data2.getUserId())) {
                    find = true;
                    data2.setSelected(true);
                    break;
                }
            }
            // When the saved id is gone, the first member becomes selected. If the list is empty
            // or its first entry is null, nothing is flagged and selectedUserId keeps the old id.
            if (!find) {
                if (members.size() > 0 && members.get(0) != null) {
                    selectedUserId = members.get(0).getUserId();
                    members.get(0).setSelected(true);
                }
            }

            // The adapter gets the list only after the count and selection flags are settled.
            adapter.setItems(members);
        }
    }

    /**
     * The context must be an Activity. The popup sits at the top of parent's window with no
     * offset, and the status bar turns translucent black to match it.
     */
    public void show(View parent) {
        if (popupWindow.isShowing()) {
            return;
        }

        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        Activity activity = (Activity) context;
        StatusBarUtil.setStatusBarColor(activity, context.getResources().getColor(ColorRes.ipsmap_blackTranslucent));
    }

    /**
     * Clears the count text and restores the primary-dark status bar colour; nothing happens when
     * the popup is not showing.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            peopleCountView.setText("");
            popupWindow.dismiss();
            Activity activity = (Activity) context;
            StatusBarUtil.setStatusBarColor(activity, context.getResources().getColor(ColorRes.ipsmap_colorPrimaryDark));
        }
    }
}
