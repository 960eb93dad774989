/*
 * Broadcast receiver for push messages. For action 10001 it sends a feedback receipt through
 * PushManager, then passes the payload text to the main activity if one is set, or stores it in
 * payloadData.
 */
package com.garbevan.horsebrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;

/**
 * 推送实现：如果收到的是一个透传推送消息，可获取消息内容。
 */
public class MyReceiver extends BroadcastReceiver {
	
	//用于主界面显示透传信息
	public static MainActivity activity;
	//用于保存透传信息
    public static StringBuilder payloadData = new StringBuilder();
	
	@Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();//bundle是intent的收件箱和发件箱的打包，包含了intent中的所有数据，详见android的Intent类

        Log.d("GetuiSdkDemo", "onReceive() action="+bundle.getInt("action"));
        switch (bundle.getInt("action")) {
        case 10001:
            // 获取透传数据
            byte[] payload = bundle.getByteArray("payload");
            String taskid = bundle.getString("taskid");
            String messageid = bundle.getString("messageid");

            // 第三方回执接口调用
            boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
            System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

            if (payload != null) {
                if(activity!=null){
                    // The payload bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    activity.OpenPageByNotification(data);
                }else{
                    // A fresh builder replaces the old one, so only the latest payload is kept
                    // until it is read.
                    payloadData = new StringBuilder();
                    payloadData.append(new String(payload));
                }

            }
			break;
		default:
			break;
		}
	}

}
