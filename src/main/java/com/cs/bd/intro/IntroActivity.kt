/*
 * The introduction page (route feature/intro): what the app does.
 */
package com.cs.bd.intro

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cs.bd.qixingbizhi.R

/**
 * Holds no state and reads no intent extras, so a recreated activity simply draws the same text
 * again.
 */
class IntroActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The text is looked up from resources on each composition, with 16dp padding on every
        // side.
        setContent { Text(stringResource(R.string.intro_content), Modifier.padding(16.dp)) }
    }
}
