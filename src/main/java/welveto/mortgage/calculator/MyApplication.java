/*
 * Application class that owns a single-thread background executor and starts the Mobile Ads SDK on
 * request. initializeAds creates the AppOpenAdManager on the main thread once initialization
 * completes, and only then runs the caller's callback. runInBackground requires onCreate to have
 * created the executor first.
 */
package welveto.mortgage.calculator;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MyApplication extends  Application {

    /**
     * Static, so the manager stays reachable for the app's whole life. Each initializeAds call
     * replaces it with a new instance, which registers its own lifecycle callbacks.
     */
    private static AppOpenAdManager appOpenManager;
    Executor backgroundExecutor;


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public void runInBackground(Runnable runnable)
    {
        backgroundExecutor.execute(runnable);
    }


    public void initializeAds(Runnable initCompleteCallback)
    {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {


                    // Posting to the main looper runs the manager construction and the callback on
                    // the main thread, whatever thread delivered the completion.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            appOpenManager = new AppOpenAdManager(MyApplication.this);
                            initCompleteCallback.run();


                        }
                    });


            }
        });

    }

    @Override
    public void onCreate() {

            super.onCreate();


            // A single thread, so queued background tasks run one at a time in submission order.
            backgroundExecutor= Executors.newSingleThreadExecutor();


    }


}
