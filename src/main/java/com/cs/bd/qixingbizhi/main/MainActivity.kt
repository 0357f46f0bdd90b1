/*
 * The launcher activity. It joins the app's component chain the way Hilt does: it holds an
 * ActivityComponentManager, and its default view-model factory resolves through
 * WallpaperViewModelModule, for viewModels() here and hiltViewModel() in the navigation graph.
 */
package com.cs.bd.qixingbizhi.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.cs.bd.qixingbizhi.main.screen.MainScreen
import com.cs.bd.qixingbizhi.main.viewmodel.WallpaperViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    private val wallpaperViewModel: WallpaperViewModel by viewModels()

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainScreen(wallpaperViewModel) }
    }

    override fun onDestroy() {
        (generatedComponent() as ActivityInjector).clearResources()
        super.onDestroy()
    }
}
