/*
 * The settings page (route feature/setting): one entry that opens the introduction page.
 */
package com.cs.bd.setting

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cs.bd.qixingbizhi.R
import com.therouter.TheRouter

/**
 * Holds no state. Each tap on the entry asks TheRouter to navigate to feature/intro again.
 */
class SettingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column {
                // The title is a plain Text; only the entry below reacts to taps.
                Text(stringResource(R.string.setting_title), Modifier.padding(16.dp), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // clickable comes before padding, so the whole full-width row, including its 16dp
                // padding, is the tap target. this@SettingActivity passes the activity as the
                // context for the navigation.
                Text(
                    stringResource(R.string.setting_intro),
                    Modifier.fillMaxWidth().clickable { TheRouter.build("feature/intro").navigation(this@SettingActivity) }.padding(16.dp),
                    fontSize = 16.sp,
                )
            }
        }
    }
}
