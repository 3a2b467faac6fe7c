/*
 * Fetches a URL's body as an InputStream. loadData builds a request from the URL and its headers
 * and starts it asynchronously. A response callback then passes either the body stream or an
 * HttpException to the DataCallback. The stream and the body are kept in fields so that cleanup
 * can close them after the caller is done.
 */
package app.fetch;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.squareup.okhttp.b_2;
import com.squareup.okhttp.e;
import com.squareup.okhttp.f_2;

import app.http.ResponseBody;
import app.http.ResponseCallback;

import model.loader.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.io.ContentLengthInputStream;

/**
 * A data fetcher that retrieves an {@link InputStream} for a Url using OkHttp.
 */
@Deprecated
public final class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    public final e client;
    public final GlideUrl glideUrl;
    /**
     * Set only on a 2xx response, and closed by cleanup before the body.
     */
    public ContentLengthInputStream stream;
    /**
     * Set for every response, successful or not, so that cleanup can always close it.
     */
    public ResponseBody responseBody;

    public OkHttpStreamFetcher(e client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
    	
    	f_2.a_2 requestBuilder = new f_2.a_2();
    	requestBuilder.f(glideUrl.toStringUrl());
    	
		for (Map.Entry<String, String> headerEntry : glideUrl.headers.getHeaders().entrySet()) {
			final String key = headerEntry.getKey();
			requestBuilder.c.a(key, headerEntry.getValue());
		}
		final ResponseCallback responseCallback = new ResponseCallback() {
			public final void responseCallbacks(final com.squareup.okhttp.g_2 response) throws IOException {
				responseBody = response.g;
				boolean rawContentLength = false;
				// Success for any 2xx status code
				if (response.c >= 200 && response.c < 300) {
					rawContentLength = true;
				}

				// Example: status 204 wraps the body, while 304 or 404 goes to onLoadFailed with
				// response.d and the status code.
				if (rawContentLength) {
					final long contentLength = responseBody.contentLength();
					// The returned stream is limited to the content length that the body reports.
					stream = new ContentLengthInputStream(responseBody.source().B1(), contentLength);
					callback.onDataReady(stream);
				} else {
					callback.onLoadFailed(new HttpException(response.d, response.c, null));
				}

			}
		};
    	final b_2 call = new b_2(client, requestBuilder.a());
    	// The call's flag is checked and set while holding its lock, so one call object starts at
    	// most once; a second start throws IllegalStateException.
    	synchronized (call) {
    		if (call.b) {
                throw new IllegalStateException("Already Executed");
            }
    		call.b = true;
    	}
    	com.squareup.okhttp.c_2 dispatcher = call.a.u0;
    	
    	final b_2.a_2 asyncCall = call.new a_2(responseCallback);
    	// Under the dispatcher lock, the call runs at once on the executor from b() only while c
    	// holds fewer than 64 entries and d gives fewer than 5 for this call; otherwise it is
    	// queued in the field b.
    	synchronized (dispatcher) {
            if (dispatcher.c.size() < 64 && dispatcher.d(asyncCall) < 5) {
                dispatcher.c.add(asyncCall);
                ((ThreadPoolExecutor) dispatcher.b()).execute(asyncCall);
    		} else {
                dispatcher.b.add(asyncCall);
    		}
    	}
    }

    @Override
    public final void cleanup() {
        // The stream is closed before the body, and an IOException from either is dropped so that
        // both closes are attempted.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignored
        }
        if (responseBody != null) {
            try {
				responseBody.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    @Override
    public final void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public final Class<InputStream> a() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public final DataSource c() {
        return DataSource.REMOTE;
    }
}
