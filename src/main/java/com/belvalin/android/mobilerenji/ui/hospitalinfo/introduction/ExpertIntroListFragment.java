/*
 * Shows the doctors of one department group as a searchable list with a letter index, and opens a
 * doctor's schedule when a row is tapped. On each start the group's doctors are fetched from the
 * remote API and saved through DoctorRepository. They are then read back by a local search with
 * the current key. That search result refills the shared doctors list that the adapter renders,
 * and it rebuilds the index bar. Edits in the search box re-run the local search, and every Rx
 * subscription lives in one CompositeSubscription that is cleared in onDestroy.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.google.gson.Gson;
import com.belvalin.android.library.indexbar.IndexBar;
import com.belvalin.android.library.indexbar.IndexItem;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctor;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.local.repository.DoctorRepository;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.ExpertScheduleFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.DensityUtil;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生 - 列表
 */
public class ExpertIntroListFragment extends SwipeBackFragment {

    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.et_search_key)
    EditText etSearchKey;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.rv_experts)
    RecyclerView rvExperts;
    @BindView(R.id.tv_center_letter)
    TextView tvCenterLetter;

    private DoctorRepository doctorRepository;
    private RecyclerAdapter<EntityDockHisdoctor> adapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter always renders this same object.
     */
    private List<EntityDockHisdoctor> doctors;
    private CompositeSubscription subscriptions;
    /**
     * Latest local search, kept apart from the others so that the next search can cancel it.
     */
    private Subscription searchSubscription;
    /**
     * Key of the latest search. Row binding reads it to highlight names, so searchExperts sets it
     * before the adapter is notified.
     */
    private String searchKey = "";
    /**
     * Appointment context read from the arguments. Its department supplies the group id for the
     * request and the department label on each row, and a row tap writes the chosen doctor into
     * it.
     */
    private AppointmentBusiness business;

    /**
     * Stores business under the "business" key, which onCreate reads back.
     */
    public static ExpertIntroListFragment newInstance(AppointmentBusiness business) {
        ExpertIntroListFragment fragment = new ExpertIntroListFragment();
        Bundle args = new Bundle();
        args.putParcelable("business", business);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            business = args.getParcelable("business");
        }
        // Created here rather than in onCreateView, so it lives until onDestroy clears it.
        subscriptions = new CompositeSubscription();
        doctorRepository = new DoctorRepository(AppApplication.getInstance().getDaoSession().getEntityDockHisdoctorDao());
        doctors = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_intro_list,container,false);
        ButterKnife.bind(this,view);
        setupTitleBar(view,getString(R.string.expert_list));

        //绑定 Recycler View
        adapter = new RecyclerAdapter<EntityDockHisdoctor>(getContext(), R.layout.item_expert_list, doctors) {
            @Override
            protected void convert(ViewHolder viewHolder, EntityDockHisdoctor entity, int position) {
                // Every row takes its department label from business, not from the doctor entity.
                viewHolder.setText(R.id.tv_name, highlightKeyword(entity.getDoctorName()))
                        .setText(R.id.tv_department, business.getDepartment().getGroupName())
                        .setText(R.id.tv_introduction, entity.getProfession())
                        .setText(R.id.tv_doctor_level, AppConstants.getDoctorLevelName(entity.getDoctorLevel()))
                        .setOnClickListener(R.id.rl_item, new DebouncedClickListener() {

                            @Override
                            public void onSafeClick(View v) {
                                // Hides the keyboard first. It then copies the tapped doctor's
                                // fields into new request objects for the schedule screen.
                                KeyboardUtils.hideKeyboard(etSearchKey, ExpertIntroListFragment.this.getContext());
                                DtoHisDoctor doctor = new DtoHisDoctor();
                                doctor.setDoctorWorkNum(entity.getDoctorWorkNum());
                                doctor.setDeptCode(entity.getDeptCode());
                                doctor.setRegisterType("4,5,6,7,8,9,A,B,C");
                                doctor.setAppointmentType("4,5,6,7,8,9,A,B,C");
                                doctor.setDoctorName(entity.getDoctorName());
                                doctor.setDoctorLevel(entity.getDoctorLevel());
                                doctor.setDescription(entity.getDescription());
                                // business is changed in place, and the same object is handed to
                                // ExpertScheduleFragment, so the chosen doctor and department
                                // travel with it.
                                business.setDoctor(doctor);

                                DtoHisdept dept = new DtoHisdept();
                                dept.setHisDeptName(business.getDepartment().getGroupName());
                                business.setDept(dept);

                                ExpertScheduleFragment fragment = ExpertScheduleFragment.newInstance(business);//进入时间列表界面
                                // This fragment's simple class name is passed as the tag of the
                                // fragment being switched away from.
                                activityCallback.switchFragmentByTag(ExpertIntroListFragment.class.getSimpleName(), fragment);
                            }
                        });

                SimpleDraweeView sdvHeadPhoto = (SimpleDraweeView) viewHolder.getView(R.id.sdv_head_photo);
                String imageUrl = entity.getImageUrl();
                // A null or empty image URL falls back to a bundled resource URI.
                Uri uri = Uri.parse(TextUtils.isEmpty(imageUrl) ? "res://com.belvalin.android.mobilehospitalrenji/2131231202" : imageUrl);
                loadImage(uri, sdvHeadPhoto);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvExperts.setLayoutManager(layoutManager);
        rvExperts.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rvExperts.setAdapter(adapter);

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs a local search on every edit, so each keystroke cancels the previous search
                // and starts a new one.
                searchExperts(etSearchKey.getText().toString());
            }
        });

        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action hides the keyboard and searches again with the current text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearchKey, getContext());
                    searchExperts(etSearchKey.getText().toString());
                }
                // Returns true for every action id, so actions other than search are consumed as
                // well.
                return true;
            }
        });

        //绑定 导航栏(字母)
        indexBar.setOnTouchedLetterListener(new IndexBar.OnTouchedLetterListener() {
            @Override
            public void onTouchedLetter(IndexItem indexItem) {
                // Touching a letter shows it large in the centre and scrolls to the first doctor
                // filed under it.
                if(tvCenterLetter.getVisibility() != View.VISIBLE){
                    tvCenterLetter.setVisibility(View.VISIBLE);
                }
                tvCenterLetter.setText(indexItem.getLetter());
                rvExperts.smoothScrollToPosition(indexItem.getPosition());
            }

            @Override
            public void onTouchReleased() {
                // INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
                tvCenterLetter.setVisibility(View.INVISIBLE);
            }
        });

        return attachContent(view);
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(etSearchKey, getContext());
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetches from the network on every start, so returning to this screen reloads the list.
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        showDefaultProgressDialog();
        HttpResquest<String> request = new HttpResquest<>();
        // The parameters are positional: the app key, then the department group id as a string.
        String[] params = new String[]{AppConstants.appKey, "" + business.getDepartment().getId()};
        request.setMethod("GetDoctorListByGroup");
        request.setParams(params);
        Logger.debug("--------",new Gson().toJson(request));
        showDefaultProgressDialog();
        // The request runs on the io scheduler and results arrive on the main thread, because the
        // callbacks touch views.
        Subscription subscription = ApiClient.getInstance().execute(request)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<List<EntityDockHisdoctor>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        dismissProgressDialog();
                        showErrorView2(rvExperts);
                    }

                    @Override
                    public void onNext(HttpResponse<List<EntityDockHisdoctor>> response) {
                        if (response.getCode().equals("0") && response.getResult() != null) {
                            // Only a response with code "0" and a non-null result reaches this
                            // point. The result replaces the contents of doctors.
                            doctors.clear();
                            doctors.addAll(response.getResult());
                            if (response.getResult().size() <= 0) {
                                //首次访问，结果集为空的时候真正数据视图才被“盖住”
                                showNoDataView2(rvExperts);
                                // An empty result ends the chain here, with the no-data view shown
                                // and the dialog closed.
                                dismissProgressDialog();
                                return;
                            } else {
                                Logger.debug("" + response.getResult().size());
                                // With doctors present the dialog stays open. It is dismissed
                                // later in the save and search chain, in updateIndexBar or in an
                                // error handler.
                                saveExperts(response.getResult());
                                hideStatusViews();
                                return;
                            }
                        }
                        // Any other answer, code "1" included, shows the error view.
                        showErrorView2(rvExperts);
                        dismissProgressDialog();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Saves the doctors locally. true leads to a search with the current key that displays them;
     * false only dismisses the dialog.
     */
    private void saveExperts(List<EntityDockHisdoctor> experts) {
        Subscription subscription = doctorRepository.save(experts)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Reloads with the current key, matching the text in etSearchKey.
                            searchExperts(searchKey);
                        } else {
                            dismissProgressDialog();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Queries the local repository with key, which may be null, and replaces the shown list with
     * the result.
     */
    private void searchExperts(@Nullable String key) {
        searchKey = key;
        // Removing a subscription from a CompositeSubscription also unsubscribes it. A slower
        // earlier search therefore cannot overwrite this one's result.
        if (searchSubscription != null) {
            subscriptions.remove(searchSubscription);
        }
        searchSubscription = doctorRepository.search(key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EntityDockHisdoctor>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(List<EntityDockHisdoctor> experts) {
                        // A null or empty result empties the current list and index bar and
                        // dismisses the dialog.
                        if (experts == null || experts.size() <= 0) {
                            doctors.clear();
                            adapter.notifyDataSetChanged();
                            indexBar.setData(new ArrayList<IndexItem>());
                            dismissProgressDialog();
                        } else {
                            doctors.clear();
                            doctors.addAll(experts);
                            adapter.notifyDataSetChanged();
                            // updateIndexBar also dismisses the dialog, which closes the chain
                            // started in initSwipeLayout.
                            updateIndexBar(experts);
                        }
                    }
                });
        subscriptions.add(searchSubscription);
    }

    /**
     * Builds one index entry for each run of equal first pinyin characters, pointing at the run's
     * first position. For pinyins li, liu and wang the entries are l at 0 and w at 2. Only
     * adjacent repeats are merged, so each letter appears once only when the list arrives sorted
     * by pinyin.
     */
    private void updateIndexBar(List<EntityDockHisdoctor> doctors) {
        List<IndexItem> indexList = new ArrayList<>();
        String origin = "";
        for (int i = 0; i < doctors.size(); i++) {
            IndexItem indexItem = new IndexItem();
            String item = doctors.get(i).getDoctorNamePinyin().substring(0, 1);
            if (!item.equals(origin)) {
                indexItem.setLetter(item);
                indexItem.setPosition(i);
                indexList.add(indexItem);
                origin = item;
            }
        }
        indexBar.setData(indexList);
        adapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    /**
     * Colours the first occurrence of searchKey red, matching case exactly. For the name zhangsan
     * and the key san, indexOf gives 5 and the span covers 5 to 8. An empty name gives an empty
     * string, and an empty key or no match leaves the name plain.
     */
    private SpannableString highlightKeyword(String target) {
        if (TextUtils.isEmpty(target)) {
            return new SpannableString("");
        }
        if (TextUtils.isEmpty(searchKey)) {
            return new SpannableString(target);
        }
        int index = target.indexOf(searchKey);
        if (index == -1) {
            return new SpannableString(target);
        }
        SpannableString spanString = new SpannableString(target);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spanString.setSpan(span, index, index + searchKey.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes any pending fetch, save or search, so their callbacks stop being
        // delivered.
        if (subscriptions != null)
            subscriptions.clear();
    }

    /**
     * 加载图片,设置重新加载时的URI
     *
     * @param uri   图片地址
     * @param image 显示图片的控件
     */
    public void loadImage(Uri uri, SimpleDraweeView image) {
        // Decodes the image at a 65 dp square. Passing the old controller lets Fresco reuse it
        // when a recycled row is bound again.
        com.facebook.imagepipeline.request.ImageRequest imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(DensityUtil.dpToPx(getContext(), 65.0F), DensityUtil.dpToPx(getContext(), 65.0F)))
                .build();
        image.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(image.getController())
                .build());
    }
}
