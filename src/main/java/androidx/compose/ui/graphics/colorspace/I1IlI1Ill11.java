/*
 * One class works as a double function or as an interpolator over a single stored object; as an
 * interpolator it treats that object as a String and passes it with the fraction to a static
 * Transition helper.
 */
package androidx.compose.ui.graphics.colorspace;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import kotlin.jvm.functions.Function1;

public final class I1IlI1Ill11 implements DoubleFunction, Interpolator {
    public final Object target;
    public final int tag;

    public I1IlI1Ill11(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override
    public final float getInterpolation(float f) {
        return Transition.I1lII1lII111I((String) this.target, f);
    }

    @Override
    public final double invoke(double x) {
        // The tag must match the stored object's type (0 Function1, 1 Rgb, anything else
        // TransferParameters) or the cast throws ClassCastException.
        switch (this.tag) {
            case 0: return Rgb.I111IlIl1Il1I((Function1) this.target, x);
            case 1: return Rgb.I1IlI1Ill11((Rgb) this.target, x);
            default: return Rgb.ll1l1ll1I1lIl((TransferParameters) this.target, x);
        }
    }
}
