/*
 * Shows a short toast, using the application instance as its context.
 */
package com.pelvivel.trgs;

import android.widget.Toast;

/**
 * Short toasts on the application.
 */
public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
