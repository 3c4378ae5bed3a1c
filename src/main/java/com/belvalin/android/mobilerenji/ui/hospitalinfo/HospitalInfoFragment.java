/*
 * Builds the hospital information screen: it inflates and binds the layout, wires the "more"
 * buttons and list taps to other activities, and fills four areas: a headline bar, a horizontal
 * doctor list, a wrapping department grid and a news list. Doctors and departments come from fixed
 * lists built in code, while headlines and news are fetched from the repository on an I/O thread
 * and delivered on the main thread. onCreateView creates the adapters before onViewCreated runs
 * the loaders that fill them. Network subscriptions sit in one CompositeDisposable, which is
 * cleared along with the view bindings in onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.VoDeptIntro;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction.IntroductionActivity;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.latestnews.LatestNewsActivity;
import com.belvalin.android.mobilerenji.ui.index.ScrollNewsBar;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class HospitalInfoFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind and set back to null by unbind, so they can only
     * be used between onCreateView and onDestroyView.
     */
    @BindView(R.id.scrollNews)
    ScrollNewsBar scrollNews;
    @BindView(R.id.llNews)
    LinearLayout llNews;
    @BindView(R.id.btnMoreDoctor)
    TextView btnMoreDoctor;
    @BindView(R.id.rvDoctor)
    RecyclerView rvDoctor;
    @BindView(R.id.btnMoreDept)
    TextView btnMoreDept;
    @BindView(R.id.rvDepartment)
    RecyclerView rvDepartment;
    @BindView(R.id.btnMoreNews)
    TextView btnMoreNews;
    @BindView(R.id.rvNews)
    RecyclerView rvNews;

    /**
     * Created in onCreateView and kept as fields so the loaders, which run later, can call setData
     * on them.
     */
    DoctorAdapter doctorAdapter;
    DepartmentAdapter deptAdapter;
    NewsAdapter newsAdapter;

    Unbinder unbinder;

    AppRepository repository = AppRepositoryImpl.getInstance();
    /**
     * Each network subscription is added here through doOnSubscribe. clear() in onDestroyView
     * cancels them but leaves the container usable if the view is created again, which dispose()
     * would not.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_hospital_info, container, false);
        // Must run before any bound field is used below; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setStatusBarPadding(view.findViewById(R.id.topBar));

        // The headline bar and the news "more" button both open the news list, while the
        // department and doctor "more" buttons open the introduction screen with different
        // business types.
        llNews.setOnClickListener(v -> openLatestNews());
        btnMoreDept.setOnClickListener(v -> openDeptIntro());
        btnMoreDoctor.setOnClickListener(v -> openHospitalIntro());
        btnMoreNews.setOnClickListener(v -> openAllNews());

        doctorAdapter = new DoctorAdapter(getContext());
        // Subscribing straight after construction means no tap is lost to the PublishSubject; each
        // throttled doctor tap opens that doctor's introduction.
        doctorAdapter.throttledClicks().subscribe((Consumer<DtoHisDoctor>) this::onDoctorClick);

        // Horizontal and not reversed, so the doctors scroll sideways in a single row from the
        // start edge.
        rvDoctor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDoctor.setAdapter(doctorAdapter);

        deptAdapter = new DepartmentAdapter(getContext());
        deptAdapter.throttledClicks().subscribe((Consumer<VoDeptIntro>) this::onDeptClick);

        // Items are placed in a row and wrap onto further lines when the width runs out, so
        // department names of different lengths form a cluster rather than a single column.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);

        rvDepartment.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not scroll on its own and leaves scrolling to
        // any scrolling parent.
        rvDepartment.setNestedScrollingEnabled(false);
        rvDepartment.setAdapter(deptAdapter);

        newsAdapter = new NewsAdapter(getContext());

        rvNews.setNestedScrollingEnabled(false);
        rvNews.setLayoutManager(new LinearLayoutManager(null));
        rvNews.setAdapter(newsAdapter);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so every bound view and adapter already exists.
        // Each loader fills its own view, so their order does not matter.
        loadScrollNews();
        loadDoctors();
        loadDepartments();
        loadNews();
    }

    private void loadScrollNews() {
        // The request runs on the I/O scheduler and its result is delivered on the main thread,
        // where scrollNews may be touched. doOnSubscribe puts the subscription into disposables so
        // onDestroyView can cancel it. The titles go to the bar along with the view's lifecycle
        // owner rather than the fragment, and a failure is only printed, which leaves the bar
        // unchanged.
        repository.getPortalArticles(AppConstants.PORTAL_SCROLL_NEWS, 1, 15)
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .doOnSubscribe((Consumer<Disposable>) disposable -> disposables.add(disposable))
                  // flatten the article list, keep the titles and collect them into a list again
                  .flatMapIterable(entityPortalArticle -> entityPortalArticle)
                  .map(EntityPortalArticle.ItemsBean::getTitle)
                  .toList()
                  .subscribe(newList -> scrollNews.bindNews(newList, getViewLifecycleOwner()),
                          com.google.devtools.build.android.desugar.runtime.ThrowableExtension::printStackTrace);
    }

    private void loadDoctors() {
        // Six doctors are built in code rather than fetched, so this list is the same on every run
        // and needs no subscription or disposal; setData then passes the whole list to the
        // adapter.
        List<DtoHisDoctor> doctors = new ArrayList<>();
        doctors.add(new DtoHisDoctor("张三",
                "600100",
                "2073",
                "妇产科",
                "主任",
                "",
                "http://images.example/Images/600100/newDoctor/张三.png",
                "",
                "",
                ""));
        doctors.add(new DtoHisDoctor("李四",
                "600100",
                "1098",
                "儿科",
                "主任",
                "",
                "http://images.example/Images/600100/newDoctor/李四.png",
                "",
                "",
                ""));
        doctors.add(new DtoHisDoctor("王五",
                "600100",
                "1698",
                "耳鼻咽喉科",
                "副主任",
                "",
                "http://images.example/Images/20190422/2019042204580875.jpg",
                "",
                "",
                ""));
        doctors.add(new DtoHisDoctor("赵六",
                "600100",
                "1021",
                "消化科",
                "主任",
                "",
                "http://images.example/Images/20190422/2019042205263422.png",
                "",
                "",
                ""));
        doctors.add(new DtoHisDoctor("孙七",
                "600100",
                "1261",
                "泌尿科",
                "主任",
                "",
                "http://images.example/Images/20190422/2019042205231714.jpg",
                "",
                "",
                ""));
        doctors.add(new DtoHisDoctor("周八",
                "600100",
                "1197",
                "功能神经科",
                "主任",
                "",
                "http://images.example/Images/600100/newDoctor/周八.png",
                "",
                "",
                ""));
        doctorAdapter.setData(doctors);
    }

    private void loadDepartments() {
        // Five fixed department names. Tapping any of them opens the same department introduction,
        // because onDeptClick ignores which item was tapped.
        List<VoDeptIntro> depts = new ArrayList<>();
        depts.add(new VoDeptIntro("内科"));
        depts.add(new VoDeptIntro("外科"));
        depts.add(new VoDeptIntro("妇产科"));
        depts.add(new VoDeptIntro("儿科"));
        depts.add(new VoDeptIntro("其他临床科室"));
        deptAdapter.setData(depts);
    }

    private void loadNews() {
        // Fetches the latest-news articles and hands the list whole to newsAdapter on the main
        // thread. subscribeOn acts on the source wherever it sits, so placing it after observeOn
        // still runs the request on the I/O scheduler. The subscription is tracked in disposables
        // and errors are only printed.
        repository.getPortalArticles(AppConstants.PORTAL_LATEST_NEWS, 1, 3)
                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .doOnSubscribe((Consumer<Disposable>) disposable -> disposables.add(disposable))
                  .subscribe((Consumer<List<EntityPortalArticle.ItemsBean>>) list -> newsAdapter.setData(list),
                          (Consumer<Throwable>) com.google.devtools.build.android.desugar.runtime.ThrowableExtension::printStackTrace);
    }

    public void onDeptClick(VoDeptIntro deptIntro) {
        openDeptIntro();
    }

    public void onDoctorClick(DtoHisDoctor doctor) {
        openDoctorIntro(doctor);
    }


    /**
     * The three intro openers differ only in the business type they pack: 1 for departments, 2 for
     * the hospital, and 3 for a doctor, which also carries the doctor object. IntroductionActivity
     * receives them as a Parcelable under the "business" key.
     */
    public void openDeptIntro() {
        Intent intent = new Intent(getContext(), IntroductionActivity.class);
        Bundle bundle = new Bundle();
        AppointmentBusiness business = new AppointmentBusiness();
        business.setType(1);
        bundle.putParcelable("business", business);
        intent.putExtras(bundle);
        openIntent(intent);
    }

    public void openHospitalIntro() {
        Intent intent = new Intent(getContext(), IntroductionActivity.class);
        Bundle bundle = new Bundle();
        AppointmentBusiness business = new AppointmentBusiness();
        business.setType(2);
        bundle.putParcelable("business", business);
        intent.putExtras(bundle);
        openIntent(intent);
    }

    public void openDoctorIntro(DtoHisDoctor doctor) {
        Intent intent = new Intent(getContext(), IntroductionActivity.class);
        Bundle bundle = new Bundle();
        AppointmentBusiness business = new AppointmentBusiness();
        business.setType(3);
        business.setDoctor(doctor);
        bundle.putParcelable("business", business);
        intent.putExtras(bundle);
        openIntent(intent);
    }

    /**
     * Both news openers start the same activity and differ only in the int extra "type": 1 here
     * and 0 in openAllNews.
     */
    private void openLatestNews() {
        Intent intent = new Intent(getContext(), LatestNewsActivity.class);
        intent.putExtra("type", 1);
        openIntent(intent);
    }

    private void openAllNews() {
        Intent intent = new Intent(getContext(), LatestNewsActivity.class);
        intent.putExtra("type", 0);
        openIntent(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled first, so no result arrives on the main thread after
        // unbind has set the bound views to null.
        disposables.clear();
        // After this call the bound fields are null, and calling it again on the same Unbinder
        // throws.
        unbinder.unbind();
    }
}
