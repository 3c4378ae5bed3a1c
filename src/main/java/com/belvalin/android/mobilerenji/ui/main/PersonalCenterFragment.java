package com.belvalin.android.mobilerenji.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.ui.person.advicefeedback.AdviceFeedbackActivity;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHActivity;
import com.belvalin.android.mobilerenji.ui.person.mymedicalrecords.MyMedicalRecordsActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.belvalin.android.mobilerenji.ui.person.oubreakliability.OutLiabilityActivity;
import com.belvalin.android.mobilerenji.ui.person.portal.AddressActivity;
import com.belvalin.android.mobilerenji.ui.person.setting.LogoutAccountFragment;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedActivity;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedRequest;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.VisitPersonManageActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.DensityUtil;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * “我的”页：账号信息和个人中心各项入口（消息、就诊人、实名认证、预约、挂号、病历、信息维护、就诊提醒、
 * 意见反馈、注销账号）。
 *
 * The page is built in code. Every entry except feedback needs a signed-in user; without one it
 * opens the login screen. MainActivity shows and hides the red dot of the message entry.
 */
public class PersonalCenterFragment extends BaseFragment {

    private TextView tvAccount;
    private TextView tvAccountHint;
    private View messageRedDot;
    /**
     * The red dot state; kept so that it is applied when the view is made after the call.
     */
    private boolean hasRedDot;

    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.parseColor("#F5F5F5"));

        // Title bar, moved below the transparent status bar like the other tabs'.
        FrameLayout titleBar = new FrameLayout(context);
        titleBar.setBackgroundColor(Color.parseColor("#0090EA"));
        TextView title = new TextView(context);
        title.setText("我的");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        page.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        StatusBarUtils.fitTitleBar(titleBar);

        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        page.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Account header: the user's name and phone, or an invitation to sign in.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setBackgroundColor(Color.WHITE);
        header.setPadding(dp(16), dp(20), dp(16), dp(20));
        tvAccount = new TextView(context);
        tvAccount.setTextColor(Color.parseColor("#333333"));
        tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvAccountHint = new TextView(context);
        tvAccountHint.setTextColor(Color.parseColor("#999999"));
        tvAccountHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        header.addView(tvAccount);
        header.addView(tvAccountHint);
        header.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (!isLoggedIn()) {
                    AccountActivity.navigateToLogin();
                }
            }
        });
        list.addView(header);

        addGap(list);
        messageRedDot = addEntry(list, "我的消息", new Runnable() {
            @Override
            public void run() {
                MessageActivity.openMessageCenter();
            }
        });
        addEntry(list, "就诊人管理", new Runnable() {
            @Override
            public void run() {
                checkVerified(false);
            }
        });
        addEntry(list, "实名认证", new Runnable() {
            @Override
            public void run() {
                checkVerified(true);
            }
        });
        addGap(list);
        addEntry(list, "我的预约", new Runnable() {
            @Override
            public void run() {
                MyAppointmentActivity.navigate();
            }
        });
        addEntry(list, "我的挂号", new Runnable() {
            @Override
            public void run() {
                MyGHActivity.start();
            }
        });
        addEntry(list, "我的病历", new Runnable() {
            @Override
            public void run() {
                MyMedicalRecordsActivity.open();
            }
        });
        addEntry(list, "预约就诊提醒", new Runnable() {
            @Override
            public void run() {
                openActivity(OutLiabilityActivity.class);
            }
        });
        addEntry(list, "信息维护", new Runnable() {
            @Override
            public void run() {
                AddressActivity.start();
            }
        });
        addGap(list);
        addOpenEntry(list, "意见反馈", new Runnable() {
            @Override
            public void run() {
                AdviceFeedbackActivity.launch();
            }
        });
        addEntry(list, "注销账号", new Runnable() {
            @Override
            public void run() {
                // Shown over the home page inside MainActivity, like the report query.
                if (activityCallback != null) {
                    activityCallback.switchFragmentByTag(HomeFragment.class.getSimpleName(),
                            LogoutAccountFragment.newInstance());
                }
            }
        });

        setRedDotVisible(hasRedDot);
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account may have changed on the login or account screens.
        updateAccount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateAccount();
        }
    }

    public void showRedDot() {
        hasRedDot = true;
        setRedDotVisible(true);
    }

    public void hideRedDot() {
        hasRedDot = false;
        setRedDotVisible(false);
    }

    private void setRedDotVisible(boolean visible) {
        if (messageRedDot != null) {
            messageRedDot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppApplication.getInstance().getToken())
                && AppApplication.getInstance().getUserInfo() != null;
    }

    private void updateAccount() {
        if (tvAccount == null) {
            return;
        }
        UserInfo user = isLoggedIn() ? AppApplication.getInstance().getUserInfo() : null;
        if (user == null) {
            tvAccount.setText("登录/注册");
            tvAccountHint.setText("登录后可使用预约挂号、缴费等服务");
        } else {
            String name = !TextUtils.isEmpty(user.getUserName()) ? user.getUserName() : user.getLoginName();
            tvAccount.setText(TextUtils.isEmpty(name) ? user.getMobile() : name);
            tvAccountHint.setText(TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
        }
    }

    /**
     * Asks the server for the account's real-name state and then opens the visit-person manager,
     * or the verification screen when verification is asked for.
     */
    private void checkVerified(final boolean openVerification) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        ArrayList<HashMap> list = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "CheckVerified");
        requestParams.put("params", list);

        showDefaultProgressDialog();
        new VerifiedRequest().checkVerified(new VerifiedRequest.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                CheckVerifiedBean.updatePropertyValues((CheckVerifiedBean) result);
                if (openVerification) {
                    VerifiedActivity.launch(CheckVerifiedBean.getSingleton());
                } else {
                    VisitPersonManageActivity.launch(CheckVerifiedBean.getSingleton());
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }, requestParams);
    }

    /**
     * An entry that needs a signed-in user. Returns its red dot view.
     */
    private View addEntry(LinearLayout list, String text, final Runnable action) {
        return addRow(list, text, new Runnable() {
            @Override
            public void run() {
                if (isLoggedIn()) {
                    action.run();
                } else {
                    AccountActivity.navigateToLogin();
                }
            }
        });
    }

    /**
     * An entry open to everybody.
     */
    private View addOpenEntry(LinearLayout list, String text, Runnable action) {
        return addRow(list, text, action);
    }

    private View addRow(LinearLayout list, String text, final Runnable action) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(dp(16), 0, dp(16), 0);

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        View redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        redDot.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(8), dp(8));
        dotParams.rightMargin = dp(8);
        row.addView(redDot, dotParams);

        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#CCCCCC"));
        row.addView(arrow);

        row.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                action.run();
            }
        });
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        rowParams.bottomMargin = 1;
        list.addView(row, rowParams);
        return redDot;
    }

    private void addGap(LinearLayout list) {
        list.addView(new View(getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(10)));
    }

    private int dp(int value) {
        return DensityUtil.dpToPx(getContext(), value);
    }
}
