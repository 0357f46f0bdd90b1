/*
 * Multi-purpose callback object holding one untyped target and an integer tag; each interface
 * method casts the target to the type it needs, so an instance is usable only for callbacks
 * matching the object it was built with. Besides plain forwarders, it returns decoded buffers to
 * their owner under the owner's lock and converts microsecond times into clamped sample indices.
 * It also handles upload results, deleting a stored event row when its upload succeeded.
 */
package androidx.compose.ui.graphics.colorspace;

import audio.SampleSeeker;
import audio.StreamInfo;

import codec.BufferedDecoder;
import codec.DecodedBuffer;

import decoder.OutputBuffer;

import util.MathUtil;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.cs.bd.buytracker.data.db.entities.EventInfo;
import com.cs.bd.buytracker.data.http.UpEventInfoTask;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.greenrobot.greendao.AbstractDao;

import tracking.EventRepository;

// DoubleFunction, OnCommitContentListener, Callback, TimeConverter, Owner, AccessibilityViewCommand, Factory
public final class ll1l1ll1I1lIl implements DoubleFunction, InputConnectionCompat.OnCommitContentListener, UpEventInfoTask.Callback, SampleSeeker.TimeConverter, OutputBuffer.Owner, AccessibilityViewCommand, EventListener.Factory {
    public final Object target;
    public final int tag;

    public ll1l1ll1I1lIl(Object target, int tag) { this.tag = tag; this.target = target; }

    @Override
    public final EventListener create(Call call) { return Util.l1IIIIlllIII((EventListener) this.target, call); }

    @Override
    public final double invoke(double x) {
        // The tag picks both the Rgb helper and the cast of the target: 0 Function1, 1 Rgb,
        // anything else TransferParameters.
        switch (this.tag) {
            case 0: return Rgb.ll1llI11l((Function1) this.target, x);
            case 1: return Rgb.ll1lI1l11ll11((Rgb) this.target, x);
            default: return Rgb.I1111Ill1l1((TransferParameters) this.target, x);
        }
    }

    @Override
    public final void accept(OutputBuffer element) {
        DecodedBuffer buffer = (DecodedBuffer) element;
        BufferedDecoder owner = (BufferedDecoder) this.target;
        // The free-list write, the count change and the notify all happen while holding
        // owner.lock, so the notify is legal and a waiting decode loop always sees a consistent
        // count.
        synchronized (owner.lock) {
            buffer.flags = 0;
            buffer.data = null;
            int i = owner.availableCount;
            owner.availableCount = i + 1;
            // The buffer goes into the slot at the old count, so availableBuffers must have room
            // there; afterwards availableCount is again the number of free buffers.
            owner.availableBuffers[i] = buffer;
            // Wake the decode loop once there is both pending input and a free buffer.
            if (!owner.queuedInputs.isEmpty() && owner.availableCount > 0) {
                owner.lock.notify();
            }
        }
    }

    @Override
    public final long apply(long x) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        long sampleRate = streamInfo.sampleRate;
        // Microseconds to sample index, clamped to the stream's range.
        return MathUtil.clamp((x * sampleRate) / 1000000, 0, streamInfo.totalSamples - 1L);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle opts) {
        return InputConnectionCompat.l1ll11lI1Il((View) this.target, info, flags, opts);
    }

    @Override
    public final void onEventResult(boolean success, EventInfo info) {
        EventRepository.Uploader uploader = (EventRepository.Uploader) this.target;
        // Only a successful upload removes the event, deleting its row by id and only when the
        // uploader has a DAO; a failed upload leaves the row stored.
        if (success) {
            AbstractDao eventDao = uploader.eventDao;
            if (eventDao != null) {
                info.getType();
                eventDao.deleteByKey(info.getId());
            }
        } else {
            int failureCount = EventRepository.Uploader.failureCount;
            info.getType();
        }
    }

    @Override
    public final boolean perform(View view, CommandArguments args) {
        return BottomSheetDragHandleView.l1ll11lI1Il((BottomSheetDragHandleView) this.target, view, args);
    }
}
