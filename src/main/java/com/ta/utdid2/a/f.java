/*
 * Decrypts text with AESUtils, using a key the constructor makes by Base64-encoding the field's
 * initial text. Method a returns the plaintext unchanged. Method b also Base64-decodes the
 * plaintext and returns null when decoding fails or e.a holds for it.
 */
package com.ta.utdid2.a;

import com.ta.utdid2.android.utils.AESUtils;
import com.ta.utdid2.android.utils.Base64;

public class f
{
  private String a = "PLACEHOLDER_AES_KEY";

  public f()
  {
    this.a = Base64.encodeToString(this.a.getBytes(), 0);
  }

  public String a(String text)
  {
    return AESUtils.decrypt(this.a, text);
  }

  public String b(String text)
  {
    String decrypted = AESUtils.decrypt(this.a, text);
    if (!com.ta.utdid2.android.utils.e.a(decrypted))
    {
      try
      {
        String decoded = new String(Base64.decode(decrypted, 0));
        return decoded;
      }
      catch (IllegalArgumentException ignored)
      {
        // 非法Base64时返回null
      }
    }
    return null;
  }
}
