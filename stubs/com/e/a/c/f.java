// Stand-in for Universal Image Loader's StorageUtils permission check (obfuscated name).
package com.e.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

public final class f {
    /** Whether the app may write external storage. */
    public static boolean b(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }
}
