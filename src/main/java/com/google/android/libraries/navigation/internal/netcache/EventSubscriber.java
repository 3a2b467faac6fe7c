/*
 * Routes bus events to an AccountRequest. subscribe() registers that request together with two
 * subscribers, one for AccountEvent and one for RefreshEvent. Each subscriber carries a kind tag
 * that dispatch() switches on to call the matching handler.
 */
package com.google.android.libraries.navigation.internal.netcache;

import com.google.android.libraries.navigation.internal.aag.ep_2;
import com.google.android.libraries.navigation.internal.ai.AccountEvent;
import com.google.android.libraries.navigation.internal.je.ConfigProvider;
import com.google.android.libraries.navigation.internal.je.SubscriberBase;
import com.google.android.libraries.navigation.internal.markers.SubclassMarker;
import com.google.android.libraries.navigation.internal.jo.RefreshEvent;

public final class EventSubscriber<T> extends SubscriberBase<T> {
	/**
	 * 0 selects the account-event handler and 1 the refresh handler; only subscribe() creates
	 * instances, so only these two values occur.
	 */
	private final int kind;

	private EventSubscriber(int kind, Class<? extends SubclassMarker> markerClass, T target) {
		super(markerClass, target);
		this.kind = kind;
	}

	@Override
	public final void dispatch(SubclassMarker event) {
		switch (this.kind) {
			case 0:
				((AccountRequest) this.target).onAccountEvent((AccountEvent) event);
				break;
			case 1:
				AccountRequest request = (AccountRequest) this.target;
				RefreshEvent refreshEvent = (RefreshEvent) event;
				// The refresh handler takes no argument, so the event's contents are not passed
				// on.
				request.onRefreshEvent();
				break;
			default:
				// Any kind other than 0 or 1 fails loudly instead of dropping the event.
				throw new IllegalStateException("SubscriberGenerator codegenned incomplete switch statement!");
		}
	}

	public static void subscribe(ConfigProvider configProvider, AccountRequest subscriber) {
		ep_2.a_2 builder = new ep_2.a_2<>();
		builder.b(AccountEvent.class, new EventSubscriber(0, AccountEvent.class, subscriber));
		builder.b(RefreshEvent.class, new EventSubscriber(1, RefreshEvent.class, subscriber));
		// The AccountRequest is passed as the registration target together with both subscribers
		// built above.
		configProvider.register(subscriber, (ep_2) builder.a());
	}
}
