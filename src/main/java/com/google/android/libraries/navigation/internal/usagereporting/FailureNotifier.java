/*
 * Runnable that fails a UsageReportSender callback's future with the given Cronet exception.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

import com.google.android.libraries.navigation.internal.transport.CronetExceptionMapper;

import org.chromium.net.CronetException;

final class FailureNotifier implements Runnable
{
	private final UsageReportSender.RequestCallback callback;

	private final CronetException exception;

	@Override
	public final void run()
	{
        UsageReportSender.RequestCallback callback = this.callback;
        CronetException exception = this.exception;
        // The raw CronetException goes through CronetExceptionMapper first, so code waiting on the
        // future sees the mapped exception rather than the Cronet one.
        callback.future.setException(CronetExceptionMapper.classify(exception));
	}

	public FailureNotifier(UsageReportSender.RequestCallback callback, CronetException exception)
	{
		this.callback = callback;
		this.exception = exception;
	}

}
