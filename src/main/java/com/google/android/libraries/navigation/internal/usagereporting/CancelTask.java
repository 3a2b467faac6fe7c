/*
 * Runnable that cancels the pending request future held by a UsageReportSender callback, passing
 * true so that a running task may be interrupted.
 */
package com.google.android.libraries.navigation.internal.usagereporting;

final class CancelTask implements Runnable
{
	private final UsageReportSender.RequestCallback callback;

	@Override
	public final void run()
	{
        UsageReportSender.RequestCallback callback = this.callback;
        callback.future.cancel(true);
	}

	public CancelTask(UsageReportSender.RequestCallback callback)
	{
		this.callback = callback;
	}

}
