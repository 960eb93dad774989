package com.elrotra.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elrotra.model.ARModel;
import com.elrotra.util.JH;
import com.elrotra.util.SS;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class BS {
	Context context;
	public BS(Context context) {

		this.context=context;
	}
	
	public String GetAPIUrl(String MethodName){
		return SS.SERVICEPATH+"Api/"+MethodName;
	}
	
	public ARModel getARModel(JSONObject jsonobject){
		
		ARModel mode = null;
		if (jsonobject != null) {
			try {
				mode =(ARModel) JH.parseObject(jsonobject, ARModel.class);			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mode;
		
	}
	
	/**
	 * 在后台线程中请求接口，结果通过handler返回
	 * @param url
	 * @param handler
	 * @param param
	 */	
	public void getJsonObjectRequest(final String url,final Handler handler,final  List<NameValuePair>  param){		
		new Thread() {						

			@Override
			public void run() {				
				try {

					String result = WS.GetResponse(url,param);			

					if (result!=null) {
						JSONObject all = new JSONObject(result);
						ARModel model = getARModel(all);
						
						Bundle bundle=new Bundle();
						bundle.putSerializable("result",model );						
						Message msg = new Message();
						msg.what = 100145112;	
						msg.setData(bundle);						
						if(handler!=null)
						handler.sendMessage(msg);
						
					}else{
						
						if(handler!=null)
							handler.sendEmptyMessage(100264851);
					}
				} catch (Exception e) {
					if(handler!=null)
					handler.sendEmptyMessage(100264851);
					e.printStackTrace();
				}
			}

		}.start();

	}

}
