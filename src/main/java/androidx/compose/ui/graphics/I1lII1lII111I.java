/*
 * Static helpers that each pass one argument to a platform setter: a clip or an extras bundle onto
 * a ContentInfo.Builder, or a content description onto a big-picture notification style.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;

public final class I1lII1lII111I {
    public static void IIIlI1I1I1III(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void ll1lI1l11ll11(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    public static void ll1Il1lll1I(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
