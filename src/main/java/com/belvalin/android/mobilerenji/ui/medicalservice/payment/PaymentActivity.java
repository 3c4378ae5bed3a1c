/*
 * Hosts the payment screen. launch navigates to it by its ARouter path. onCreate sets the layout,
 * adds a NewTreatPayFragment on first creation and asks for the phone-state permission. If the
 * user refuses, a dialog offers to open this app's system settings page, where the permission can
 * be granted by hand.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

@Route(path = "/pay/pay")
public class PaymentActivity extends BaseSwipeBackActivity {

    public static void launch() {
        // The path string must match the one in the Route annotation, or navigation cannot find
        // this activity.
        ARouter.getInstance().build("/pay/pay").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate on top of it.
        if (savedInstanceState == null) {
            showFragment(new NewTreatPayFragment());
        }

        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe((Consumer<Boolean>) granted -> {
                    if (!granted) {
                        new AlertDialog.Builder(this)
                                .setTitle("请允许手机权限")
                                .setMessage("为了获取支付信息，请准予我们使用此项权限。请在“权限”中开启电话权限。")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("带我去设置", (dialog, which) -> {
                                    try {
                                        Intent intent = new Intent(
                                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The package: URI points the application details screen
                                        // at this app rather than at the settings list in general.
                                        intent.setData(Uri.parse("package:" + AppApplication.getInstance().getPackageName()));
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                })
                                .show();
                    }
                });
    }
}
