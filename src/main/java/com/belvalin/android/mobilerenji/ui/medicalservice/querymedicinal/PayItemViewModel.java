/*
 * Loads pay items from the repository page by page into a PagedList exposed through
 * resultLiveData. A positional data source requests page 1 when it first loads and the next page
 * number on each range load. currentPage is shared by every source the factory creates. refresh
 * must be called once to create the paged LiveData; each later call invalidates the current source
 * so that a new one restarts at page 1.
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
import com.belvalin.android.mobilerenji.data.entity.VoPayItem;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayItemViewModel extends ViewModel {

  /**
   * Serves as both page size and prefetch distance: the next page is requested within 20 items of
   * the end.
   */
  private final int pageSize = 20;
  private final int startPage = 1;
  private int currentPage = 1;
  AppRepository repository;
  private LiveData<PagedList<VoPayItem>> pagedList;
  private DataSource.Factory<Integer, VoPayItem> dataSourceFactory;
  private PagedList.Config pagedListConfig;
  public MediatorLiveData<PagedList<VoPayItem>> resultLiveData;

  public PayItemViewModel() {
    repository = AppRepositoryImpl.getInstance();
    // The factory is built before the config here, but both are set in the constructor, before
    // refresh can use them.
    dataSourceFactory = new DataSource.Factory<Integer, VoPayItem>() {
      @Override
      public DataSource<Integer, VoPayItem> create() {
        return new PositionalDataSource<VoPayItem>() {
          @Override
          public void loadInitial(@NonNull LoadInitialParams params,
              @NonNull LoadInitialCallback<VoPayItem> callback) {
            // Every new source, for example one made after refresh or after an error, begins again
            // at page 1.
            currentPage = startPage;
            repository.getPayItems(Integer.toString(currentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                  // Position 0 without a total count matches placeholders being off.
                  callback.onResult(list, 0);
                }, throwable -> {
                  // On failure only a toast appears and the callback gets no result.
                  ToastUtil.showShort(throwable.getMessage());
                });
          }

          @Override
          public void loadRange(@NonNull LoadRangeParams params,
              @NonNull LoadRangeCallback<VoPayItem> callback) {
            // The page number moves forward before the request, whatever start position is passed
            // in; after page 1 loads, the first range load asks for "2".
            currentPage++;
            repository.getPayItems(Integer.toString(currentPage))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                  callback.onResult(list);
                }, throwable -> {
                  // The page number is rolled back and the source is invalidated, so a new source
                  // reloads from page 1.
                  currentPage--;
                  ToastUtil.showShort(throwable.getMessage());
                  invalidate();
                });
          }
        };
      }
    };
    pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
        .setPageSize(pageSize)
        .setPrefetchDistance(pageSize)
        .build();
    resultLiveData = new MediatorLiveData<>();
  }

  public void refresh() {
    if (pagedList != null) {
      // Later calls invalidate the current source; the built LiveData then creates a new one from
      // the factory and emits a new PagedList.
      pagedList.getValue()
          .getDataSource()
          .invalidate();
    } else {
      // The first call builds the LiveData, and the mediator forwards each list into
      // resultLiveData for the fragment.
      pagedList = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig).build();
      resultLiveData.addSource(pagedList, new Observer<PagedList<VoPayItem>>() {
        @Override
        public void onChanged(@Nullable PagedList<VoPayItem> pagedList) {
          resultLiveData.setValue(pagedList);
        }
      });
    }
  }
}
