/*
 * Lists portal articles for one of two columns, chosen by `type`, with pull-to-refresh. `loadData`
 * shows cached articles from the local database at once, then requests page 1 from the server. A
 * successful refresh replaces the list and re-caches it, while a load-more appends. `hasMore` is
 * kept from whether a full page came back. Load-more is switched off when the view is created, and
 * every request subscription is tracked so `onStop` can cancel it.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.latestnews;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle.ItemsBean;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.local.repository.ArticleRepository;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.belvalin.android.mobilerenji.ui.browser.BrowserActivity;
import com.belvalin.android.mobilerenji.util.DbSessionProvider;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListFragment extends BaseRefreshAndLoadMoreListFragment<ItemsBean> {

    /**
     * Pages are 1-based: refresh and initial load reset to 1, and load-more increments before
     * requesting.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    /**
     * Read by the base class through `hasMore()`, and updated only by successful responses.
     */
    private boolean hasMore = true;
    private CompositeSubscription subscriptions;

    /**
     * Argument key for the type, not the type itself.
     */
    public static String ARG_TYPE = "BZ";
    /**
     * Static, so it holds the type of the most recently created instance; the logic below reads
     * only the instance field.
     */
    public static int newsType; //1: 最新公告  0:健康资讯
    private int type; //1: 最新公告  0:健康资讯

    /**
     * An instance method, so callers construct one fragment to obtain another; only the returned
     * fragment carries the type argument.
     */
    public NewsListFragment newInstance(int type){
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);

        return fragment ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            newsType = getArguments().getInt(ARG_TYPE);
            // Without arguments, `type` stays at its default of 0.
            type = newsType;
        }
    }

    @Override
    public String isTransparentBackground() {
        // Title text: type 0 gives the health-news title, and any other value gives the
        // announcements title.
        return type == 0 ?  "健康资讯":"最新公告" ;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setLoadMoreEnabled(false);
    }

    @Override
    protected void convert(ViewHolder holder, final ItemsBean item, int position) {
        holder.setText(R.id.tv_item_title, item.getTitle())
                .setText(R.id.tv_item_desc, item.getNote())
                .setText(R.id.tv_item_time, item.getUpdateDate());

        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // Loads the title image center-cropped into the row's image view.
        Glide.with(imageView).load(item.getTitleImage()).transform(new CenterCrop()).into(imageView);

        holder.setOnClickListener(R.id.rl_item_content, new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Opens the browser screen with a title chosen by type and the whole article item
                // as a parcelable.
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                Bundle args = new Bundle();
                args.putString("title", type == 0 ? "资讯详情" : "公告详情");
                args.putParcelable("article", item);
                intent.putExtras(args);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Cached articles for this type are shown before the network reply, and the spinner is set
        // so the reply is handled as a refresh.
        setData(ArticleRepository.getArticles(DbSessionProvider.get(getContext()),type));
        getSwipeRefreshLayout().setRefreshing(true);
        currentPage = 1;
        requestArticles(currentPage,pageSize);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page advances before the request, so the first load-more asks for page 2.
        currentPage ++;
        requestArticles(currentPage , pageSize);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Refresh restarts at page 1; its reply replaces the list rather than appending.
        currentPage = 1;
        requestArticles(currentPage,pageSize);
    }

    @Override
    protected boolean hasMore() {
        return hasMore;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_yyxx;
    }


    /**
     * The server expects a single parameter map wrapped in an array. The column is chosen by
     * type, and page values are sent as strings.
     */
    private void requestArticles(int currentPage,final int pageSize){
        HttpResquest<Map<String ,String>> request = new HttpResquest<>();
        Map<String,String> params = new HashMap<>();
        Map[] paramArray = new Map[1];
        params.put("AppId", AppConstants.APP_ID);

        // Type 1 uses the first column id, and any other type uses the second.
        if(type == 1) params.put("ColumnId",AppConstants.COLUMN_ID_1);
        else params.put("ColumnId",AppConstants.COLUMN_ID_2);

        params.put("CurrentPage", currentPage+"");
        params.put("PageSize", pageSize+"");
        paramArray[0] = params;
        request.setMethod("GetColumnArticleList");
        request.setParams(paramArray);

        // The request runs on an IO thread, and the callbacks run on the main thread, where they
        // touch views.
        Subscription subscription = ApiClient.getInstance().getColumnArticleList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResponse<EntityPortalArticle>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failure shows the error view over the list, keeping whatever
                        // data was already shown.
                        e.printStackTrace();
                        showErrorView2(getRecyclerView());
                    }

                    @Override
                    public void onNext(HttpResponse<EntityPortalArticle> entityPortalArticleHttpResponse) {
                        // Code "0" is the success path. A null result with code "0" only hides the
                        // status views and changes nothing else.
                        if(entityPortalArticleHttpResponse.getCode().equals("0")){
                            hideStatusViews(); //成功请求到新数据
                            EntityPortalArticle article = entityPortalArticleHttpResponse.getResult();
                            if(article != null){
                                List<ItemsBean> newData = article.getItems();
                                if(isRefreshing()){ //下拉刷新
                                    // With `pageSize` 15, a refresh returning 15 items leaves more
                                    // to load, while 14 or null ends paging.
                                    if(newData != null && newData.size() >= pageSize){
                                        hasMore = true;
                                    }else{
                                        hasMore = false ;
                                    }
                                    //首页根据数据库逻辑已经有数据了
                                    setData(newData);
                                    // Only refresh results are saved, so the cache holds the
                                    // latest first page for this type.
                                    ArticleRepository.saveArticles(DbSessionProvider.get(getContext()),newData,type);
                                }else{  //加载更多
                                    // An empty or short page ends paging; a full page leaves
                                    // `hasMore` as it was.
                                    if(newData == null || newData.size() == 0){ //没有更多数据了
                                        hasMore = false ;
                                    }else if(newData.size() < pageSize){
                                        hasMore = false ;
                                    }
                                    appendData(newData);
                                }
                            }
                        }else{
                            // A non-zero code is treated like a network error.
                            showErrorView2(getRecyclerView());
                        }
                    }
                });

        // Created lazily here, because `onCreate` does not create it.
        if(subscriptions==null)  subscriptions = new CompositeSubscription();

        subscriptions.add(subscription);
    }

    @Override
    public void onStop() {
        // `clear` unsubscribes pending requests, so no callback updates views after the fragment
        // stops; the set stays usable for later requests.
        subscriptions.clear();
        super.onStop();
    }
}
