package com.garbevan.horsebrowser.app;

import android.app.Application;

/**
 * The application object, reachable from anywhere once onCreate has run.
 */
public class App extends Application {

	private static App app;

	public static App getApp() {
		return app;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}
}
