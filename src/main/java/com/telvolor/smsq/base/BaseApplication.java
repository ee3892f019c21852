/*
 * Initialises SPUtils with the application at process start, before any presenter reads the base
 * URL through it.
 */
package com.telvolor.smsq.base;

import android.app.Application;

import com.telvolor.smsq.tools.SPUtils;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
    }
}
