/*
 * Abstract base that gathers the interfaces the activity-retained component implements;
 * ActivityRetainedComponentImpl supplies their methods.
 */
package app.wallpaper.di;

import component.ComponentMarker;
import retained.RetainedComponent;

@SuppressWarnings("deprecation")
public abstract class BaseActivityRetainedComponent
    implements RetainedComponent, dagger.hilt.android.internal.managers.l1ll11lI1Il_2.l1ll11lI1Il_3,

        dagger.hilt.android.internal.managers.I1IlI1Ill11.I1IlI1Ill11_2,

        ComponentMarker {}
