/*
 * Downloads the new APK from ver.getPath() on a background thread into fileName.apk on external
 * storage, sharing state with VersionUtil through its package fields. It posts 2 to hand once the
 * length is known, 3 after each chunk of up to 1024 bytes, and 4 when it ends, so VersionHandler
 * can update the progress views and then install or give up. Clearing update stops the loop before
 * the next write and leaves a partial file.
 */
package com.garbevan.horsebrowser.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadThread extends Thread{

	final VersionUtil versionUtil;
	
	DownloadThread(VersionUtil versionUtil){
		this.versionUtil = versionUtil;
	}
	
	@Override
	public void run() {
		 try {
			 HttpClient httpclient = new DefaultHttpClient(); 
             HttpGet httpget = new HttpGet(versionUtil.ver.getPath());         	         
             HttpResponse response = httpclient.execute(httpget);
             HttpEntity entity = response.getEntity();
             long length = entity.getContentLength();
             // This is negative when the server sends no length.
             versionUtil.fileSize = (int) length;
             InputStream is = entity.getContent();
			 FileOutputStream fileOutputStream = null;
			 if(is != null){
				 File file = new File(Environment.getExternalStorageDirectory(), versionUtil.fileName + ".apk");
				 if(!file.exists())
	             	file.createNewFile();
	             // Opening the stream truncates any earlier file of the same name.
	             fileOutputStream = new FileOutputStream(file);
	             byte[] b = new byte[1024];
	             int charb = -1;
	             versionUtil.downLoadFileSize = 0;
	             versionUtil.hand.sendEmptyMessage(2);
	             while((charb = is.read(b)) != -1){
	            	 if(versionUtil.update != true){
	            		 break;
	            	 }
	                 fileOutputStream.write(b, 0, charb);
	                 versionUtil.downLoadFileSize += charb;
	                 versionUtil.hand.sendEmptyMessage(3);
	             }
			 }
             fileOutputStream.flush();
             if(fileOutputStream != null)
             	fileOutputStream.close();
		} catch (ClientProtocolException e) {
			 e.printStackTrace();
		} catch (IOException e) {
			 e.printStackTrace();
		}
        // This is also sent after a caught IO failure, so VersionHandler still gets an end
        // message.
        versionUtil.hand.sendEmptyMessage(4);
	}

}
