/*
 * Abstract base that gathers the interfaces the activity-retained component implements;
 * ActivityRetainedComponentImpl supplies their methods.
 */
package app.wallpaper.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

@SuppressWarnings("deprecation")
public abstract class BaseActivityRetainedComponent
    implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,

        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,

        GeneratedComponent {}
