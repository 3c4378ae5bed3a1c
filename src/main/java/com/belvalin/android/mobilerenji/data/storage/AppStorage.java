/*
 * Persistence contract for a saved list position, the stored user info, and a food agreement flag
 * kept for each user.
 */
package com.belvalin.android.mobilerenji.data.storage;

import com.belvalin.android.mobilerenji.data.entity.UserInfo;

public interface AppStorage {
  void saveLastPosition(int position);

  int getLastPosition();

  UserInfo getUserInfo();

  void saveUserInfo(UserInfo userInfo);

  void setFoodAgree(String userID, boolean agree);

  boolean isFoodAgree(String userID);
}
