/*
 * Shows queue information for the medical card chosen in the card block, in one of three modes
 * picked by the tab row. Both card selection and tab changes post to refreshTrigger, and its
 * observer calls refreshQueue, which picks a load method by tab position. Each load builds an
 * RxJava chain that, on subscribe, drops the previous request and swaps the list's adapter for a
 * querying status block. It then either puts the shared QueueListAdapter back with results or
 * shows a status message. Tab changes only trigger a refresh after a card has been chosen once.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoGetTakeNumberInfo;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.InPatientInfo;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.entity.VoPatientQueue;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.block.QueueListAdapter;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.block.QueueStatusBlock;

public class PatientQueueFragment extends Fragment {


    @BindView(R.id.selectCard)
    SelectMedicalCardBlock selectCard;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    Unbinder unbinder;
    /**
     * A single repository instance serves the card block and all three load chains.
     */
    AppRepository repository = AppRepositoryImpl.getInstance();
    QueueListAdapter adapter;
    /**
     * Holds at most the latest load's subscription, because each load clears it before adding its
     * own. It is cleared rather than disposed in onDestroyView, so it can be reused if the view is
     * created again.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * One shared value posted to refreshTrigger; the observer ignores the value itself and only
     * reacts to the post.
     */
    private static final Object REFRESH_TOKEN = new Object();
    /**
     * postValue delivers on the main thread, and several posts made before delivery collapse into
     * one refresh. The observer only receives values while the fragment is at least started.
     */
    private MutableLiveData<Object> refreshTrigger = new MutableLiveData<>();
    /**
     * Stays false until the first card callback. Tab changes check it because refreshQueue calls
     * getters on the selected card directly.
     */
    private boolean cardSelected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_patient_queue, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Called before the listener is set below, and before the tab and list setup.
        selectCard.bind(this, repository);
        // The fragment is the lifecycle owner here. onDestroyView also removes this observer
        // explicitly, so a recreated view does not end up with two observers.
        refreshTrigger.observe(this, v -> {
            refreshQueue();
        });
        selectCard.setOnMedicalCardSelectedListener(new SelectMedicalCardBlock.OnMedicalCardSelectedListener() {
            @Override
            public void onCardSelected(EntityAppUserInfo2 card) {
                // Once set, the flag stays true for the rest of the fragment's life.
                if (!cardSelected) {
                    cardSelected = true;
                }

                // Every card pick triggers a refresh, including picking the same card again.
                refreshTrigger.postValue(REFRESH_TOKEN);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Before any card is chosen, switching tabs does nothing.
                if(cardSelected) {
                    refreshTrigger.postValue(REFRESH_TOKEN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        adapter = new QueueListAdapter(getContext());
        // This adapter is swapped out by the status helpers and set again by each successful load.
        recyclerView.setAdapter(adapter);

        return view;
    }

    //按选中的标签页加载对应的排队信息
    private void refreshQueue() {
        // getSelectedTabPosition returns -1 when no tab is selected, which falls through to the
        // default case.
        int type = tabLayout.getSelectedTabPosition();
        // Assumed non-null: cardSelected has become true before any path reaches here.
        EntityAppUserInfo2 card = selectCard.getSelectedCard();
        // Example: position 1 passes the whole card because that load needs both its card number
        // and its patient id; positions 0, 2 and anything else pass only the patient id.
        switch (type) {
            case 0: {
                loadCommonQueue(card.getPatientId());
                break;
            }
            case 1: {
                loadHospitalizedQueue(card);
                break;
            }
            case 2:
            default: {
                loadDischargedQueue(card.getPatientId());
                break;
            }
        }
    }

    private void loadCommonQueue(String patientId) {
        // Each emitted list is flattened into single entries, each entry is mapped through
        // createCommon, and toList gathers them back into one list once the source completes. For
        // example, a source emitting one list of three entries yields one list of three view
        // objects.
        repository.getQueueList(patientId, "", "")
                .flatMapIterable(list -> {
                    return list;
                }).map(list -> {
            return VoPatientQueue.createCommon(list);
        }).toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits after subscribeOn, so it runs on the subscribing thread
                    // (the observer's main thread). Clearing here disposes any earlier load before
                    // this one starts.
                    disposables.clear();
                    disposables.add(disposable);
                    showQuerying();
                })
                .subscribe(queues -> {
                    if(queues.size() > 0) {
                        // The adapter is set again because showQuerying replaced it with a status
                        // block.
                        recyclerView.setAdapter(adapter);
                        adapter.setData(queues);
                    } else {
                        // An empty result list shows the empty-state message instead of an empty
                        // list.
                        showEmptyState();
                    }
                }, error -> {
                    showError(error.getMessage());
                });
    }

    /**
     * These two fields carry a value from each chain's flatMap step to its map step, and are
     * overwritten on every load of that kind.
     */
    String mInPatientNo;
    String hospitalId;

    private void loadDischargedQueue(String patientId) {
        repository.getInPatientInfo(patientId)
                .flatMap((Function<InPatientInfo, ObservableSource<QueueEntity>>) dieInfo -> {
                    mInPatientNo = dieInfo.getInPatientNum();
                    // The queue id joins patient id and hospital id with a pipe, so patient "P1"
                    // at hospital "H2" queries "P1|H2".
                    String qId = dieInfo.getPatientId() +"|"+ dieInfo.getHospitalID();
                    return repository.getQueue(qId);
                })
                .map(queueList -> {
                    return VoPatientQueue.createDischarged(queueList, mInPatientNo);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    disposables.clear();
                    disposables.add(disposable);
                    showQuerying();
                }).subscribe((Consumer<VoPatientQueue>) vo -> {
                    // A missed turn shows a message asking the user to take a number again,
                    // instead of the queue entry.
                    if(vo.isMissed()) {
                        showMissedRetake();
                    } else {
                        recyclerView.setAdapter(adapter);
                        adapter.setSingleQueue(vo);
                    }
                }, (Consumer<Throwable>) error -> {
                    showError(error.getMessage());
                });
    }
    private void loadHospitalizedQueue(EntityAppUserInfo2 patientCard) {
        // This request needs both the card number and the patient id.
        repository.getTakeNumberInfo(patientCard.getCardNum(), patientCard.getPatientId())
                .flatMap((Function<DtoGetTakeNumberInfo, ObservableSource<QueueEntity>>) takeNumberInfo -> {
                    hospitalId = takeNumberInfo.getHospitalId();
                    String qId = takeNumberInfo.getPatientId() +"|"+ takeNumberInfo.getHospitalId();
                    return repository.getQueueStatus(qId);
                })
                .map(queueList -> {
                    // The patient id comes from the card, while the hospital id comes from the
                    // take-number response stored above.
                    return VoPatientQueue.createHospitalized(queueList, patientCard.getPatientId(), hospitalId);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    disposables.clear();
                    disposables.add(disposable);
                    showQuerying();
                }).subscribe((Consumer<VoPatientQueue>) vo -> {
                    if(vo.isMissed()) {
                        // A missed turn here asks the user to take a new number at the hospital in
                        // person.
                        showMissedAtHospital();
                    } else {
                        recyclerView.setAdapter(adapter);
                        adapter.setSingleQueue(vo);
                    }
                }, (Consumer<Throwable>) error -> {
                    // A NullPointerException anywhere in the chain is shown as "no queue data"
                    // rather than as an error with its message text.
                    if(error instanceof NullPointerException) {
                        showNoQueueData();
                    } else {
                        showError(error.getMessage());
                    }
                });
    }

    /**
     * Each status helper puts a new QueueStatusBlock in place of the list adapter; the codes 1, 2
     * and 0 are passed through as they are.
     */
    private void showQuerying() {
        recyclerView.setAdapter(new QueueStatusBlock(1, "正在查询..."));
    }

    private void showError(String msg) {
        recyclerView.setAdapter(new QueueStatusBlock(2, msg));
    }

    private void showEmptyState() {
        recyclerView.setAdapter(new QueueStatusBlock(0, "未查询到您的排队信息。"));
    }
    /**
     * Shows the same text as showEmptyState, but is reached from the error path of
     * loadHospitalizedQueue.
     */
    private void showNoQueueData() {
        recyclerView.setAdapter(new QueueStatusBlock(0, "未查询到您的排队信息。"));
    }
    private void showMissedAtHospital() {
        recyclerView.setAdapter(new QueueStatusBlock(0, "您已过号，未查询到您的排队信息，\n请到医院现场重新取号。"));
    }
    private void showMissedRetake() {
        recyclerView.setAdapter(new QueueStatusBlock(0, "您已过号，未查询到您的排队信息，\n请重新取号。"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshTrigger.removeObservers(this);
        // Disposing pending loads before unbind stops their callbacks from running once the bound
        // views are set to null.
        disposables.clear();
        unbinder.unbind();
    }
}
