package com.elrotra.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class WS {

	private static String parserString(String source){
		try {
			source = source.replace("</string>", "");
			source = source.substring(source.indexOf("\">")+2);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return source;
	}
	public static String postFile(String url, Map<String, String> params,Map<String, File> files) throws IOException {
		String BOUNDARY = UUID.randomUUID().toString();
		String PREFIX = "--";
		String LINE_END = "\r\n";
		String CONTENT_TYPE = "multipart/form-data";
		URL uri=new URL(url);
		HttpURLConnection conn=(HttpURLConnection) uri.openConnection();
		conn.setReadTimeout(5*1000);
		conn.setDoInput(true); 
		conn.setDoOutput(true); 
		conn.setUseCaches(false);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("connection","keep-alive");
		conn.setRequestProperty("Charsert","UTF-8");
		conn.setRequestProperty("Content-Type", CONTENT_TYPE+";"+"boundary="+BOUNDARY);
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String, String>entry:params.entrySet()){
			sb.append(PREFIX);
			sb.append(BOUNDARY);
			sb.append(LINE_END);
			sb.append("Content-Disposition: form-data; name=\""+ entry.getKey()+ "\"" + LINE_END);
			sb.append("Content-Type: text/plain; charset=" + "UTF-8"+ LINE_END);
			sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
			sb.append(LINE_END);
			sb.append(entry.getValue());
			sb.append(LINE_END);
		}
		/**
		 * 上传文件
		 */
		DataOutputStream outStream=new DataOutputStream(conn.getOutputStream());
		outStream.write(sb.toString().getBytes());
		if(files!=null)
		for (Map.Entry<String,File> entry : files.entrySet()) {
			StringBuilder fileSb =new StringBuilder();
			fileSb.append(PREFIX);
			fileSb.append(BOUNDARY);
			fileSb.append(LINE_END);
			fileSb.append("Content-Disposition: form-data; name=\"file\"; filename=\""+ entry.getKey() + "\"" + LINE_END);
			fileSb.append("Content-Type: application/octet-stream; charset="+ "UTF-8" + LINE_END);
			fileSb.append(LINE_END);
			outStream.write(fileSb.toString().getBytes());
			InputStream is = new FileInputStream(entry.getValue());
			int len = 0;
			byte[] buffer = new byte[1024];
			while ((len = is.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
			is.close();
			outStream.write(LINE_END.getBytes());
		}
		byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
		outStream.write(end_data);
		outStream.flush();
		int res = conn.getResponseCode();
		InputStream in =conn.getInputStream();

		InputStreamReader read = new InputStreamReader(in);
		BufferedReader bufferedreader = new BufferedReader(read);
		String responseStr="";
		String response="OK";
		while ((responseStr=bufferedreader.readLine())!=null) {
			response+=responseStr;
		}	
		if (res==200) {

			int ch;
			StringBuilder sb2=new StringBuilder();
			while ((ch=in.read())!=-1) {
				sb2.append((char)ch);			
			}
		}
		outStream.close();
		conn.disconnect();
		return response;
	}

	public static String GetResponse(String url, List<NameValuePair> params) {

		String reslut = null;
		HttpPost request = new HttpPost(url);
		try {
			if (params != null)
				request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));			
			request.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = null;
			response = new DefaultHttpClient().execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				reslut = EntityUtils.toString(response.getEntity());
			} else {
				reslut = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reslut;
	}


	public static String GetResponse(String url) {

		String reslut = null;
		HttpPost request = new HttpPost(url);
		try {
			request.setEntity(new UrlEncodedFormEntity(new ArrayList<NameValuePair>(), HTTP.UTF_8));
			HttpResponse response = null;
			response = new DefaultHttpClient().execute(request);

			if (response.getStatusLine().getStatusCode() == 200) {
				reslut = EntityUtils.toString(response.getEntity());
			} else {
				reslut = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reslut;
	}

	public static Bitmap getHttpBitmap(String url)
	{
		URL myFileUrl = null;
		Bitmap bitmap = null;
		try
		{
			myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setConnectTimeout(0);
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	public static String getFileContent(String url) {
		try {
			StringBuilder sbInputstream = new StringBuilder();
			HttpClient hClient = new DefaultHttpClient();
			HttpParams params = hClient.getParams();
			HttpConnectionParams.setConnectionTimeout(params, 3000);
			HttpConnectionParams.setSoTimeout(params, 5000);
			HttpEntity entity = hClient.execute(new HttpGet(url)).getEntity();
			if (entity != null)
			{ 
				BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), HTTP.UTF_8), 8192); 
				String line; 
				while ((line = reader.readLine()) != null) 
				{
					sbInputstream.append(line + "\n");
				}
				reader.close();
			}
			return sbInputstream.toString();
		} catch (Throwable t) {
			// 不声明受检异常，直接向上抛出原异常
			throw rethrowUnchecked(t);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static Bitmap downloadHttpBitmap(final String downloadUrl,final String folderPath,final String filename)
	{
		OutputStream fos = null;
		InputStream is = null;
		long count = 0;
		Bitmap map = null;
		try
		{
			String url = downloadUrl;
			if (downloadUrl.indexOf("\\") > -1)
				url = downloadUrl.replace("\\", "/");

			File folder = new File(folderPath);
			if (!folder.exists())
				folder.mkdirs();

			HttpClient client = new DefaultHttpClient();
			HttpGet get = new HttpGet(url);

			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			is = entity.getContent();
			if (is != null)
			{
				File file = new File(folderPath, filename);
				fos = new FileOutputStream(file);
				byte[] buf = new byte[1024];
				int ch = -1;
				while ((ch = is.read(buf)) != -1) 
				{
					fos.write(buf, 0, ch);
					count += ch;
				}
			}
			fos.flush();
			if (fos != null) 
			{
				fos.close();
			}
			String fileName = new File(folderPath, filename).getPath();
			map = BitmapFactory.decodeFile(fileName);
		}catch(Exception e)
		{
			e.printStackTrace();
		}finally
		{
			// closing the response stream also releases the connection
			try {
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
}
