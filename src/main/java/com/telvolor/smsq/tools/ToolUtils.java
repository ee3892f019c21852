/*
 * Shows message from the given context in a short Toast.
 */
package com.telvolor.smsq.tools;

import android.content.Context;
import android.widget.Toast;

public class ToolUtils {
    public static void getToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
