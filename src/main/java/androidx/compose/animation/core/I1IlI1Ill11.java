/*
 * Easing that picks one of two static easing curves by the integer fixed at construction: 0
 * selects one, any other value the other.
 */
package androidx.compose.animation.core;

public final class I1IlI1Ill11 implements Easing {
    public final int classId;

    public I1IlI1Ill11(int classId) { this.classId = classId; }

    @Override
    public final float transform(float fraction) {
        switch (classId) {
            case 0: return EasingFunctionsKt.I1IlI1Ill11(fraction);
            default: return EasingKt.l1ll11lI1Il(fraction);   }
    }
}
