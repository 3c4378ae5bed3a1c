/*
 * Holds the appointment screens' user info and a registration config fetched through a repository,
 * with the config kept in static fields so every instance shares it. The first getRegisterConfig
 * call returns an empty placeholder and starts a load, and setUserInfo also starts a reload. Each
 * load's subscription goes into a composite that onCleared clears, so responses that are still
 * pending stop updating the config once the view model is discarded.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.belvalin.android.mobilerenji.repository.SchedulingRepository;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.remote.ResponseTransformer;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

/**
 * 统一管理预约-1所需的数据
 */

public class MyViewModel extends ViewModel {
    
    /**
     * Static, so the last loaded config is shared by every MyViewModel instance and outlives any
     * single instance being cleared.
     */
    private static EntityRegisterConfig registerConfig;
    
    /**
     * Once set to true it is never reset, so a later failed reload never discards a config that
     * has already loaded.
     */
    private static boolean registerConfigLoaded;
    
    private SchedulingRepository repository = new SchedulingRepository(ApiClient.getInstance());
    
    private CompositeSubscription subscriptions = new CompositeSubscription();
    
    private AppointmentBusiness userInfo;
    
    public MyViewModel () {
    }
    
    public AppointmentBusiness getUserInfo () {
        // Created lazily so that callers never get null, even before setUserInfo has been called.
        if (userInfo == null) {
            userInfo = new AppointmentBusiness();
        }
        return userInfo;
    }
    
    public void setUserInfo (AppointmentBusiness userInfo) {
        this.userInfo = userInfo;
        loadRegisterConfig();
    }
    
    public EntityRegisterConfig getRegisterConfig () {
        // The caller gets the placeholder at once, and a successful load later replaces the field,
        // so a reference kept from this call never sees the loaded values.
        if (registerConfig == null) {
            registerConfig = new EntityRegisterConfig();
            loadRegisterConfig();
        }
        return registerConfig;
    }
    
    public void loadRegisterConfig () {
        // The repository call goes through the shared response transformer, and only the unwrapped
        // EntityRegisterConfig reaches onNext.
        Subscription subscription = repository.getRegisterConfig().compose(ResponseTransformer.responseTransformer())
                .subscribe(new Observer<EntityRegisterConfig>() {
                    @Override
                    public void onNext (EntityRegisterConfig entityRegisterConfig) {
                        registerConfig = entityRegisterConfig;
                        registerConfigLoaded = true;
                    }
                    
                    @Override
                    public void onCompleted () {
                    }
                    
                    @Override
                    public void onError (Throwable e) {
                        // A config is dropped only if none has ever loaded, so the next
                        // getRegisterConfig builds a new placeholder and retries the load.
                        if (!registerConfigLoaded) {
                            registerConfig = null;
                        }
                    }
                });
        subscriptions.add(subscription);
    }
    
    @Override
    protected void onCleared () {
        super.onCleared();
        // Clearing unsubscribes every pending config load started by this instance.
        subscriptions.clear();
    }
}
