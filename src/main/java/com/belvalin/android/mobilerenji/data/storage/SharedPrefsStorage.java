/*
 * Keeps AppStorage values in one private SharedPreferences file, with user info stored as Gson
 * JSON and the food flag keyed by user ID. Writes use apply, so they are committed asynchronously.
 */
package com.belvalin.android.mobilerenji.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;

public class SharedPrefsStorage implements AppStorage {
  private final SharedPreferences preferences;

  public SharedPrefsStorage(Context context, String spName) {
    // The preferences file name is fixed, so every instance reads and writes the same file
    // whatever spName is passed.
    this.preferences = context.getSharedPreferences("renji_shared_preferences",
            Context.MODE_PRIVATE);
  }

  @Override
  public void saveLastPosition(int position) {
    preferences.edit().putInt("key_sp_medical_card_last_position", position).apply();
  }

  @Override
  public int getLastPosition() {
    return preferences.getInt("key_sp_medical_card_last_position", 0);
  }

  @Override
  public UserInfo getUserInfo() {
    String value = preferences.getString("key_sp_user_info", null);
    // With nothing stored, fromJson receives null and returns null, so an empty UserInfo is
    // returned instead and callers never get null.
    UserInfo userInfo = new Gson().fromJson(value, UserInfo.class);
    return userInfo != null ? userInfo : new UserInfo();
  }

  @Override
  public void saveUserInfo(UserInfo userInfo) {
    String userInfoString = new Gson().toJson(userInfo);
    preferences.edit().putString("key_sp_user_info", userInfoString).apply();
  }

  @Override
  public void setFoodAgree(String userID, boolean agree) {
    // The user ID is appended straight to the key prefix, so each user gets a separate flag, which
    // defaults to false when it has never been set.
    preferences.edit().putBoolean("key_sp_food_agree" + userID, agree).apply();
  }

  @Override
  public boolean isFoodAgree(String userID) {
    return preferences.getBoolean("key_sp_food_agree" + userID, false);
  }
}
