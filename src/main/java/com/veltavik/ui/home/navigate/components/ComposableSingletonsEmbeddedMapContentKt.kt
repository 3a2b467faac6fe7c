/*
 * Holds two composable lambdas as mutable JVM fields, each built once and reused. The first draws
 * the menu icon. The second lays out an undo toast inside an animated-visibility scope and passes
 * the toast options' message and undo callback through.
 */
package com.veltavik.ui.home.navigate.components

import a6.UndoToastOptions
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R

object ComposableSingletonsEmbeddedMapContentKt {
	@JvmField var `lambda-1` = composableLambdaInstance(
		/* key = */ -391357987,
		/* tracked = */ false,
		/* content = */ @Composable {
			Icon(
				painter = painterResource(R.drawable.menu),
				contentDescription = stringResource(R.string.menu),
			)
		}
	)

	@JvmField var `lambda-2` = composableLambdaInstance(
		/* key = */ -1770226032,
		/* tracked = */ false,
		/* content = */ @Composable fun AnimatedVisibilityScope.(options: UndoToastOptions) {
			// Padding order matters: status bar inset first, then 16dp all round, then width
			// capped at 400dp and filled up to that cap, so wide screens get a 400dp toast.
			val modifier = Modifier.statusBarsPadding().padding(16.dp).widthIn(max = 400.dp).fillMaxWidth()
			UndoToast(options.message, options.onUndo, modifier)
		}
	)
}
