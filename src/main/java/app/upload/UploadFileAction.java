/*
 * Serves two callbacks whose three untyped fields change role by method. onComplete reads them as
 * a completion target, a TaskCompletionSource and a CartState result, while call reads them as an
 * API client, a file and a progress listener. onComplete starts a helper thread with a latch,
 * waits for it at most two seconds, then completes the task, or fails the task with the given
 * exception. call sends the file in a form POST to the upload endpoint and passes the returned
 * URL, or the error, to the subscriber.
 */
package app.upload;

import util.ResultUtils;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import app.functional.Action1;

import reactive.AddressPrecisionViewModel;
import reactive.CrossSellResult;

import callback.CloseResultFunction;

import tasks.ForgotPinClickFunction;

import core.CartState;
import core.ExecutorProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import http.Response;
import http.ToastFactory;
import http.ItemViewRef;

public final class UploadFileAction implements CloseResultFunction, Action1 {
	public final Object target;
	public final Object completion;
	public final Object payload;
	
	public UploadFileAction(Object target, Object completion, Object payload) {
		this.target = target;
		this.completion = completion;
		this.payload = payload;
	}
	
	@Override
	public final void onComplete(Exception exception) {
		CompletionTarget receiver = (CompletionTarget) this.target;
		TaskCompletionSource taskSource = (TaskCompletionSource) this.completion;
		CartState result = (CartState) this.payload;
		
		if (exception == null) {
			CountDownLatch latch = new CountDownLatch(1);
			new Thread(new ForgotPinClickFunction(3, receiver, latch)).start();
			ExecutorService executorService = ExecutorProvider.executorService;
			// Wait up to two seconds for the latch, restoring the interrupt flag afterwards
			boolean interrupted = false;
			try {
				long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
				long deadline = System.nanoTime() + remainingNanos;
				while (true) {
					try {
						// The boolean result of await is ignored, so the task gets its result
						// after a timeout as well.
						latch.await(remainingNanos, TimeUnit.NANOSECONDS);
						break;
					} catch (InterruptedException e) {
						// Shrinks the wait to what is left. If interrupted after 0.5 s, it waits
						// about 1.5 s more, and past the deadline the value turns negative so
						// await returns at once.
						remainingNanos = deadline - System.nanoTime();
						interrupted = true;
					}
				}
			} finally {
				if (interrupted) {
					// Re-sets the interrupt flag that catching InterruptedException cleared, so
					// later code on this thread still sees it.
					Thread.currentThread().interrupt();
				}
			}
			taskSource.trySetResult(result);
		} else {
			taskSource.trySetException(exception);
		}
	}
	
	@Override
	public final void call(Object uri) {
		QiscusApi api = (QiscusApi) this.target;
		File file = (File) this.completion;
		QiscusApi.b_2 progress = (QiscusApi.b_2) this.payload;
		CrossSellResult subscriber = (AddressPrecisionViewModel) uri;
		long length = file.length();
		ToastFactory.Builder bodyBuilder = new ToastFactory.Builder();
		bodyBuilder.setType(ToastFactory.FORM);
		ToastFactory.Part filePart = ToastFactory.Part.Factory.create(file.getName(),
			new QiscusApi.a_2(file, new com.qiscus.sdk.chat.core.data.remote.a_2(length, progress)));
		bodyBuilder.parts.add(filePart);
		ToastFactory body = bodyBuilder.build();
		
		ItemViewRef request = new ItemViewRef.Builder()
			.url(api.Z + "api/v2/mobile/upload")
			.method("POST", body).build();
		
		try {
			Response response = api.X.newCall(request).execute();
			// Expects a body shaped like {"results":{"file":{"url":...}}}. A missing key or a
			// non-JSON body throws JSONException and ends in onError.
			uri = Uri.parse(new JSONObject(response.body.string())
				.getJSONObject("results").getJSONObject("file")
				.getString("url"));
			
			subscriber.onNext((Uri) uri);
			subscriber.onCompleted();
		} catch (JSONException|IOException exception) {
			ResultUtils.logError("UploadFile", exception);
			subscriber.onError(exception);
		}
	}
}
