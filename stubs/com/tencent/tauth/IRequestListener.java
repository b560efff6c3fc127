/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open), a
 * sign-in and share service that is not rebuilt here. See Tencent for the settings of this
 * machine that play the signed-in user. Receives the answer of requestAsync, or the kind of
 * failure it met.
 */
package com.tencent.tauth;

import com.tencent.open.utils.HttpUtils;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

public interface IRequestListener {

	void onComplete(JSONObject response);

	void onIOException(IOException e);

	void onMalformedURLException(MalformedURLException e);

	void onJSONException(JSONException e);

	void onConnectTimeoutException(ConnectTimeoutException e);

	void onSocketTimeoutException(SocketTimeoutException e);

	void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e);

	void onHttpStatusException(HttpUtils.HttpStatusException e);

	void onUnknowException(Exception e);
}
