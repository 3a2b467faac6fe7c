/*
 * Holds an invocation type, an action type and a delay flag as an immutable TaskScheduler.Key with
 * value-based equality. equals reads the other object only through the Key getters. hashCode mixes
 * the same three values, so equal keys hash alike.
 */
package com.google.android.libraries.navigation.internal.startup2;

import com.google.android.libraries.navigation.internal.eh.NavigationEntryPoint;
import com.google.android.libraries.navigation.internal.navconfig2.StrokeStyle2;

/**
 * Value holder for a startup intent's invocation type, action type and delay flag.
 */
final class StartupIntentType extends TaskScheduler.Key {

	private final StrokeStyle2 externalInvocationType;
	private final NavigationEntryPoint intentActionType;
	private final boolean delayedGmmIntent;

	/**
	 * Either object argument may be null, since equals, hashCode and toString all handle a null
	 * field.
	 */
	public StartupIntentType(StrokeStyle2 externalInvocationType, NavigationEntryPoint intentActionType, boolean delayedGmmIntent) {
		this.externalInvocationType = externalInvocationType;
		this.intentActionType = intentActionType;
		this.delayedGmmIntent = delayedGmmIntent;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		// The test is against TaskScheduler.Key, not this class, so any Key whose getters return
		// equal values compares equal. A null field matches only a null getter result.
		if (object instanceof TaskScheduler.Key) {
			TaskScheduler.Key other = (TaskScheduler.Key) object;
			StrokeStyle2 externalInvocationType = this.externalInvocationType;
			if (externalInvocationType == null ? other.getExternalInvocationType() == null
					: externalInvocationType.equals(other.getExternalInvocationType())) {
				NavigationEntryPoint intentActionType = this.intentActionType;
				if (intentActionType == null ? other.getIntentActionType() == null
						: intentActionType.equals(other.getIntentActionType())) {
					if (this.delayedGmmIntent == other.isDelayedGmmIntent()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		StrokeStyle2 externalInvocationType = this.externalInvocationType;
		int typeHash = externalInvocationType == null ? 0 : externalInvocationType.hashCode();
		// Each field hash is XORed in and multiplied by 1000003, and int overflow simply wraps.
		// The flag contributes 1231 for true and 1237 for false, the values Boolean.hashCode uses.
		int hash = (typeHash ^ 1000003) * 1000003;
		NavigationEntryPoint intentActionType = this.intentActionType;
		return (((hash ^ (intentActionType != null ? intentActionType.hashCode() : 0)) * 1000003)
				^ (!this.delayedGmmIntent ? 1237 : 1231));
	}

	@Override
	public final String toString() {
		String invocationTypeText = String.valueOf(externalInvocationType);
		String actionTypeText = String.valueOf(intentActionType);
		boolean delayed = delayedGmmIntent;
		int invocationTypeLength = invocationTypeText.length();
		int actionTypeLength = actionTypeText.length();
		// The fixed labels and braces are 82 characters and the flag text is at most 5 ("false"),
		// so the two field lengths plus 99 fit the output without the builder growing.
		StringBuilder sb = new StringBuilder(invocationTypeLength + 99 + actionTypeLength);
		sb.append("StartupIntentType{externalInvocationType=");
		sb.append(invocationTypeText);
		sb.append(", intentActionType=");
		sb.append(actionTypeText);
		sb.append(", isDelayedGmmIntent=");
		sb.append(delayed);
		sb.append("}");
		return sb.toString();
	}

	@Override
	public final NavigationEntryPoint getIntentActionType() {
		return this.intentActionType;
	}

	@Override
	public final StrokeStyle2 getExternalInvocationType() {
		return this.externalInvocationType;
	}

	@Override
	public final boolean isDelayedGmmIntent() {
		return this.delayedGmmIntent;
	}

}
