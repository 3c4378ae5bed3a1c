package com.belvalin.android.mobilerenji.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.SeveralLastNewsList;
import com.belvalin.android.mobilerenji.data.entity.VoEntrance;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.data.local.repository.ArticleRepository;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.ui.food.FoodActivity;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.IntroductionActivity;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.latestnews.LatestNewsActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.DepartmentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.dayoperation.DayOperationActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal.QueryMedicinalActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.DischargedActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.QueueActivity;
import com.belvalin.android.mobilerenji.ui.medicalservice.smartasking.SmartAskingActivity;
import com.belvalin.android.mobilerenji.ui.person.hospitalization.DailyListActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.belvalin.android.mobilerenji.ui.person.settlement.SettlementActivity;
import com.belvalin.android.mobilerenji.util.DbSessionProvider;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.ImageWithDoubleTitleView;
import com.belvalin.android.mobilerenji.widget.ImageWithTextBelowView;
import com.belvalin.android.mobilerenji.widget.VerticalTextView;
import com.belvalin.android.mobilerenji.widget.viewpager.AutoScrollViewPager;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page of medical services: a grid of entrances, fixed tiles that open screens, and a news
 * ticker that shows at most three article titles, filled from memory, the local store or the
 * server.
 */
public class MedicalServiceFragment extends BaseFragment {

    @BindView(R.id.itw_yyjc)
    ImageWithTextBelowView itwYyjc;


    @BindView(R.id.autoScrollViewPager)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.itw_drgh)
    ImageWithDoubleTitleView itwDrgh;
    @BindView(R.id.itw_zks)
    ImageView itwZks;
    @BindView(R.id.itw_zys)
    ImageView itwZys;
    @BindView(R.id.itw_zhjf)
    ImageWithDoubleTitleView itwZhjf;
    @BindView(R.id.itw_hzcx)
    ImageWithDoubleTitleView itwHzcx;
    @BindView(R.id.itw_yyjz)
    ImageWithDoubleTitleView itwYyjz;
    @BindView(R.id.itw_yycy)
    ImageWithTextBelowView itwYycy;
    @BindView(R.id.itw_rjss)
    ImageWithTextBelowView itwRjss;
    @BindView(R.id.itw_bmfw)
    ImageWithTextBelowView itwBmfw;
    @BindView(R.id.itw_znxw)
    ImageView itwZnxw;
    @BindView(R.id.scroll_news)
    VerticalTextView scrollNews;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Last known unread state, kept so setUserVisibleHint can restore the red dot; onResume
     * overwrites it from AnalyticsTracker.
     */
    private boolean hasUnreadMessage = false;
    private boolean needsRefresh;

    /**
     * articles and titles are created once in onCreate and refilled in place, so they outlive view
     * recreation; titles is the list handed to the ticker.
     */
    private List<EntityPortalArticle.ItemsBean> articles;
    private List<String> titles;

    /**
     * In-memory copy of the latest server result; while it is set, refreshLastNews shows it
     * instead of reading the local store.
     */
    private SeveralLastNewsList lastNewsCache;

    Unbinder unbinder;
    private CompositeSubscription subscriptions;
    EntranceAdapter adapter;

    // 在主线程显示最新动态
    private final Handler lastNewsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 278 is handled, the code fetchArticles sets, and the list travels under
            // the key "msg", so both sides must change together. A Handler built without a Looper
            // is tied to the thread that creates the fragment.
            if (msg.what == 278) {
                Bundle bundle = msg.getData();
                SeveralLastNewsList severalLastNewsList = bundle.getParcelable("msg");
                showScrollNews(severalLastNewsList.getList());
            }
            return true;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        articles = new ArrayList<>();
        titles = new ArrayList<>();
        // Every request started by fetchArticles is added here; onDestroyView calls clear() on it
        // right after unbinding the views.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.page_home_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        scrollNews.setTextStillTime(2000L);

        // Four columns, e.g. 9 entrances fill two full rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setNestedScrollingEnabled(false); // 禁用嵌套滚动
        adapter = new EntranceAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // 入院取号 uses DischargedActivity.launchWithLoad(1) like the dialog's "入院", and 预约出院 uses
        // DischargedActivity.launch() like the itw_yycy tile. 更多 only refreshes the adapter, and
        // any entrance not listed shows the coming-soon toast.
        adapter.debouncedClicks().subscribe((Consumer<VoEntrance>) entrance -> {
            if (entrance == VoEntrance.营养点餐) {
                FoodActivity.launch();
            } else if (entrance == VoEntrance.入院取号) {
                DischargedActivity.launchWithLoad(1);
            } else if (entrance == VoEntrance.处方查询) {
                SettlementActivity.launch();
            } else if (entrance == VoEntrance.每日清单) {
                DailyListActivity.navigateToDailyList();
            } else if (entrance == VoEntrance.项目药品价格) {
                QueryMedicinalActivity.launch();
            } else if (entrance == VoEntrance.预约出院) {
                DischargedActivity.launch();
            } else if (entrance == VoEntrance.更多) {
                adapter.refreshEntrances();
            } else if (entrance == VoEntrance.预交金) {
                DailyListActivity.navigateToRecharge();
            } else {
                showComingSoonToast();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so coming back to the page can pick up fresh
        // news when a refresh is due.
        refreshLastNews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on each resume, overriding any earlier showRedDot or hideRedDot call.
        // INVISIBLE rather than GONE keeps the dot's space in the layout.
        hasUnreadMessage = AnalyticsTracker.hasUnreadMessage(getContext());

        if (hasUnreadMessage) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can be called before onCreateView or after onDestroyView, when unbind has set the
        // views to null, hence the null checks. Ticker and banner run only while the page is
        // visible to the user.
        if (isVisibleToUser) {
            if (scrollNews != null && !scrollNews.isRunning()) {
                scrollNews.start();
            }
            if (autoScrollViewPager != null) {
                autoScrollViewPager.startAutoScroll();
            }
        } else {
            if (scrollNews != null && scrollNews.isRunning()) {
                scrollNews.stop();
            }
            if (autoScrollViewPager != null) {
                autoScrollViewPager.stopAutoScroll();
            }
        }

        // The dot is only restored on becoming visible; hiding the page leaves it as it is.
        if (isVisibleToUser && ivRedDot != null) {
            if (hasUnreadMessage) {
                ivRedDot.setVisibility(View.VISIBLE);
            } else {
                ivRedDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException if called twice and sets every bound view to null,
        // so anything that can run later must check the views for null.
        unbinder.unbind();
        subscriptions.clear();
        lastNewsHandler.removeMessages(278);
    }

    @OnClick({R.id.msg, R.id.more,
            R.id.itw_zks, R.id.itw_zys, R.id.itw_yyjz, R.id.itw_drgh, R.id.itw_hzcx, R.id.itw_zhjf,
            R.id.itw_yyjc, R.id.itw_yycy, R.id.itw_rjss, R.id.itw_bmfw, R.id.itw_znxw})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has a case; itw_yyjc is bound but only shows the coming-soon
        // toast.
        switch (view.getId()) {
            case R.id.itw_yyjz:
                openDepartmentAppointment();
                break;
            case R.id.itw_drgh:
                openDoctorAppointment();
                break;
            case R.id.itw_znxw:
                openSmartAsking();
                break;
            case R.id.itw_bmfw:
                showServiceMenu();
                break;
            case R.id.itw_rjss://日间手术
                DayOperationActivity.launch();
                break;
            case R.id.itw_yycy:// 预约出院
                DischargedActivity.launch();
                break;
            case R.id.itw_yyjc:
                showComingSoonToast();
                break;
            case R.id.itw_hzcx:
                QueueActivity.launch();
                break;
            case R.id.itw_zhjf:
                PaymentActivity.launch();
                break;
            case R.id.itw_zks:
                openIntroduction();
                break;
            case R.id.itw_zys:
                openIntroductionDetail();
                break;
            case R.id.msg: // 跳转到消息板块界面
                openMessages();
                break;
            case R.id.more: // 跳转到最新动态界面
                openLatestNews();
                break;
        }
    }

    private void openMessages() {
        MessageActivity.openMessageCenter();
    }

    /**
     * Differs from openIntroductionDetail only in introductionType, 1 here and 2 there; both use
     * the extra key "business".
     */
    public void openIntroduction() {
        Intent intent = new Intent(getContext(), IntroductionActivity.class);
        Bundle bundle = new Bundle();
        AppointmentBusiness business = new AppointmentBusiness();
        business.setIntroductionType(1);
        bundle.putParcelable("business", business);
        intent.putExtras(bundle);
        openIntent(intent);
    }

    public void openIntroductionDetail() {
        Intent intent = new Intent(getContext(), IntroductionActivity.class);
        Bundle bundle = new Bundle();
        AppointmentBusiness business = new AppointmentBusiness();
        business.setIntroductionType(2);
        bundle.putParcelable("business", business);
        intent.putExtras(bundle);
        openIntent(intent);
    }

    /**
     * Differs from openDoctorAppointment only in appointmentType, 1 here and 2 there.
     */
    public void openDepartmentAppointment() {
        AppointmentBusiness business = new AppointmentBusiness();
        business.setAppointmentType(1);
        DepartmentActivity.launch(business);
    }

    public void openDoctorAppointment() {
        AppointmentBusiness business = new AppointmentBusiness();
        business.setAppointmentType(2);
        DepartmentActivity.launch(business);
    }

    private void showComingSoonToast() {
        ToastUtil.showShort("敬请期待！");
    }

    //点击便民服务 ，弹出对话框
    private void showServiceMenu() {
        showEntranceDialog();
    }

    private void showEntranceDialog() {

        String[] services = {"项目药品价格", "入院", "处方查询",
                "每日清单", "营养点餐"};

        // The switch below relies on the order of services: which is the index into it, e.g.
        // tapping "每日清单" gives 3. The dialog is dismissed after any choice.
        new QMUIDialog.CheckableDialogBuilder(getActivity())
                .setCheckedIndex(1)
                .addItems(services, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                QueryMedicinalActivity.launch();
                                break;
                            case 1:
                                DischargedActivity.launchWithLoad(1);
                                break;
                            case 2:
                                SettlementActivity.launch();
                                break;
                            case 3:
                                DailyListActivity.navigateToDailyList();
                                break;
                            case 4:
                                FoodActivity.launch();
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    private void openSmartAsking() {
        Intent intent = new Intent(getContext(), SmartAskingActivity.class);
        openIntent(intent);
    }

    private void openLatestNews() {
        Intent intent = new Intent(getContext(), LatestNewsActivity.class);
        intent.putExtra("type", 1);
        openIntent(intent);
    }


    /**
     * 刷新滚动条内容
     */
    public void refreshLastNews() {
        // Read on every call; this flag alone decides whether the server is asked.
        needsRefresh = AnalyticsTracker.isNewsRefreshNeeded(getContext());
        //如果滚动条当前没有内容的时候，则显示缓存数据
        if (scrollNews.getTextList().size() <= 0) {
            // With an empty ticker, something cached is shown first so it does not stay blank
            // while the request runs: the in-memory result if there is one, otherwise the local
            // store.
            if (lastNewsCache == null) {
                loadArticlesFromCache(DbSessionProvider.getUserName(getContext()), 1, 15);
            } else {
                showLastNews(lastNewsCache);
            }
            // In both branches the server is asked only when needsRefresh is set, always for page
            // 1 with 15 items, of which showScrollNews keeps 3.
            if (needsRefresh) {
                fetchArticles(1, 15);
            }
        } else {
            if (needsRefresh) {
                fetchArticles(1, 15);
            }
        }
    }

    /**
     * 显示滚动条内容
     */
    public void showLastNews(SeveralLastNewsList lastNews) {
        // A null argument or null list leaves the ticker as it was.
        if (lastNews != null && lastNews.getList() != null) {
            showScrollNews(lastNews.getList());
        }
    }

    /**
     * 从缓存读取文章
     */
    public void loadArticlesFromCache(String m_userName,
                                      int columnId, final int pageSize) {

        // Reads with the same 1 and the same username lookup that saveArticlesToCache writes with.
        // A null or empty result leaves the ticker unchanged.
        List<EntityPortalArticle.ItemsBean> articles =
                ArticleRepository.loadArticles(m_userName, 1);

        if (articles != null && articles.size() > 0) {
            showScrollNews(articles);
        }
    }

    /**
     * 从服务器获取数据信息列表
     */
    public void fetchArticles(int pageIndex, final int pageSize) {
        HttpResquest<Map<String, String>> resquest = new HttpResquest<>();

        // The request params are an array holding one map, and every value is sent as a string,
        // e.g. pageIndex 1 becomes "1".
        Map<String, String>[] params = new Map[1];
        Map<String, String> param = new HashMap<>();
        param.put("AppId", AppConstants.APP_ID);
        param.put("ColumnId", AppConstants.NEWS_COLUMN_ID);
        param.put("CurrentPage", pageIndex + "");
        param.put("PageSize", pageSize + "");
        params[0] = param;

        resquest.setMethod("GetColumnArticleList");
        resquest.setParams(params);

        Logger.debug("getList", new Gson().toJson(resquest));

        Subscription subscription = ApiClient
                .getInstance()
                .getArticleList(resquest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<EntityPortalArticle>>() {

                    @Override
                    public void onError(Throwable error) {
                        // Failures are only printed; the ticker keeps what it already shows.
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(HttpResponse<EntityPortalArticle> data) {
                        // Only code "0" with a non-null result is used; any other code is dropped
                        // without notice.
                        if (data.getCode().equals("0")) {
                            EntityPortalArticle article = data.getResult();
                            if (article != null) {
                                List<EntityPortalArticle.ItemsBean> items = article.getItems();
                                // An empty items list is still saved and cached, but
                                // showScrollNews then leaves the ticker text unchanged because no
                                // titles come out.
                                saveArticlesToCache(DbSessionProvider.getUserName(getContext()), items);
                                // Nothing marks the news as refreshed when the request fails or
                                // the code is not "0".
                                AnalyticsTracker.markNewsRefreshed(getContext());

                                // Replaced before posting, so a later refreshLastNews with an
                                // empty ticker shows this result without reading the store.
                                lastNewsCache = new SeveralLastNewsList();
                                lastNewsCache.setList(items);

                                // 通过 Handler 显示新闻
                                Message msg = lastNewsHandler.obtainMessage();
                                // The list is posted through lastNewsHandler rather than shown
                                // here, so the ticker is updated on the handler's thread.
                                Bundle b = new Bundle();
                                b.putParcelable("msg", lastNewsCache);
                                msg.setData(b);
                                msg.what = 278;
                                lastNewsHandler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        subscriptions.add(subscription);
    }


    public void showScrollNews(List<EntityPortalArticle.ItemsBean> articles) {
        if (articles != null) {
            this.articles.clear();
            // At most three articles are kept: 15 fetched gives the first 3, 2 fetched gives both.
            // subList is a view onto the argument, copied here by addAll.
            this.articles.addAll(articles.size() > 3 ? articles.subList(0, 3) : articles);

            this.titles.clear();
            this.titles.addAll(extractTitles(this.articles));

            // With no titles the previous ticker text stays; start is skipped if the ticker is
            // already running.
            if (titles.size() > 0) {
                scrollNews.setTextList(titles);
                if (!scrollNews.isRunning()) {
                    scrollNews.start();
                }
            }
        }
    }

    /**
     * One title per item, in the same order; null titles are added as they are.
     */
    private List<String> extractTitles(List<EntityPortalArticle.ItemsBean> list) {
        List<String> titles = new ArrayList<>();
        for (EntityPortalArticle.ItemsBean item : list) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * 存储当前文章数据列表
     */
    public void saveArticlesToCache(String m_userName, List<EntityPortalArticle.ItemsBean> itemsBeans) {
        ArticleRepository.saveArticles(m_userName, itemsBeans, 1);
    }

    public void hideRedDot() {
        hasUnreadMessage = false;

        // The flag is always updated; the view only when the fragment is resumed or visible and
        // still bound.
        if (isResumed() || isVisible()) {
            if (ivRedDot != null) {
                ivRedDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showRedDot() {
        hasUnreadMessage = true;

        if (isResumed() || isVisible()) {
            if (ivRedDot != null) {
                ivRedDot.setVisibility(View.VISIBLE);
            }
        }
    }
}
