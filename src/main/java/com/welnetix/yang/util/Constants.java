/*
 * Groups the ad platform app ID and the position ID for each ad format (native, native template,
 * splash, banner, video, interstitial, content) as string constants.
 */
package com.welnetix.yang.util;

/**
 * 广告平台的APPID和各广告位ID
 */
public class Constants {
  public static final String APPID = "YOUR_AD_APP_ID";

  public static final String NativePosID = "";// 原生无视频广告资源位ID
  public static final String NativeExpressPosID = "YOUR_NATIVE_EXPRESS_POS_ID";// 原生模板
  public static final String SplashPosID = "YOUR_SPLASH_POS_ID";     //开屏
  public static final String BannerPosID = "YOUR_BANNER_POS_ID";   //banner条
  /**
   * The remaining position IDs follow the same per-format pattern as those above.
   */
  public static final String NativeExpressSupportVideoPosID = "";
  public static final String NativeVideoPosID = "";
  public static final String InterteristalPosID = "";
  public static final String ContentADPosID = "";
}
