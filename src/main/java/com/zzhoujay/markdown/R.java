package com.zzhoujay.markdown;

import np.NPFog;

public final class R
{
  private R(){}

  public static final class string{private string(){}
    public static final int app_name = NPFog.d(2131755414);
  }
}
