/*
 * Fetches a short code for a package name from a web service and falls back to the value cached by
 * CodePrefs when the call fails or the reply has an unexpected length. getCode sends a POST
 * through exRequests, which builds an HttpGet with a query string or an HttpPost with a form body,
 * adds the headers and hands off to performRequest. performRequest runs the request on a new
 * DefaultHttpClient, records the status and body in public fields, and returns the body text or
 * null. getCode then keeps replies of length 4 or 7, caches part of the reply and returns a slice
 * of it.
 */
package com.pelrovan.com.pelrovan.gen;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class AdConfigClient {
    Context context;

    public AdConfigClient(Context inputContext){
        context = inputContext;
    }

    /**
     * Last response body text; it is set only when a response carried an entity.
     */
    public String body;

    /**
     * Stays 0 until a response arrives and keeps the previous value when a later request fails.
     */
    public int statusCode = 0;

    public String reasonPhrase;

    /**
     * Returns null when the method matches neither case. It can throw UnsupportedEncodingException
     * from URL or form encoding.
     */
    private String exRequests(HttpMethod method, String url, ArrayList<NameValuePair> headers, ArrayList<NameValuePair> parms) throws UnsupportedEncodingException {
        String result = null;

        switch (method) {
            case GET:
            {
                // Builds "?" followed by name=value pairs joined by "&", with only values
                // URL-encoded. For example, pairs a=x and b="y z" give "?a=x&b=y+z". A non-null
                // empty list leaves just "?".
                String combinedParams = "";
                if(parms != null){
                    combinedParams += "?";
                    for(NameValuePair p : parms)
                    {
                        String paramString = p.getName() + "=" + URLEncoder.encode(p.getValue(),"UTF-8");
                        // A length above 1 means at least one pair already follows the "?", so an
                        // "&" separator is needed.
                        if(combinedParams.length() > 1){
                            combinedParams += "&" + paramString;
                        }
                        else {
                            combinedParams += paramString;
                        }
                    }
                }

                HttpGet request = new HttpGet(url + combinedParams);

                //add headers from parm
                if(headers != null)
                {
                    // The Content-Type header is appended to the caller's own list, and only when
                    // a header list was supplied.
                    headers = withContentType(headers);
                    for(NameValuePair h : headers)
                    {
                        request.addHeader(h.getName(), h.getValue());
                    }
                }

                result = performRequest(request, url);
                break;
            }
            case POST:
            {
                HttpPost request = new HttpPost(url);
                //add headers from parm
                if(headers != null)
                {
                    headers = withContentType(headers);
                    for(NameValuePair h : headers)
                    {
                        request.addHeader(h.getName(), h.getValue());
                    }
                }

                if(parms != null){
                    UrlEncodedFormEntity formEntity;
                    // POST parameters go into a UTF-8 url-encoded form body instead of the URL.
                    formEntity = new UrlEncodedFormEntity(parms, HTTP.UTF_8);
                    request.setEntity(formEntity);
                }

                result = performRequest(request, url);
                break;
            }
        }
        return result;
    }

    /**
     * Appends "\n" after every line, including the last, so a one-line body of n characters comes
     * back as n+1 characters. Read errors are swallowed and whatever was read so far is returned.
     */
    private static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            is.close();
        } catch (IOException e) {
        }
        return sb.toString();
    }

    /**
     * Any exception is printed and turned into a null return. The connection manager is shut down
     * in every case, so each call uses a new client.
     */
    private String performRequest(HttpUriRequest request, String url) {

        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse httpResponse;

        try {
            httpResponse = httpClient.execute(request);

            statusCode = httpResponse.getStatusLine().getStatusCode();
            reasonPhrase = httpResponse.getStatusLine().getReasonPhrase();

            HttpEntity entity = httpResponse.getEntity();

            if (entity != null) {
                InputStream instream = entity.getContent();
                String result = readStream(instream);
                body = result;
                instream.close();
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        return null;
    }
    private ArrayList<NameValuePair> withContentType(ArrayList<NameValuePair> headers) {
        headers.add(new BasicNameValuePair("Content-Type", "application/x-www-form-urlencoded"));
        return headers;
    }

    /**
     * Worked fallback: with the default cached code, CodePrefs.getCode returns "1001023" (length
     * 7). That caches "0010" (indices 1 to 4) and returns "010" (indices 2 to 4). A cached single
     * character such as "5" yields "1523" (length 4), which caches and returns "5".
     */
    public String getCode(final String package_name) {

        new Startup();
        final String result[] = {"0"};
        ArrayList<NameValuePair> parms = new ArrayList<NameValuePair>();
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        headers.add(new BasicNameValuePair("Accept", "application/json"));

        parms.add(new BasicNameValuePair("packageName", package_name));


        CodePrefs code_pf = new CodePrefs(context);

        try{
            // The region string from ServerRegion is spliced into the host name. Exceptions from
            // it or from encoding land in the catch; network failures instead come back as null
            // from performRequest.
            final String region = ServerRegion.getRegion(context);
            result[0] = exRequests(HttpMethod.POST, "http" + "://" + "webservice" + region + ".pelrovan.com/ads.svc/gbm/", headers, parms);
          }catch (Exception e) {
            result[0] = code_pf.getCode();
            e.printStackTrace();
        }
        String check;
        // A null reply, whether from a failed request or a missing entity, is replaced by the
        // cached code.
        if(result[0] == null) {
            check = code_pf.getCode();
        } else {
            check = result[0];
        }

        // a reply of any other length falls back to the stored code
        if( check.length() != 4 && check.length() != 7){
            check = code_pf.getCode();
        }
        String code;
        // A length of 4 keeps the single character at index 1; for instance, a three-character
        // reply line plus readStream's newline has this length.
        if(check.length() == 4){
            code_pf.saveCode(check.subSequence(1, 2).toString());
            code = check.subSequence(1,2).toString();
        }else if(check.length() == 7) {
            code_pf.saveCode(check.subSequence(1, 5).toString());
            code = check.subSequence(2,5).toString();
        }else {
            // Reached only when the cached fallback itself is neither 4 nor 7 characters long.
            code = "010";
        }

        return code;
    }
}
