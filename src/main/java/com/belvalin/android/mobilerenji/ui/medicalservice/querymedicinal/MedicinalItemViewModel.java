/*
 * Loads medicinal items from the repository page by page into a PagedList published through
 * resultLiveData. A positional data source fetches page 1 in loadInitial and the following pages
 * in loadRange. It keeps the page number in currentPage, which is shared by every data source the
 * factory creates. refresh must be called once to build the paged LiveData, and each later call
 * invalidates the current source so that a new one starts again from page 1.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.arch.paging.PositionalDataSource;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.VoMedicinalItem;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MedicinalItemViewModel extends ViewModel {

  /**
   * Used as both page size and prefetch distance, so the next page is requested once the user
   * scrolls within 20 items of the end.
   */
  private final int pageSize = 20;
  private final int startPage = 1;
  private int currentPage = 1;
  AppRepository repository;
  public MediatorLiveData<PagedList<VoMedicinalItem>> resultLiveData;
  private LiveData<PagedList<VoMedicinalItem>> pagedList;
  private DataSource.Factory<Integer, VoMedicinalItem> dataSourceFactory;
  private PagedList.Config pagedListConfig;

  public MedicinalItemViewModel() {
    repository = AppRepositoryImpl.getInstance();
    resultLiveData = new MediatorLiveData<>();
    pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
        .setPageSize(pageSize)
        .setPrefetchDistance(pageSize)
        .build();
    dataSourceFactory = new DataSource.Factory<Integer, VoMedicinalItem>() {
      @Override
      public DataSource<Integer, VoMedicinalItem> create() {
        return new PositionalDataSource<VoMedicinalItem>() {
          @Override
          public void loadInitial(@NonNull LoadInitialParams params,
              @NonNull LoadInitialCallback<VoMedicinalItem> callback) {
            // Resetting here makes every new source, for example after refresh, start again at
            // page 1.
            currentPage = startPage;
            repository.getMedicinalItems(Integer.toString(currentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                  // Position 0 with no total count is the form used when placeholders are off.
                  callback.onResult(list, 0);
                }, throwable -> {
                  // On failure only a toast is shown and no result reaches the callback.
                  ToastUtil.showShort(throwable.getMessage());
                });
          }

          @Override
          public void loadRange(@NonNull LoadRangeParams params,
              @NonNull LoadRangeCallback<VoMedicinalItem> callback) {
            // The counter moves forward before the request, and loadRange asks for the next page
            // number whatever start position the library passes; after the initial page 1 the
            // first call requests "2".
            currentPage++;
            repository.getMedicinalItems(Integer.toString(currentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                  callback.onResult(list);
                }, throwable -> {
                  // The page number is rolled back and the source is invalidated, so the factory
                  // builds a new source that reloads from page 1.
                  currentPage--;
                  ToastUtil.showShort(throwable.getMessage());
                  invalidate();
                });
          }
        };
      }
    };
  }

  public void refresh() {
    if (pagedList != null) {
      // Later calls invalidate the live source; the LiveData from LivePagedListBuilder then asks
      // the factory for a new source and emits a fresh PagedList.
      pagedList.getValue()
          .getDataSource()
          .invalidate();
    } else {
      // The first call builds the paged LiveData, and the mediator forwards every list it emits
      // into resultLiveData, which the fragment observes.
      pagedList = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig).build();
      resultLiveData.addSource(pagedList, new Observer<PagedList<VoMedicinalItem>>() {
        @Override
        public void onChanged(@Nullable PagedList<VoMedicinalItem> pagedList) {
          resultLiveData.setValue(pagedList);
        }
      });
    }
  }
}
