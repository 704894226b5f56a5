/*
 * Downloads one image over HTTP with a fresh Apache HttpClient and decodes it directly from the
 * response stream. A status other than 200, a missing body, an undecodable body or any exception
 * yields null. The client's connection manager is shut down on every path.
 */
package com.rd.tbjf.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 *         描述：HTTP加载
 */
public class HttpBitmapLoader {
	
	
	public static Bitmap fetchBitmap(String urlString) {
		 final HttpClient client = new DefaultHttpClient();
         final HttpGet getRequest = new HttpGet(urlString);

         try {
             HttpResponse response = client.execute(getRequest);
             final int statusCode = response.getStatusLine().getStatusCode();
             if (statusCode != HttpStatus.SC_OK) { 
                 Log.w("ImageGetFromHttp", "Error " + statusCode + " while retrieving bitmap from " + urlString); 
                 return null;
             }
            
             final HttpEntity entity = response.getEntity();
             if (entity != null) {
                 InputStream inputStream = null;
                 try {
                     inputStream = entity.getContent(); 
                     // The stream is wrapped so that skips requested during decoding really
                     // advance past the requested bytes. decodeStream returns null when the data
                     // is not an image.
                     return BitmapFactory.decodeStream(new ReliableSkipInputStream(inputStream));
                 } finally {
                     if (inputStream != null) {
                         inputStream.close();  
                     }
                     entity.consumeContent();
                 }
             }
         } catch (IOException e) {
             // Aborting drops the in-flight connection so that shutdown does not wait on it.
             getRequest.abort();
             Log.w("ImageGetFromHttp", "I/O error while retrieving bitmap from " + urlString, e);
         } catch (IllegalStateException e) {
             // HttpClient raises IllegalStateException when the URL has no usable host, so only
             // the URL is logged.
             getRequest.abort();
             Log.w("ImageGetFromHttp", "Incorrect URL: " + urlString);
         } catch (Exception e) {
             getRequest.abort();
             Log.w("ImageGetFromHttp", "Error while retrieving bitmap from " + urlString, e);
         } finally {
             client.getConnectionManager().shutdown();
         }
         return null;
	}
}
