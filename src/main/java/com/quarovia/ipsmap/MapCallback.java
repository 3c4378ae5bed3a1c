package com.quarovia.ipsmap;

import android.graphics.Bitmap;

/**
 * Receives a rendered map bitmap with its map id, floor id and floor name.
 */
public interface MapCallback {
  void onMapSnapshot(String mapid,String floorid, String floorname,Bitmap bitmap);

  /**
   * Shares a link with a title, a description and a picture through WeChat.
   */
  void shareToWechat(String title, String description, String url, Bitmap bitmap);
}
