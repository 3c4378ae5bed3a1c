/*
 * Builds the home screen from three button lists, a pager tied to the fragment lifecycle and a
 * news ticker filled from the repository. The throttled click stream of each list feeds
 * onTop4Click, onAppendableClick or onHospitalizedClick. onCreateView binds the views and builds
 * the adapters and both dialogs, and onViewCreated starts the news request. onDestroyView then
 * cancels that request, detaches the pager and unbinds the views, in that order. Each click
 * handler opens another screen, shows one of the two notice dialogs, or shows a placeholder toast.
 */
package com.belvalin.android.mobilerenji.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.VoImageText;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.latestnews.LatestNewsActivity;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation.DayOperationActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.QueryReportFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.DischargedActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.belvalin.android.mobilerenji.ui.person.querycost.QueryCostActivity;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.CustomDialog;
import com.belvalin.android.mobilerenji.widget.WarnDialog;
import com.belvalin.android.mobilerenji.widget.viewpager.AutoScrollViewPager;

public class IndexFragment extends BaseFragment {

  Unbinder viewUnbinder;
  /**
   * Shared repository instance from getInstance; loadNews is its only use here.
   */
  AppRepository repository = AppRepositoryImpl.getInstance();
  /**
   * Holds the news request's subscription. Calling clear rather than dispose in onDestroyView
   * leaves the container usable when the view is created again.
   */
  CompositeDisposable disposables = new CompositeDisposable();
  @BindView(R.id.msg) ImageView msg;
  @BindView(R.id.iv_red_dot) ImageView ivRedDot;
  @BindView(R.id.title_bar) FrameLayout titleBar;
  @BindView(R.id.rvTop4) RecyclerView rvTop4;
  @BindView(R.id.scrollNews) ScrollNewsBar scrollNews;
  @BindView(R.id.rvAppendable) RecyclerView rvAppendable;
  @BindView(R.id.rvHospitalized) RecyclerView rvHospitalized;
  @BindView(R.id.autoScrollViewPager) AutoScrollViewPager autoScrollViewPager;
  @BindView(R.id.llNews) LinearLayout llNews;
  Top4ButtonAdapter top4Adapter;
  AppendableButtonAdapter appendableAdapter;
  HospitalizedButtonAdapter hospitalizedAdapter;
  WarnDialog tipDialog;
  CustomDialog bookingDialog;
  //预约提示
  String bookingNotice = "1、预约成功后，您可随时通过预约平台查询您的预约信息，请认真核对您的预约信息，并按时就诊。\n"
      + "<br/>2、平台预约周期按医院实际开放天数为准。\n"
      + "<br/>3、一个账号只能首诊预约一次。\n"
      + "<br/>4、我院男性科、妇科、儿科，生殖医学科等有预约条件限制，请在预约时注意信息具体提示，按要求进行预约。\n"
      + "<br/>5、请保持手机畅通，若有门诊停诊等情况，我们将通过短信通知的方式提前通知您。\n"
      + "<br/>6、如您因故不能按时就诊，请提前取消预约，非本平台的预约，请在原预约渠道进行取消。\n"
      + "<br/>7、爽约三次以上将进入黑名单。\n"
      + "<br/>本须知内容最终解释权归示例诊所所有";
  // 挂号提示
  String registrationNotice = "1、目前只支持自费卡挂号。\n"
      + "<br/>2、我院男性科、妇科、儿科，生殖医学科等有挂号条件限制，请在挂号时注意信息具体提示，按要求进行挂号。\n"
      + "<br/>3、请保持手机畅通，若有门诊停诊等情况，我们将通过短信通知的方式提前通知您。线上自助挂号开始时间一般为6：30-7:00,实际开始时间医院各院区实际安排为准。\n"
      + "<br/>4、预约上午就诊者请于就诊当天10:30前完成挂号，下午就诊者请于15:30前完成挂号。\n"
      + "<br/>5、持就诊卡可至该挂号就诊院区的门诊收费处换取正式收据。\n"
      + "<br/>6、挂号当班有效，隔班作废。\n"
      + "<br/>7、线上挂号完成后，请就诊当日务必前往医院相关护士台或自助机上签到，等候排队叫号就诊。\n"
      + "<br/>本须知内容最终解释权归示例诊所所有";

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.layout_index_fragment, container, false);
    // Binding must happen before any @BindView field is touched below, and the returned Unbinder
    // is kept for onDestroyView.
    viewUnbinder = ButterKnife.bind(this, contentView);

    StatusBarUtils.fitTitleBar(titleBar);

    top4Adapter = new Top4ButtonAdapter(getContext());
    top4Adapter.clickEvents().subscribe(this::onTop4Click);
    rvTop4.setLayoutManager(new GridLayoutManager(getContext(), 4));
    rvTop4.setAdapter(top4Adapter);

    appendableAdapter = new AppendableButtonAdapter(getContext());
    appendableAdapter.clickEvents().subscribe(this::onAppendableClick);
    // Turned off so this grid does not take part in nested scrolling with its parent.
    rvAppendable.setNestedScrollingEnabled(false);
    rvAppendable.setLayoutManager(new GridLayoutManager(getContext(), 4));
    rvAppendable.setAdapter(appendableAdapter);

    hospitalizedAdapter = new HospitalizedButtonAdapter(getContext());
    hospitalizedAdapter.clickEvents().subscribe(this::onHospitalizedClick);
    // A single horizontal row rather than a four-column grid.
    rvHospitalized.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    rvHospitalized.setAdapter(hospitalizedAdapter);

    // Registered on the fragment's own lifecycle, which outlives the view, so onDestroyView must
    // remove it or the discarded pager stays referenced.
    getLifecycle().addObserver(autoScrollViewPager);

    llNews.setOnClickListener(v -> openLatestNews());
    msg.setOnClickListener(v -> MessageActivity.openMessageCenter());


    // One WarnDialog is reused for the registration notice, and onTop4Click resets its texts and
    // buttons before each show.
    tipDialog = new WarnDialog(getContext());

    // Shared by both buttons of the booking dialog, which are told apart by view id.
    View.OnClickListener listener = view -> {
      switch (view.getId()) {
        case R.id.no:
          bookingDialog.dismiss();
          break;
        case R.id.yes:
          // Business type 1 here versus 2 in the registration path is the only difference between
          // the two DepartmentActivity launches on this screen.
          AppointmentBusiness business=new AppointmentBusiness();
          business.setBusinessType(1);
          DepartmentActivity.launch(business);
          bookingDialog.dismiss();
          break;
        default:
          break;
      }
    };

    // Built once and made non-cancelable, so only the yes and no buttons, both handled by the
    // listener above, close it.
    bookingDialog = new CustomDialog.Builder(getActivity())
        .setTheme(R.style.customDialog)
        .setHeight(600)
        .setWidth(300)
        .setCancelable(false)
        .setContentView(R.layout.dialog_two_btn)
        .setText(R.id.title, "预约须知")
        .setHtmlText(R.id.message, bookingNotice)
        .setClickListener(R.id.yes, listener)
        .setClickListener(R.id.no, listener)
        .build();

    return contentView;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // onViewCreated runs after onCreateView, so scrollNews is already bound when the result
    // arrives.
    loadNews();
  }

  private void loadNews() {
    // Fetches articles off the main thread, flattens each emitted list into its items, keeps only
    // their titles and collects them into one list. For example, three articles become three
    // strings passed to bindNews, and an empty result binds an empty list. Failures only print a
    // stack trace.
    repository.getPortalArticles(AppConstants.NEWS_CHANNEL, 1, 15)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          // Recorded so onDestroyView can cancel a request that is still running.
          disposables.add(disposable);
        })
        .flatMapIterable(list -> list)
        .map(EntityPortalArticle.ItemsBean::getTitle)
        .toList()
        .subscribe(strings -> scrollNews.bindNews(strings, getViewLifecycleOwner()), Throwable::printStackTrace);
  }

  private void openLatestNews() {
    Intent intent = new Intent(getContext(), LatestNewsActivity.class);

    intent.putExtra("type", 1);
    openIntent(intent);
  }

  public void onTop4Click(VoImageText item) {
    // Switches on the enum constant itself; any constant not listed falls to the placeholder
    // toast, which shows the constant's name.
    switch (item) {
      case 自助预约:
        Log.d("ceshi","asdasd");
        // The booking dialog was fully built in onCreateView, so it is only shown here.
        bookingDialog.show();
        break;
      case 自助挂号:
        // The shared tipDialog gets its title, message and both listeners set again on every tap
        // before it is shown.
        tipDialog.setTitleText("挂号须知");
        tipDialog.setMessageText(registrationNotice);
        tipDialog.setYesButton("确定", new WarnDialog.YesListener() {

          @Override
          public void onClick() {
            AppointmentBusiness business=new AppointmentBusiness();
            business.setBusinessType(2);
            DepartmentActivity.launch(business);
            tipDialog.dismiss();
          }
        });
        tipDialog.setNoButton("取消", new WarnDialog.NoListener() {

          @Override
          public void onClick() {
            tipDialog.dismiss();
          }
        });
        tipDialog.show();
        break;
      case 线上缴费:
        PaymentActivity.launch();
        break;
      case  排队叫号:
        QueueActivity.launch();
        break;
      default:
        ToastUtil.showShort("敬请期待：" + item.name());
        break;
    }
  }

  public void onAppendableClick(VoImageText item) {
    switch (item) {
      case 报告查询:
        // Hands a new QueryReportFragment to the host callback, tagged with HomeFragment's simple
        // class name, instead of starting an activity.
        activityCallback.switchFragmentByTag(HomeFragment.class.getSimpleName(),
            QueryReportFragment.newInstance());
        break;
      case 费用查询:
        QueryCostActivity.launch();
        break;
      // 项目药品价格, 精准预约, 小i机器人 and 预交金 all only show this fixed toast.
      case 项目药品价格:
        ToastUtil.showShort("该功能正在开发中");
        break;
      case 精准预约:
        ToastUtil.showShort("该功能正在开发中");
        break;
      case 小i机器人:
        ToastUtil.showShort("该功能正在开发中");
        break;
      case 日间手术:
        DayOperationActivity.launch();
        break;
      case 预交金:
        ToastUtil.showShort("该功能正在开发中");
        break;
      default:
        ToastUtil.showShort("敬请期待：" + item.name());
        break;
    }
  }

  public void onHospitalizedClick(VoImageText item) {
    switch (item) {
      case 入院取号:
        // Both cases open DischargedActivity: 入院取号 passes 1 to launchWithLoad, while 出院取号 uses the
        // plain launch.
        DischargedActivity.launchWithLoad(1);
        break;
      case 出院取号:
        DischargedActivity.launch();
        break;
      case 临床营养:
        ToastUtil.showShort("该功能正在开发中");
        break;
      default:
        ToastUtil.showShort("敬请期待：" + item.name());
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // Cancelling first keeps a late news result from reaching scrollNews after unbind has nulled
    // it.
    disposables.clear();
    // Must come before unbind, which sets autoScrollViewPager to null.
    getLifecycle().removeObserver(autoScrollViewPager);

    viewUnbinder.unbind();
  }
}
