package com.belvalin.android.mobilerenji.data.local.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches the last article list of each user and column, so a list can be shown before the server
 * answers. Lists are kept as JSON in their own preferences file.
 */
public class ArticleRepository {

    private static final String PREFS_NAME = "renji_article_cache";

    private static SharedPreferences prefs() {
        return AppApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String key(String userName, int type) {
        return "articles_" + userName + "_" + type;
    }

    /**
     * Replaces the cached list of this user and column type.
     */
    public static void saveArticles(String userName, List<EntityPortalArticle.ItemsBean> articles, int type) {
        prefs().edit().putString(key(userName, type), new Gson().toJson(articles)).apply();
    }

    /**
     * The cached list, or an empty list when nothing was saved.
     */
    public static List<EntityPortalArticle.ItemsBean> getArticles(String userName, int type) {
        String json = prefs().getString(key(userName, type), null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<EntityPortalArticle.ItemsBean> articles = new Gson().fromJson(json,
                new TypeToken<List<EntityPortalArticle.ItemsBean>>() {
                }.getType());
        return articles == null ? new ArrayList<EntityPortalArticle.ItemsBean>() : articles;
    }

    public static List<EntityPortalArticle.ItemsBean> loadArticles(String userName, int type) {
        return getArticles(userName, type);
    }
}
