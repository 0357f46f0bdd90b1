/*
 * Shows content at the bottom of a full-width dialog while isShow is true. The two flags say
 * whether the back key and a tap outside the content dismiss it through onDismissRequest.
 */
package com.cs.bd.framework.widget.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ComposeBottomSheetDialog(
    modifier: Modifier = Modifier,
    isShow: Boolean,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (!isShow) return
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = modifier.clickable(remember { MutableInteractionSource() }, indication = null) {
                if (dismissOnClickOutside) onDismissRequest()
            },
            contentAlignment = Alignment.BottomCenter,
        ) {
            content()
        }
    }
}
