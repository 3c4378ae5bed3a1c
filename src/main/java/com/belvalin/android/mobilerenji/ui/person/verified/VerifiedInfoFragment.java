/*
 * Displays the account's name and phone and, when verified, its sex, age and identity number,
 * taken from a CheckVerifiedBean in the fragment arguments. The bean is read in onCreate, the
 * views are bound in onCreateView and filled in onStart, so both must already have run when the
 * fill happens. Encrypted fields pass through RsaUtil.decrypt before display. An unverified
 * account hides sex and age and opens a dialog whose positive button switches to
 * VerifiedWayFragment.
 */
package com.belvalin.android.mobilerenji.ui.person.verified;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.util.idcard.IdCardUtils;

public class VerifiedInfoFragment extends SwipeBackFragment {

    CheckVerifiedBean bean;

    @BindView(R.id.clUserName)
    ConstraintLayout clUserName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.iv_verified)
    ImageView ivVerified;
    @BindView(R.id.clVerified)
    ConstraintLayout clVerified;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.ivNum)
    ImageView ivNum;
    @BindView(R.id.clPhoneNum)
    ConstraintLayout clPhoneNum;

    Unbinder binding;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.cl_sex)
    ConstraintLayout clSex;
    @BindView(R.id.cl_age)
    ConstraintLayout clAge;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Carrying the bean in the arguments lets the framework recreate the fragment with the same
     * data.
     */
    public static VerifiedInfoFragment newInstance(CheckVerifiedBean checkVerifiedBean) {
        VerifiedInfoFragment verifiedInfoFragment = new VerifiedInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("checkVerifiedBean", checkVerifiedBean);
        verifiedInfoFragment.setArguments(bundle);
        return verifiedInfoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // bean is set only when arguments exist, and initSwipeLayout dereferences it, so the
        // fragment must be created through newInstance.
        if (arguments != null) {
            bean = arguments.getParcelable("checkVerifiedBean");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_verified_info, container, false);
        setupTitleBar(rootView, "实名认证");
        binding = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        // Filling on every onStart repaints from bean each time the screen returns, and for an
        // unverified account it opens the dialog again.
        super.onStart();
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        // A real status of 1 is the only value treated as verified; any other value takes the
        // unverified branch.
        if (bean.getRealStatus() == 1) { //已实名
            // The identity number is decrypted separately for each of its three uses. Sex comes
            // from IdCardUtils.getSex, and age comes from the "age" entry of the map that parse
            // returns.
            tvSex.setText(IdCardUtils.getSex(RsaUtil.decrypt(bean.getIDCard())));
            tvAge.setText(IdCardUtils.parse(RsaUtil.decrypt(bean.getIDCard())).get("age"));
            tvIdCard.setText(RsaUtil.decrypt(bean.getIDCard()));
        } else {
            clSex.setVisibility(View.GONE);
            clAge.setVisibility(View.GONE);
            tvIdCard.setText("未实名");
            ivVerified.setBackground(getResources().getDrawable(R.drawable.right_arrow));
            showUnverifiedDialog();
        }
        // The name is stored encrypted and decrypted here, while the phone number is shown as
        // stored.
        tvName.setText(RsaUtil.decrypt(bean.getName()));
        tvPhoneNum.setText(bean.getAccountMobile());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @OnClick({R.id.iv_verified, R.id.clPhoneNum})
    public void onClick(View view) {
        // Dispatches by view id. The binding class routes taps on both the arrow image and the
        // phone row here through a debouncing listener.
        switch (view.getId()) {
            case R.id.iv_verified:
                break;
            case R.id.clPhoneNum:
                break;
        }
    }


    /**
     * Builds a dialog with a dark overlay background, a start-aligned title and dialog_verified as
     * its body. The positive button shows a toast and asks the host, through activityCallback, to
     * replace this fragment with a new VerifiedWayFragment. The negative button only shows a
     * toast.
     */
    private void showUnverifiedDialog() {
        new MaterialDialog.Builder(getActivity())
                .titleColor(getResources().getColor(R.color.white_background))
                .backgroundColor(getResources().getColor(R.color.black_overlay))
                .titleGravity(GravityEnum.START).customView(R.layout.dialog_verified, false)
                .positiveText("去实名").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                ToastUtil.showShort("positive 点击");
                activityCallback.switchFragment(VerifiedInfoFragment.this, VerifiedWayFragment.newInstance());

            }
        }).negativeText("关闭").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                ToastUtil.showShort("取消关闭");
            }
        }).show();
    }
}
