package com.talrera.lib.appupdate;

import android.content.Context;

public class UpdateConfig {

    private static UpdateConfig instance;
    private Context context;

    /**
     * Lazy singleton with no synchronization.
     */
    public static UpdateConfig getInstance(){
        if(instance == null){
            instance = new UpdateConfig();
        }
        return instance;
    }

    /**
     * Gives the config the application context that the notification callback uses.
     */
    public static void install(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    /**
     * Throws until install has been called, so calling code must set it up before any
     * notification work.
     */
    public Context getContext() {
        if (context == null)
            throw new RuntimeException("should call UpdateConfig.install first");
        return context;
    }
}
