/*
 * Returns the cached record's e value, or a fixed string when none is available.
 */
package com.ta.utdid2.a;

import android.content.Context;

public class c
{
  public static String a(Context context)
  {
    a info = b.a(context);
    if ((info != null) && (!com.ta.utdid2.android.utils.e.a(info.e())))
      return info.e();
    return "ffffffffffffffffffffffff";
  }
}
