/*
 * Presents a bottom share sheet with WeChat, QQ, SMS and cancel entries, and holds the title,
 * description, link and image used for sharing. Taps on the three share entries come back to
 * onClick, which performs the share and then calls dismiss. dismiss notifies the caller's cancel
 * listener before it closes the popup, so that listener fires after every share as well as after
 * cancel. A missing image is filled in from bundled drawables chosen by the share type.
 */
package com.quarovia.ipsmap.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.quarovia.ipsmap.IpsMapSdk;
import com.quarovia.ipsmap.R;
import com.quarovia.ipsmap.share.ShareHelper;
import com.quarovia.sdk.core.util.DisplayUtil;

public class SharePopup implements View.OnClickListener {
    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private ShareHelper shareHelper;
    private String shareTitle;
    private Bitmap shareBitmap;
    private String shareDesc;
    private String shareUrl;
    private View.OnClickListener cancelListener;
    private String shareType;


    /**
     * Constructor - Sets the context and creates the share popup.
     *
     * @param context        The current context.
     */
    public SharePopup(Context context, String shareTitle, String shareDesc, String shareUrl, Bitmap shareBitmap, String type, View.OnClickListener cancelLisnten) {
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareUrl = shareUrl;
        this.shareBitmap = shareBitmap;

        this.shareType = type;

        this.cancelListener = cancelLisnten;


        // With no bitmap and type "locShare", the location-share drawable is used, and any other
        // non-null type gets the region drawable. With a null type the bitmap stays null until a
        // WeChat share falls back to the logo.
        if (shareBitmap == null && type != null) {
            if (type.equals("locShare")) {
                this.shareBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ipsmap_share_loc_share);
            } else {
                this.shareBitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ipsmap_share_region);
            }
        }


        shareHelper = new ShareHelper();
        // get a layout inflater to inflate our custom view during run time
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflate into our generic view container (no root ViewGroup).

        contentView = layoutInflater.inflate(R.layout.ipsmap_dialog_share, null);
        contentView.findViewById(R.id.ll_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.ll_qq).setOnClickListener(this);
        contentView.findViewById(R.id.ll_msg).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(ShareCancelListener.create(this));


        // The width is the screen width less 32dp and the height is a fixed 135dp, a value that
        // getPopupHeight repeats, so change both together. The three-argument constructor leaves
        // the popup non-focusable.
        popupWindow = new PopupWindow(contentView, DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 32), DisplayUtil.dip2px(context, 135));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.IpsmapDialogBottom);


    }


    /**
     * Show this popup.
     */
    public void show(View parentView) {
        if (popupWindow.isShowing()) {
            return;
        }

        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Whether the popup is showing.
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }


    /**
     * Dismiss this Popup.
     */
    public void dismiss() {


        if (popupWindow != null && popupWindow.isShowing()) {
            // The listener receives the cancel label as its view even when the dismissal came from
            // a share entry. It runs only while the popup is showing, so a second dismiss does not
            // notify again.
            cancelListener.onClick(contentView.findViewById(R.id.tv_cancel));
            popupWindow.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_wechat) {
            // The WeChat share is skipped when the background service is unavailable, but the
            // popup is still dismissed.
            if (IpsMapSdk.startBackgroundService() != null) {
                if (shareBitmap == null) {
                    shareBitmap = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.ipsmap_logo);
                }

                IpsMapSdk.startBackgroundService().shareToWechat(shareTitle, shareDesc, shareUrl,
                        shareBitmap);
            }

            dismiss();
        } else if (view.getId() == R.id.ll_qq) {

            dismiss();
        } else if (view.getId() == R.id.ll_msg) {
            // SMS sharing sends only the title text.
            shareHelper.sendSms(context, shareTitle);
            dismiss();
        }
    }

    public int getPopupHeight() {
        return DisplayUtil.dip2px(context, 135);
    }
}
