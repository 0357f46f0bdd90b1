/*
 * One class implements several callback interfaces over one stored object, and each callback casts
 * that object to the type it expects and forwards to a static helper or field. Only invoke reads
 * the integer tag: 0 treats the object as a Function1, any other value as TransferParameters. The
 * other callbacks ignore the tag, so each instance is usable only for callbacks that match the
 * object it was built with; any other use throws ClassCastException at the cast.
 */
package androidx.compose.ui.graphics.colorspace;

import callbacks.Registry;

import decoder.OutputBuffer;

import android.os.Bundle;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;

import com.cs.bd.buychannel.BuyChannelApi;
import com.cs.bd.buychannel.BuySdkInitParams;
import com.cs.bd.buytracker.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pool.BufferQueue;

public final class I1lII1lII111I implements DoubleFunction, FragmentResultListener, CancellationSignal.OnCancelListener, Action, Registry.Listener, OutputBuffer.Owner {
    public final Object target;
    public final int tag;

    public I1lII1lII111I(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override
    public final double invoke(double x) {
        switch (this.tag) {
            case 0: return Rgb.I1lII1lII111I((Function1) this.target, x);
            default: return Rgb.l1ll11lI1Il((TransferParameters) this.target, x);
        }
    }

    @Override
    public final void accept(OutputBuffer entry) {
        // Reset the returned buffer and hand it back to the queue's free list.
        BufferQueue.QueuedBuffer buffer = (BufferQueue.QueuedBuffer) entry;
        BufferQueue queue = (BufferQueue) this.target;
        // Clearing the flags and dropping the data reference before re-adding the buffer means the
        // next taker starts blank and the old payload is no longer held by the pool.
        buffer.flags = 0;
        buffer.data = null;
        queue.availableBuffers.add(buffer);
    }

    @Override
    public final void call() {
        BuyChannelApi.doInit((BuySdkInitParams) this.target);
    }

    @Override
    public final void onCancel() {
        SpecialEffectsController.Operation.l1ll11lI1Il((SpecialEffectsController.Operation) this.target);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        FragmentKt.l1ll11lI1Il((Function2) this.target, str, bundle);
    }
}
