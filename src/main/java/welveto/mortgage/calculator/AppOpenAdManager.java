/*
 * Shows a full-screen app-open ad when the app process comes to the foreground. It skips the ad
 * for premium users and when the last ad was shown too recently. Process lifecycle events trigger
 * onStart, and activity callbacks track which activity the ad is shown on. An ad is loaded ahead
 * of time and kept for up to four hours. It is shown once, then dropped, and a new one is
 * requested on dismissal. Each show time is written to the shared preferences file that onStart
 * reads to enforce the gap between ads.
 */
package welveto.mortgage.calculator;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


	public String adUnitId="YOUR_APP_OPEN_AD_UNIT_ID";
	
	public String testAdUnitId="ca-app-pub-3940256099942544/3419835294";

	/**
	 * Static and shared by all instances. It is true from the moment the ad reports it is on
	 * screen until dismissal, so showAdIfAvailable will not start a second ad meanwhile.
	 */
	private static boolean isShowingAd = false;
	private final MyApplication application;
	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	/**
	 * The activity an ad is shown on. It is set on every activity start and resume, and cleared
	 * when any activity is destroyed.
	 */
	private Activity currentActivity;
	private long loadTime = 0;

	/** Construye un objeto AppOpenAdManager. */
	public AppOpenAdManager(MyApplication myApplication) {
		this.application = myApplication;
		this.application.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

	}

	private AdRequest createAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * Checks the ad's age against loadTime. With numHours 4 the limit is 3600000 * 4 = 14,400,000
	 * ms.
	 */
	private boolean isLoadedWithin(long numHours) {
		long dateDifference = (new Date()).getTime() - this.loadTime;
		long numMilliSecondsPerHour = 3600000;
		return (dateDifference < (numMilliSecondsPerHour * numHours));



	}

	/**
	 * Stores the current time under tiempo_anuncio, which onStart compares with the allowed gap.
	 * Requires currentActivity to be non-null.
	 */
	public void saveAdShownTime()
	{
		long tiempoAhora = System.currentTimeMillis();
		SharedPreferences sp = currentActivity.getSharedPreferences("Preferencias", currentActivity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("tiempo_anuncio", tiempoAhora);
		editor.commit();

	}


	// Solicita un anuncio, si no hay otro cargado y vigente.
	public void loadAd() {
		// No carga anuncios si ya hay uno cargado y vigente

		if (this.isAdAvailable()) {
			return;
		}

		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAdLoaded(AppOpenAd ad) {
						AppOpenAdManager.this.appOpenAd = ad;
						AppOpenAdManager.this.loadTime = (new Date()).getTime();

					}

					// A failure leaves appOpenAd null, so the next showAdIfAvailable call requests
					// a new ad.
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
					}

				};
		AdRequest request = createAdRequest();
		AppOpenAd.load(
				this.application, this.adUnitId, request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
	}

	public boolean isAdAvailable() {
		return appOpenAd != null && isLoadedWithin(4);

	}

	public void showAdIfAvailable() {
		// No mostrar si ya se está mostrando uno


		if (!isShowingAd && isAdAvailable()) {
			FullScreenContentCallback fullScreenContentCallback =
					new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Establece el objeto de anuncio en nulo, para que no se reutilice.
							AppOpenAdManager.this.appOpenAd = null;
							isShowingAd = false;


							// Intenta cargar el siguiente anuncio.
							AppOpenAdManager.this.loadAd();
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {

						}

						@Override
						public void onAdShowedFullScreenContent() {
							isShowingAd = true;
						}
					};
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			appOpenAd.show(currentActivity);
			// The time is saved right after show() is called, not when the ad callback reports
			// that it is displayed.
			saveAdShownTime();


		} else {
			// Reached when an ad is showing, missing or older than four hours. loadAd returns at
			// once if a valid ad is still held.
			loadAd();

		}
	}

	/**
	 * Runs when the whole app process comes to the foreground, not on each activity start.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {

		SharedPreferences sp = application.getSharedPreferences("Preferencias", application.MODE_PRIVATE);
		Boolean premium=sp.getBoolean("premium",false);
		long tiempoAnuncio=sp.getLong("tiempo_anuncio",0);
		// The default gap is 45000 ms (45 s). With no saved show time, the time elapsed since 0
		// exceeds it, so the first start can show an ad.
		long tiempoSinAnuncios=sp.getLong("t_sin_anuncios_final",45000);

		if (!premium) {


			if ((System.currentTimeMillis() - tiempoAnuncio)>tiempoSinAnuncios) {

				showAdIfAvailable();
			}



		}


	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;

	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;


	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}
	@Override
	public void onActivityDestroyed(Activity activity) {
		// Any destroyed activity clears the reference, even if a different activity is current.
		currentActivity = null;

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}
}
