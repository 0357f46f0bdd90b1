/*
 * Runnable that, when run, hands a stored transport object and an executor to a static
 * LocationManagerCompat helper; the tag picks which one: 0 treats the object as a
 * GpsStatusTransport, any other value as a PreRGnssStatusTransport.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class ll1Il1lll1I implements Runnable {
    public final Executor I1IlI1Ill11;
    public final Object ll1l1ll1I1lIl;
    public final int l1IIIIlllIII;

    public ll1Il1lll1I(Object obj, Executor executor, int i) {
        this.l1IIIIlllIII = i;
        this.ll1l1ll1I1lIl = obj;
        this.I1IlI1Ill11 = executor;
    }

    @Override
    public final void run() {
        switch (this.l1IIIIlllIII) {
            case 0: LocationManagerCompat.GpsStatusTransport.ll1l1ll1I1lIl((LocationManagerCompat.GpsStatusTransport) this.ll1l1ll1I1lIl, this.I1IlI1Ill11); return;
            default: LocationManagerCompat.PreRGnssStatusTransport.l1ll11lI1Il((LocationManagerCompat.PreRGnssStatusTransport) this.ll1l1ll1I1lIl, this.I1IlI1Ill11); return;
        }
    }
}
