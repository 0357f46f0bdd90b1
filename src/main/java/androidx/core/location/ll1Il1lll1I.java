/*
 * Runnable that, when run, hands a stored transport object and an executor to a static
 * LocationManagerCompat helper; the tag picks which one: 0 treats the object as a
 * GpsStatusTransport, any other value as a PreRGnssStatusTransport.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class ll1Il1lll1I implements Runnable {
    public final Executor executor;
    public final Object transport;
    public final int tag;

    public ll1Il1lll1I(Object transport, Executor executor, int tag) {
        this.tag = tag;
        this.transport = transport;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0: LocationManagerCompat.GpsStatusTransport.ll1l1ll1I1lIl((LocationManagerCompat.GpsStatusTransport) this.transport, this.executor); return;
            default: LocationManagerCompat.PreRGnssStatusTransport.l1ll11lI1Il((LocationManagerCompat.PreRGnssStatusTransport) this.transport, this.executor); return;
        }
    }
}
