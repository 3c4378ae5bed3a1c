/*
 * Bottom-anchored rating dialog shown when navigation ends. It collects a star score, up to four
 * preset comment tags and free text. Each tag checkbox reports to onCheckedChanged, which colours
 * the box and adds or removes its comment string in selectedComments. The rating bar reports
 * through RatingChangeForwarder, which writes score directly. The caller's close and upload
 * listeners read the results through getScore, getSelectedComments and getContent. Back and
 * outside touches cannot cancel the dialog, and reset clears every input and then dismisses it.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources;

import java.util.ArrayList;

/**
 * 底部导航完成评价框
 *
 */

public class NavFinishDialog implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    /**
     * Last rating, 0 until a rating arrives. It is written by RatingChangeForwarder, which is why
     * it is package-private.
     */
    int score;
    /**
     * Comment strings of the checked tags, in the order they were checked; it holds resource text,
     * not ids.
     */
    private ArrayList selectedComments;
    private Context context;
    private View contentView;
    private Dialog dialog;
    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4;
    private EditText contentEdit;
     /**
      * Package-private so RatingChangeForwarder can write the selected count back to it.
      */
     IpsmapRatingBar ratingBar;
    private final ImageView closeIcon;
    private final TextView uploadText;

    public NavFinishDialog(Context context, View.OnClickListener closeOcl, View.OnClickListener uploadOcl){
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.ipsmap_dialog_nav_finish_bottom, null);
        checkBox1 = (CheckBox) contentView.findViewById(AppResources.IdRes.cv_checkBox1);
        checkBox1.setOnCheckedChangeListener(this);

        checkBox2 = (CheckBox) contentView.findViewById(AppResources.IdRes.cv_checkBox2);
        checkBox2.setOnCheckedChangeListener(this);

        checkBox3 = (CheckBox) contentView.findViewById(AppResources.IdRes.cv_checkBox3);
        checkBox3.setOnCheckedChangeListener(this);

        checkBox4 = (CheckBox) contentView.findViewById(AppResources.IdRes.cv_checkBox4);
        checkBox4.setOnCheckedChangeListener(this);
        contentEdit = (EditText) contentView.findViewById(AppResources.IdRes.tv_content);

        uploadText = (TextView) contentView.findViewById(AppResources.IdRes.tv_upload);
        uploadText.setOnClickListener(uploadOcl);

        closeIcon = (ImageView) contentView.findViewById(AppResources.IdRes.iv_close);
        closeIcon.setOnClickListener(closeOcl);
        ratingBar = (IpsmapRatingBar) contentView.findViewById(AppResources.IdRes.rc_rate);
        ratingBar.setOnRatingChangeListener(RatingChangeForwarder.create(this));

        selectedComments = new ArrayList();
        dialog = new Dialog(context, AppResources.StyleRes.IpsmapDialogCommon);
        // The content fills the dialog. The window attributes below then make it full width, only
        // as tall as its content, and docked to the bottom.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.BOTTOM);
        // With the outside-touch setting above, neither the back key nor a touch outside closes
        // the dialog.
        dialog.setCancelable(false);

    }

    /**
     * Guarded so a second show while the dialog is visible does nothing.
     */
    public void show(){
        if(dialog.isShowing()){
            return;
        }
        dialog.show();

    }

    /**
     * Acts only while the dialog is showing. Unchecking each box runs onCheckedChanged, which
     * greys the box and removes its comment, so selectedComments empties as a side effect before
     * the dismiss.
     */
    public void reset(){
        if(dialog != null && dialog.isShowing()) {
            ratingBar.setCountSelected(0);
            checkBox1.setChecked(false);
            checkBox2.setChecked(false);
            checkBox3.setChecked(false);
            checkBox4.setChecked(false);
            contentEdit.setText("");
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == AppResources.IdRes.cv_checkBox1){
            if(checkBox1.isSelected()){
                checkBox1.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                if(!selectedComments.contains(context.getString(AppResources.StringRes.ipsmap_comment1))){
                    selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment1));
                }
            }else{
                checkBox1.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment1));
            }

        }else if(v.getId() == AppResources.IdRes.cv_checkBox2){
            if(checkBox2.isSelected()){
                checkBox2.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                if(!selectedComments.contains(context.getString(AppResources.StringRes.ipsmap_comment2))){
                    selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment2));
                }
            }else{
                checkBox2.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment2));
            }
        }else if(v.getId() == AppResources.IdRes.cv_checkBox3){
            if(checkBox3.isSelected()){
                checkBox3.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                if(!selectedComments.contains(context.getString(AppResources.StringRes.ipsmap_comment3))){
                    selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment3));
                }
            }else{
                checkBox3.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment3));
            }

        }else if(v.getId() == AppResources.IdRes.cv_checkBox4){
            if(checkBox4.isSelected()){
                checkBox4.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                if(!selectedComments.contains(context.getString(AppResources.StringRes.ipsmap_comment4))){
                    selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment4));
                }
            }else{
                checkBox4.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment4));
            }

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.getId() == AppResources.IdRes.cv_checkBox1){
            if(isChecked){
                checkBox1.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment1));
            }else{
                checkBox1.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment1));
            }

        }else if(buttonView.getId() == AppResources.IdRes.cv_checkBox2){
            if(isChecked){
                checkBox2.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment2));
            }else{
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment2));
                checkBox2.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
            }
        }else if(buttonView.getId() == AppResources.IdRes.cv_checkBox3){
            if(isChecked){
                checkBox3.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
                selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment3));
            }else{
                checkBox3.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment3));
            }

        }else if(buttonView.getId() == AppResources.IdRes.cv_checkBox4){
            if(isChecked){
                selectedComments.add(context.getString(AppResources.StringRes.ipsmap_comment4));
                checkBox4.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_white));
            }else{
                checkBox4.setTextColor(context.getResources().getColor(AppResources.ColorRes.ipsmap_tvGrey));
                selectedComments.remove(context.getString(AppResources.StringRes.ipsmap_comment4));
            }

        }

    }
    /**
     * Returns the live list, so later checkbox changes or a reset show up in it, and edits made by
     * the caller change the dialog's list.
     */
    public ArrayList getSelectedComments() {
        return  selectedComments;
    }



    /**
     * Free text exactly as typed, which can be empty.
     */
    public String getContent(){
        return  contentEdit.getText().toString();

    }

    public int getScore(){
        return score;
    }

}
