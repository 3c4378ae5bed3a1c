/*
 * DialogFragment base that logs each lifecycle callback and keeps track of whether its dialog was
 * visible when state was saved. onPause records the dialog's visibility and onSaveInstanceState
 * writes it under "dialog_show_tag". After recreation, onCreate reads the flag back and onStart
 * then shows or dismisses the dialog to match. Without saved state the dialog starts out showing.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.mobilerenji.util.Logger;

public class BaseDialogFragment extends DialogFragment {
    /**
     * Read in onStart to decide between show and dismiss. It is true unless restored state says
     * otherwise.
     */
    private boolean isDialogShowing = true;

    /**
     * Whether the dialog was showing when the fragment was last paused, before onStop hides it.
     */
    private boolean wasShowingOnPause;

    protected String className = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.debug(className + "------onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.debug(className + "------onDetach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //恢复之前隐藏与显示的状态
            isDialogShowing = savedInstanceState.getBoolean("dialog_show_tag");
        }
        Logger.debug(className + "------onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(className + "------onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Logger.debug(className + "------onCreateDialog");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDialogShowing) {
            // Runs after super.onStart(), which has already shown the dialog, so a false flag
            // dismisses it straight away. Example: the dialog is hidden at pause, false is saved,
            // and after rotation onStart dismisses the recreated dialog.
            getDialog().show();
        } else {
            getDialog().dismiss();
        }
        Logger.debug(className + "------onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(className + "------onResume");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.debug(className + "------onDismiss");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag goes into the same bundle. This relies on getDialog()
        // returning a dialog at pause time.
        outState.putBoolean("dialog_show_tag", wasShowingOnPause);
        super.onSaveInstanceState(outState);
        Logger.debug(className + "------onSaveInstanceState");
    }

    @Override
    public void onPause() {
        // Read before super.onPause(), while the dialog is still in the state the user left it.
        wasShowingOnPause = getDialog().isShowing();
        super.onPause();
        Logger.debug(className + "------onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug(className + "------onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(className + "------onDestroy");
    }

    //横竖屏切换的时候回产生生命周期的变化，所以此处进行一个捕获
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.debug(className + "------onConfigurationChanged");
    }

}
