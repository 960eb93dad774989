/*
 * Handles update-flow messages on the looper of the thread that built VersionUtil. Codes 2 and 3
 * refresh the progress views, 4 ends the download, and StaticSettings.RESULT_OK carries the server
 * reply that opens the version dialog.
 */
package com.garbevan.horsebrowser.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.garbevan.horsebrowser.model.ARModel;
import com.garbevan.horsebrowser.model.Versions;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class VersionHandler extends Handler{

	final VersionUtil versionUtil;
	
	VersionHandler(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
          case 2:
       	   // Progress is counted in bytes, so the maximum is the content length.
       	   versionUtil.pb.setMax(versionUtil.fileSize);
       	   versionUtil.buildNumPart();
       	  break;
          case 3:
       	   versionUtil.buildNumPart();
       	  break;
          case 4:
       	   // If update is still true, the download was not cancelled: close the progress dialog
       	   // and hand the file to the package installer.
       	   if(versionUtil.update){
       		   if(versionUtil.dialog != null)
       			versionUtil.dialog.dismiss();
       		   
       		   Intent intent = new Intent(Intent.ACTION_VIEW);
       		   intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), versionUtil.fileName + ".apk")), "application/vnd.android.package-archive");
       		   versionUtil.activity.startActivity(intent);
       	   }else{
       		   // After a cancel, level 1 closes the activity; other levels report failure to the
       		   // caller.
       		   if(Integer.valueOf(1).equals(versionUtil.ver.getLevel())){
       			   versionUtil.activity.finish();
       		   }else{
       			   if(versionUtil.handler != null)
       				   versionUtil.handler.sendEmptyMessage(VersionUtil.GETVERSION_FALSE);
       		   }
       	   }
       	  break;
          case StaticSettings.RESULT_OK:
       	   // The reply arrives as a serialized ARModel under "result", and its reusltContent holds
       	   // the version JSON.
       	   ARModel model = (ARModel)msg.getData().getSerializable("result");
       	   if(model != null){
       		   if(model.getResultCode().equals(ARModel.RESULT_OK)){
       			   try{
       				   JSONObject json = new JSONObject(model.getReusltContent());         				   
       				   versionUtil.ver = JSONHelper.parseObject(json,Versions.class);
       				   versionUtil.doNewVersionUpdate();
       			   }catch(JSONException e){
       				   e.printStackTrace();
           		   }
       		   }
       	   }
		// RESULT_OK falls through to here, and this case only breaks.
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
