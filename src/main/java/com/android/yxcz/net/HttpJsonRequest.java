/*
 * Sends one JSON payload as a UTF-8 POST body and returns the reply text, turning every failure
 * into a null result.
 */
package com.android.yxcz.net;

import android.content.Context;

import com.android.yxcz.payload.JsonPayload;
import com.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 通用POST请求类
 * 
 */
public final class HttpJsonRequest {

	/**
	 * 构造函数
	 */
	public HttpJsonRequest(Context context, String url, JsonPayload body) {
		this.context = context;
		this.url = url;
		this.body = body;
	}

	/**
	 * 执行POST请求并获得HTTP响应，失败时返回 null
	 */
	public final String post() {
		ByteArrayOutputStream bos = null;
		try {
			HttpPost request = new HttpPost(url);
			
			// createHttpClient returns null when there is no active network; the execute call
			// below then throws and the method returns null.
			HttpClient httpClient = LoginRequest.createHttpClient(context);
			String params = body.toJson().toString();
			Logger.log(params);
			byte[] bytes = params.getBytes("utf-8");
			ByteArrayEntity entity = new ByteArrayEntity(bytes);
			request.setEntity(entity);
			HttpResponse response = httpClient.execute(request);

			int statusCode = response.getStatusLine().getStatusCode();
			Logger.log(statusCode);
			// For any status other than 200, bos stays null, so bos.toByteArray() throws and the
			// caught exception yields null. An empty 200 body yields an empty string.
			if (statusCode == 200) {
				InputStream in = response.getEntity().getContent();
				byte[] buffer = new byte[1024];
				int length = -1;

				bos = new ByteArrayOutputStream();

				// Reads in 1024-byte chunks until end of stream, so a reply of any length is
				// collected before it is decoded as UTF-8.
				while ((length = in.read(buffer)) != -1) {
					bos.write(buffer, 0, length);
				}
				bos.flush();
			}
			String returnString = new String(bos.toByteArray(), "utf-8");
			Logger.log(returnString);
			return returnString;
		} catch (Exception e) {

		} finally {
			try {
				if (bos != null) {
					bos.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	private Context context;
	/**
	 * 请求URL
	 */
	private String url;
	/**
	 * 请求实体
	 */
	private JsonPayload body;
}
