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
    public final Object I1IlI1Ill11;
    public final int l1IIIIlllIII;

    public I1IlI1Ill11(Object obj, int i) { this.l1IIIIlllIII = i; this.I1IlI1Ill11 = obj; }

    @Override
    public final float getInterpolation(float f) {
        return Transition.I1lII1lII111I((String) this.I1IlI1Ill11, f);
    }

    @Override
    public final double invoke(double x) {
        // The tag must match the stored object's type (0 Function1, 1 Rgb, anything else
        // TransferParameters) or the cast throws ClassCastException.
        switch (this.l1IIIIlllIII) {
            case 0: return Rgb.I111IlIl1Il1I((Function1) this.I1IlI1Ill11, x);
            case 1: return Rgb.I1IlI1Ill11((Rgb) this.I1IlI1Ill11, x);
            default: return Rgb.ll1l1ll1I1lIl((TransferParameters) this.I1IlI1Ill11, x);
        }
    }
}
