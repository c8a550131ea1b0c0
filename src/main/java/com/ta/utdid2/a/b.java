/*
 * Builds and caches one record of class a for the process. b(context) fills it with values from
 * utils.d.a and utils.d.b, the current time, and the string from d.a(context).a() minus a trailing
 * newline, then stores an Adler-32 checksum of those fields. a(Context) is synchronized, and after
 * the first non-null build it returns the cached record for any context.
 */
package com.ta.utdid2.a;

import android.content.Context;

import java.util.zip.Adler32;

public class b
{
  static long a(a info)
  {
    if (info != null)
    {
      // Concatenates the fields e, d, a, c, b with no separator; it returns 0 for a null record or
      // when e.a(str) is true.
      String str = String.format("%s%s%s%s%s", new Object[] { info.e(), info.d(), Long.valueOf(info.a()), info.c(), info.b() });
      if (!com.ta.utdid2.android.utils.e.a(str))
      {
        Adler32 adler = new Adler32();
        adler.reset();
        // getBytes uses the platform default charset, so the checksum depends on it.
        adler.update(str.getBytes());
        return adler.getValue();
      }
    }
    return 0L;
  }

  public static synchronized a a(Context context)
  {
    if (c != null)
    {
      return c;
    }
    if (context != null)
    {
      // A null result is not cached, so the next call retries.
      a info = b(context);
      c = info;
      return info;
    }
    return null;
  }

  private static a b(Context context)
  {
    if (context != null)
    {
      new a();
      synchronized (b)
      {
        String str = d.a(context).a();
        if (!com.ta.utdid2.android.utils.e.a(str))
        {
          // 去掉末尾换行符
          if (str.endsWith("\n"))
            str = str.substring(0, str.length() - 1);
          a info = new a();
          long now = System.currentTimeMillis();
          String primaryId = com.ta.utdid2.android.utils.d.a(context);
          String secondaryId = com.ta.utdid2.android.utils.d.b(context);
          info.c(primaryId);
          // The same utils.d.a value goes into both setters c and a.
          info.a(primaryId);
          info.b(now);
          info.b(secondaryId);
          info.d(str);
          // Set last because the checksum covers every field set above it.
          info.a(a(info));
          return info;
        }
      }
    }
    return null;
  }

  static final Object b = new Object();
  static String a = "d6fc3a4a06adbde89223bvefedc24fecde188aaa9161";
  private static a c = null;
}
