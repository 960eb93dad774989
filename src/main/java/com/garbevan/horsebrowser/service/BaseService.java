package com.garbevan.horsebrowser.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garbevan.horsebrowser.model.ARModel;
import com.garbevan.horsebrowser.util.JSONHelper;
import com.garbevan.horsebrowser.util.StaticSettings;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 接口请求基类
 */
public class BaseService {
	protected Context context;

	public BaseService(Context context) {
		this.context = context;
	}

	/**
	 * getUrl() ends in "/Api/", so this is the method's address.
	 */
	public String GetAPIUrl(String MethodName) {
		return StaticSettings.getUrl() + MethodName;
	}

	/**
	 * 在后台线程中请求接口，结果通过handler返回
	 * The form is posted on a new thread. The handler, when given, gets RESULT_OK with the reply
	 * as an ARModel under "result" (getSerializable), or RESULT_ERROR when there is no reply or it
	 * is not JSON.
	 */
	public void getJsonObjectRequest(final String url, final Handler handler,
			final List<? extends NameValuePair> param) {
		new Thread() {
			@Override
			public void run() {
				try {
					String result = WebService.GetResponse(url, param);
					if (result != null) {
						ARModel model = JSONHelper.parseObject(new JSONObject(result),
								ARModel.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("result", model);
						Message msg = new Message();
						msg.what = StaticSettings.RESULT_OK;
						msg.setData(bundle);
						if (handler != null)
							handler.sendMessage(msg);
					} else if (handler != null) {
						handler.sendEmptyMessage(StaticSettings.RESULT_ERROR);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (handler != null)
						handler.sendEmptyMessage(StaticSettings.RESULT_ERROR);
				}
			}
		}.start();
	}
}
