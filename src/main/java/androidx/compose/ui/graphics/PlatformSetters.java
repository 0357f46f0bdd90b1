/*
 * Static helpers that each pass one argument to a platform setter: a clip or an extras bundle onto
 * a ContentInfo.Builder, or a content description onto a big-picture notification style.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlatformSetters {
    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence contentDescription) {
        bigPictureStyle.setContentDescription(contentDescription);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
