/*
 * Blocking helpers that send either an HTTP POST with form-encoded parameters or a plain GET
 * through Apache HttpClient, and return the response body as text. Each call builds its own
 * DefaultHttpClient and shuts its connection manager down in finally, so nothing is shared between
 * calls. Any exception is printed and turns into a null result, which callers treat as a network
 * failure. Because they block, Android requires them to run off the main thread, as Home_Page does
 * from AsyncTask.doInBackground.
 */
package com.dradevel.onlineshopping;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class CustomHttpClient
{

	/**
	 * Performs an HTTP Post request to the specified url with the
	 * specified parameters.
	 *
	 * @param url The web address to post the request to
	 * @param postParameters The parameters to send via the request
	 * @return The result of the request, or null on failure
	 */
	public static String executeHttpPost(String url, ArrayList<NameValuePair>
		postParameters)
	{
		String result=null;
		HttpClient client = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(url);

			post.setHeader("Content-Type","application/x-www-form-urlencoded");
			// The entity encodes each pair as name=value joined by &, which matches the content
			// type header set just before.
			post.setEntity(new UrlEncodedFormEntity(postParameters));

			HttpResponse response = client.execute(post);
			result = EntityUtils.toString(response.getEntity());

			// Built only for the log line; for pairs a=1 and b=2 it reads "a = 1 b = 2 ".
			String paramText = "";
			for (NameValuePair param : postParameters)
			{
				paramText += param.getName() + " = "
						+ param.getValue() + " ";
			}


			if(result!=null) {
				System.out.println("From " + url +
						" paramertes " +
						paramText + " get " + result);
			}
			else
			{
				result=null;
			}
		}
		catch(Exception e )
		{
			e.printStackTrace();
			result=null;
		}
		finally
		{
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	public static String executeHttpGet(String url) {
			String result = null;
			HttpClient client = new DefaultHttpClient();
			try {

				HttpGet get = new HttpGet(url);
				// The status code is not inspected, so whatever body the server returns is passed
				// back as the result, regardless of status.
				HttpResponse response = client.execute(get);
				result = EntityUtils.toString(response.getEntity());
				if (result != null) {

					System.out.println("From " + url +
							" get " + result);
				} else {
					System.out.println("From " + url +
							" get " + "null");
					result = null;
				}

			} catch (Exception e) {
				System.out.println("From " + url +
						" get " + "Exception" + e.getMessage());
				e.printStackTrace();
				System.out.print(e.getMessage());
				result = null;
			} finally {
				client.getConnectionManager().shutdown();
			}
			return result;
		}
}
