/*
 * Shows short toasts through a static context, which must be set before show is called.
 */
package com.torrimex.zhang.reader.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
  public static Context context;

  public static void show(String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }
}
