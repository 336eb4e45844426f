/*
 * Holds two int codes, each set once at class load by NPFog.d applied to an integer literal.
 */
package com.ss.android.downloadlib;

import np.NPFog;

/**
 * 下载功能相关的常量定义
 */
public final class DownloadConstants {

  public static final int CODE_PRIMARY = NPFog.d(107999933);
  public static final int CODE_SECONDARY = NPFog.d(396);

}
