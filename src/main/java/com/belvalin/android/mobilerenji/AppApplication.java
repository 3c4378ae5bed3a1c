package com.belvalin.android.mobilerenji;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.framework.app.base.ActivityStack;
import com.tracker.activity.lifecycle.ActivityTracker;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DaoMaster;
import com.belvalin.android.mobilerenji.data.entity.DaoSession;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.data.remote.ServerConfig;
import com.belvalin.android.mobilerenji.ui.base.BaseApplication;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.FrescoInitializer;

import org.greenrobot.greendao.database.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see {@link BaseApplication}
 */
public class AppApplication extends BaseApplication {

    public static boolean debuggable;

    /**
     * Set when the user accepts the privacy agreement (MainActivity); kept for this process only.
     */
    public static boolean privacyAgreed;

    private static AppApplication instance;
    
    private ActivityTracker activityTracker;
    
    private DaoSession daoSession;

    private LoginTokenEntity loginToken;

    private boolean firstLaunch = true;
    private String cachedAppId = "";

    /**
     * Cards of the signed-in user, cached by the screens that load them.
     */
    private List<EntityAppUserInfo2> userInfoList;
    private List<EntityAppUserInfo2> patients;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Content providers are created after attach and before onCreate.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the rest of the setup so getInstance returns this object to any code
        // that runs during startup.
        instance = this;

        // 初始化Activity生命周期记录工具
        activityTracker = new ActivityTracker();
        registerActivityLifecycleCallbacks(activityTracker);

        FrescoInitializer.initFresco(this);

        // 初始化 DaoMaster
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "mh_renji_db");
        // Opens or creates the "mh_renji_db" database synchronously during startup. greenDAO's
        // DevOpenHelper drops and recreates all tables when the schema version changes.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        // 初始化ARouter
        ARouter.init(this);
        registerRoutes();
    }

    /**
     * ARouter finds the route tables its processor wrote by scanning the APK's dex files; a host
     * without them finds none, so the tables are handed to it here.
     */
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        try {
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$app").newInstance()).loadInto(groups);
            ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi").newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            // The interceptors its processor listed (LoginInterceptor), registered as ARouter's register plugin does
            java.lang.reflect.Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app");
            // ARouter's own step after init (it fetches its interceptor service by route), again now that the routes are in
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no route tables", e);
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() { return daoSession; }

    /**
     * Returns "Bearer " plus the access token, e.g. token "abc" gives "Bearer abc". Before any
     * token is set, or after it is set to null, this returns an empty string. The token lives only
     * in this field, so a new process starts without one.
     */
    public String getAuthorization() {
        if (loginToken != null) {
            StringBuilder sb = new StringBuilder("Bearer ");
            sb.append(loginToken.getAccess_token());

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * The Authorization header value of the signed-in user (see getAuthorization).
     */
    public String getToken() {
        return getAuthorization();
    }

    /**
     * The bare access token, or null before any token is set.
     */
    public String getAccessToken() {
        return loginToken == null ? null : loginToken.getAccess_token();
    }

    public LoginTokenEntity getLoginToken() {
        return loginToken;
    }

    public void setLoginTokenEntity(LoginTokenEntity loginToken) {
        setLoginToken(loginToken);
    }

    public UserInfo getLoginInfo() {
        return getUserInfo();
    }

    public List<EntityAppUserInfo2> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<EntityAppUserInfo2> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public List<EntityAppUserInfo2> getPatients() {
        return patients;
    }

    public void setPatients(List<EntityAppUserInfo2> patients) {
        this.patients = patients;
    }

    public UserInfo getUserInfo() {
        return AppRepositoryImpl.getInstance().getUserInfo();
    }

    public void setUserInfo(UserInfo userInfo) { AppRepositoryImpl.getInstance().saveUserInfo(userInfo); }

    public void setLoginToken(LoginTokenEntity loginToken) {
        // Null is accepted and clears the authorization. The analytics tracker is told about every
        // change, including null.
        this.loginToken = loginToken;

        AnalyticsTracker.onLoginTokenChanged(this, this.loginToken);
    }

    /**
     * 获取Activity记录管理器
     * 
     * @return ActivityTracker
     */
    public ActivityTracker getActivityTracker() { return activityTracker; }

    /**
     * The live activities; the tracker keeps them.
     */
    public ActivityStack getActivityStack() { return activityTracker; }

    public String getAesKey() {
        // The id is generated on first use and reused for the rest of the process. It is only kept
        // in memory, so each new process gets a different random value.
        if (TextUtils.isEmpty(cachedAppId)) {
            cachedAppId = EncryptedRequestBuilder.getInstance().randomHexKey();
        }
        return cachedAppId;
    }

    /**
     * Base URL of the hospital API (ServerConfig: a setting, by default the address in the code).
     */
    public String getServerUrl() {
        return ServerConfig.getBaseUrl();
    }
}
