/*
 * Handles a tap in the speech language dialog. The tapped position picks a language from
 * supportedLanguages, the fragment's language update is launched in its lifecycle scope, and the
 * dialog is closed.
 */
package com.veltavik.ui.dialogs.speech;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.LanguageTag;

import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;

import runtime.Intrinsics;

public final class SpeechLanguageClickListener implements DialogInterface.OnClickListener {
    public final SpeechInputFragment fragment;
    public final List supportedLanguages;

    public SpeechLanguageClickListener(SpeechInputFragment speechInputFragment, List list) {
        this.fragment = speechInputFragment;
        this.supportedLanguages = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SpeechInputFragment speechInputFragment = this.fragment;
        List list = this.supportedLanguages;
        SpeechInputFragment.Companion companion = SpeechInputFragment.Companion;
        Intrinsics.checkNotNullParameter(speechInputFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$supportedLanguages");
        // Position 0 maps to index -1. getOrNull returns null for it and for any index past the
        // end, so that choice becomes UnspecifiedLanguageTag. Position 2 selects the list's second
        // entry.
        LanguageTag languageTag = (LanguageTag) CollectionsKt___CollectionsKt.getOrNull(list, i - 1);
        if (languageTag == null) {
            languageTag = LanguageTag.UnspecifiedLanguageTag.INSTANCE;
        }
        // launchWhenResumed runs the update only while the fragment is at least resumed. The
        // dismiss below does not wait for it.
        LifecycleOwnerKt.getLifecycleScope(speechInputFragment).launchWhenResumed(new SpeechInputFragment$updateLanguage$1(speechInputFragment, languageTag, null));
        dialogInterface.dismiss();
    }
}
