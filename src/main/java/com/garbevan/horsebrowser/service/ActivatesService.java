package com.garbevan.horsebrowser.service;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.garbevan.horsebrowser.R;
import com.garbevan.horsebrowser.model.Activates;
import com.garbevan.horsebrowser.util.AppUtils;
import com.garbevan.horsebrowser.util.JSONHelper;
import com.garbevan.horsebrowser.util.StaticSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 激活记录
 */
public class ActivatesService extends BaseService {
	public ActivatesService(Context context) {
		super(context);
	}

	/**
	 * Posts this device and app to "AddActivates" as Base64 JSON in the form field "Activates",
	 * the way MARService posts its record. The handler, when given, gets the reply.
	 */
	public void AddActivates(Handler handler) {
		Activates act = new Activates();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.getMemoryInfo(memory);
		act.setBrand(Build.BRAND);
		act.setModel(Build.MODEL);
		act.setHeight(dm.heightPixels + "");
		act.setWidth(dm.widthPixels + "");
		// 总内存, MB
		act.setMemory(memory.totalMem / 1024 / 1024 + "");
		act.setSsdk(Build.VERSION.SDK_INT + "");
		act.setSversion(Build.VERSION.RELEASE);
		act.setImei(AppUtils.getIMEI(context));
		act.setImsi(AppUtils.getIMSI(context));
		act.setPackid(AppUtils.getRawFileContent(context, R.raw.pagekey));
		act.setPbindkey(StaticSettings.getKey());
		act.setVcode(AppUtils.getVersionCode(context));
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("Activates", new String(Base64.encode(
				JSONHelper.toJSON(act).getBytes(), Base64.DEFAULT))));
		getJsonObjectRequest(GetAPIUrl("AddActivates"), handler, values);
	}
}
