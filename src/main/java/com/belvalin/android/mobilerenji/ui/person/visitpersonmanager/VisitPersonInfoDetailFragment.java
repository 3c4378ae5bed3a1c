/*
 * Shows one visit person's details and lets the user request real-name verification for that
 * person. newInstance puts the person bean in the arguments, onCreate reads it back, and bindInfo
 * copies it into the views bound in onCreateView on each start. If neither the bean nor an earlier
 * success in this fragment marks the person verified, a confirm dialog appears. Confirming sends
 * an encrypted PatientRealNameAuth request, whose disposable is kept so onDestroyView can cancel
 * it before the views are unbound. A successful result sets realNameVerified, so later bindInfo
 * runs keep the verified icon.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.ResultBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.VisitPersonCardListFragment;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VisitPersonInfoDetailFragment extends SwipeBackFragment {

  @BindView(R.id.tvName)
  TextView tvName;
  @BindView(R.id.tv_kind)
  TextView tvKind;
  @BindView(R.id.tv_id_card)
  TextView tvIdCard;
  @BindView(R.id.ivState)
  ImageView ivState;
  @BindView(R.id.clState)
  ConstraintLayout clState;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_birthday)
  TextView tvBirthday;
  @BindView(R.id.tv_visit_card)
  TextView tvVisitCard;
  @BindView(R.id.tv_guarder_name)
  TextView tvGuarderName;
  @BindView(R.id.tv_guarder_id_num)
  TextView tvGuarderIdNum;
  @BindView(R.id.tv_relation)
  TextView tvRelation;
  @BindView(R.id.ll_guarder)
  LinearLayout llGuarder;
  Unbinder unbinder;

  /**
   * Read back from the arguments in onCreate; bindInfo, openVisitCardList and requestRealNameAuth
   * all read it.
   */
  VisitPersonsInfoBean.VisitPersonInfoBean infoBean;
  /**
   * Set only when the request returns result "0". It lives as long as this instance, so bindInfo
   * treats the person as verified even though infoBean's status is unchanged.
   */
  private boolean realNameVerified;
  /**
   * Stored in onSubscribe so onDestroyView can cancel a request still in flight.
   */
  private io.reactivex.disposables.Disposable authDisposable;

  /**
   * The bean goes into the arguments bundle under "infoBean", the key onCreate reads. The
   * framework restores arguments when it recreates the fragment, which constructor parameters
   * would not survive.
   */
  public static VisitPersonInfoDetailFragment newInstance(VisitPersonsInfoBean.VisitPersonInfoBean bean) {
    VisitPersonInfoDetailFragment detailFragment = new VisitPersonInfoDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("infoBean", bean);
    detailFragment.setArguments(bundle);
    return detailFragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (null != args) {
      infoBean = args.getParcelable("infoBean");
      Logger.error("VisitPersonInfoDetailFragment", "onCreate(VisitPersonInfoDetailFragment.java:95)" + infoBean.toString());
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_visit_person_info_detail, container, false);
    setupTitleBar(view, "就诊人详情");
    // Fills the @BindView fields and wires onClick through the matching _ViewBinding class; the
    // returned unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // This runs on every onStart. Returning from a pushed screen rebinds the views and shows the
    // prompt again while the person is not verified.
    bindInfo();
  }

  private void bindInfo() {
    tvName.setText(infoBean.getName());
    tvIdCard.setText(infoBean.getIDCard());
    // Either a server status of 1 or a success during this fragment's life shows the verified
    // icon.
    if (infoBean.getRealStatus() == 1 || realNameVerified) {
      ivState.setBackground(getResources().getDrawable(R.drawable.ic_yes_verified));
    } else {
      ivState.setBackground(getResources().getDrawable(R.drawable.ic_no_verified));
    }
    // Gender 1 and 0 each set a label; any other value leaves tvSex as it was.
    if (infoBean.getGender() == 1) {
      tvSex.setText("男");
    }
    if (infoBean.getGender() == 0) {
      tvSex.setText("女");
    }
    tvBirthday.setText(infoBean.getBirthday());
    // Only the text before the first "-" is used, and it is read as the year.
    String[] arr = infoBean.getBirthday().split("-");
    if (arr != null && arr.length > 0) {
      // Age counts calendar years only, ignoring month and day. A birth year 13 below the current
      // year gives 13, so the guardian rows are filled. One 14 below gives 14, so the guardian
      // block is hidden.
      int age = (Calendar.getInstance().get(Calendar.YEAR)) - Integer.parseInt(arr[0]);
      if (age < 14) {
        tvGuarderIdNum.setText(infoBean.getGuardianIdCardNo());
        tvGuarderName.setText(infoBean.getGuardian());
        // Relation codes 0 to 3 each pick a fixed label; other codes leave tvRelation unchanged.
        if (infoBean.getRelated() == 0) {
          tvRelation.setText("本人");
        }
        if (infoBean.getRelated() == 1) {
          tvRelation.setText("家人");
        }
        if (infoBean.getRelated() == 2) {
          tvRelation.setText("朋友");
        }
        if (infoBean.getRelated() == 3) {
          tvRelation.setText("其它");
        }
      } else {
        // Only this branch changes the block's visibility; the under-14 branch leaves it as
        // inflated.
        llGuarder.setVisibility(View.GONE);
      }
    }
    //是否需要提示用户去实名认证
    if (infoBean.getRealStatus() != 1 && !realNameVerified) {
      showRealNameDialog("是否要实名？");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposing before unbind stops a pending result from reaching handleResult, which uses
    // ivState, after unbind has nulled it.
    if (authDisposable != null) {
      authDisposable.dispose();
    }
    unbinder.unbind();
  }

  /**
   * Both labels reach this method through their binding listeners; the id of the tapped view picks
   * the action.
   */
  @OnClick({R.id.tv_kind, R.id.tv_visit_card})
  public void onClick(View view) {
    switch (view.getId()) {

      case R.id.tv_visit_card:
        openVisitCardList();
        break;
      case R.id.tv_kind:
        break;
    }
  }

  private void openVisitCardList() {
    // Pushes the card list for the same person bean through the host callback.
    activityCallback.startFragment(this, VisitPersonCardListFragment.newInstance(infoBean));
  }

  private void showRealNameDialog(String content) {
    // Untitled dialog with the given text, shown in the child fragment manager so it belongs to
    // this fragment.
    MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(null, content, "确认", "取消");
    dialogFragment.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    dialogFragment.setListener(new MessageDialogFragment.OnButtonClickListener() {
      @Override
      public void onConfirm() {
        // Only the confirm button starts the request.
        ToastUtil.showShort("开始走网络请求");
        requestRealNameAuth();
      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onClose() {

      }
    });
  }

  /*
  req --> PatientRealNameAuth
   */
  private void requestRealNameAuth() {
    // The outer map is the request envelope. In params only Id, AppId and AppUId carry values; the
    // other fields are sent empty, with Origin 0. Id is turned into a string by concatenation.
    Map<String, Object> map = new HashMap<>();
    HashMap<String, Object> params = new HashMap<>();
    params.put("Id", infoBean.getId() + "");
    params.put("AppId", AppConstants.appId);
    params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
    params.put("GuardianIdCardNo", "");
    params.put("Guardian", "");
    params.put("IdCard", "");
    params.put("Name", "");
    params.put("Mobile", "");
    params.put("Origin", 0);
    // The params map goes through the encrypted request builder, and the list it returns becomes
    // the envelope's "params" entry beside the method name.
    ArrayList<HashMap> list = EncryptedRequestBuilder.getInstance()
        .buildEncryptedRequest(params);
    map.put("method", "PatientRealNameAuth");
    map.put("params", list);

    // The network call runs on the io scheduler and callbacks run on the main thread, so they can
    // touch views. doFinally hides the progress dialog after success, error or disposal.
    AppRepositoryImpl.getInstance().submitForm(map)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(this::dismissProgressDialog)
        .subscribe(new ResultObserver<ResultBean>() {
          @Override
          public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // onSubscribe runs before the request goes out, so the disposable is stored and the
            // progress dialog shown before any result can arrive.
            authDisposable = d;
            showDefaultProgressDialog();
          }

          @Override
          public void handleResult(ResultBean resultBean) {
            // A result of "0" is success. The flag is set and the icon changed at once, because
            // bindInfo only runs again on the next onStart. Any other result shows the server's
            // message.
            if (resultBean.getResult().equals("0")) {
              realNameVerified = true;
              ivState.setBackground(getResources().getDrawable(R.drawable.ic_yes_verified));
            } else {
              ToastUtil.showShort(resultBean.getMessage());
            }
          }

          @Override
          public void handleError(String message, int errorCode) {
            // Error code 2 gets a dialog the user must dismiss; any other code gets only a short
            // toast.
            if (errorCode == 2) {
              showSimpleMessageDialog(message);
            } else {
              ToastUtil.showShort(message);
            }
          }
        });
  }


}
