package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service SDK's PushManager (the vendor jar cannot be had here).
 * It only remembers that it was initialised; pushes reach MyReceiver as plain broadcasts.
 */
public class PushManager {
	private static final PushManager instance = new PushManager();
	private Context context;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		this.context = context;
		Log.i("PushManager", "initialize");
	}

	/**
	 * The feedback (receipt) for a pass-through message; succeeds once initialised.
	 */
	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		Log.i("PushManager", "feedback " + taskid + " " + messageid + " " + actionid);
		return this.context != null;
	}
}
