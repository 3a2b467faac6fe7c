/*
 * Implements a(Context) of qx.b_2 by deleting SavedClientParameters.data.cs from the app's files
 * directory when that file exists.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

import java.io.File;

public final class b_2
  implements com.google.android.libraries.navigation.internal.qx.b_2
{
  private static final com.google.android.libraries.navigation.internal.aai.d a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/environment/b");
  
  @Override
  public final void a(Context paramContext)
  {
    // Makes up to two attempts to remove the saved client parameters file.
    int j = 0;
    while (j < 2)
    {
      try
      {
        File localFile = new File(paramContext.getFilesDir(), "SavedClientParameters.data.cs");
        if (localFile.exists())
        {
          // The boolean returned by delete() is ignored, so a delete that fails without throwing
          // ends the method with no second try.
          localFile.delete();
        }
        return;
      }
      catch (RuntimeException localRuntimeException)
      {
        // Only a RuntimeException leads to another pass. After the second one the loop ends and
        // the method returns without rethrowing.
        j += 1;
      }
    }
  }
}
