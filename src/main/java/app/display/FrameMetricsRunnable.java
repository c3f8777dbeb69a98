/*
 * Delivers one frame's timing to every listener registered on a CampaignViewModel, then reconciles
 * that listener list. The constructor captures the view, the delegator, the frame start time and
 * the host view. Under the delegator's lock, run calls each listener's onFrame while the
 * dispatching flag is set, then applies the queued additions and removals. A tracker, if one is
 * present, is notified after the lock is released.
 */
package app.display;

import android.view.View;

import com.fendavel.shop.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import m80.Intrinsics;

import y70.Unit;

public final class FrameMetricsRunnable implements Runnable {
    public final View view;
    public final CampaignViewModel delegator;
    public final long frameStart;
    public final View hostView;

    public FrameMetricsRunnable(View view, CampaignViewModel delegator, long frameStart, View hostView) {
        this.view = view;
        this.delegator = delegator;
        this.frameStart = frameStart;
        this.hostView = hostView;
    }

    @Override
    public final void run() {
        View view = this.view;
        CampaignViewModel delegator = this.delegator;
        long frameStart = this.frameStart;
        View hostView = this.hostView;
        Intrinsics.g(delegator, "this$0");
        Intrinsics.g(hostView, "$this_with");
        long now = System.nanoTime();
        Field timingField = CampaignViewModel.timingField;
        long interval = CampaignViewModel.FrameTiming.frameInterval(view);
        synchronized(delegator) {
            delegator.dispatching = true;
            for(CardConfirmationViewModel listener : delegator.listeners) {
                // Duration is now minus frameStart in nanoseconds: a start of 1,000,000 and a now
                // of 17,000,000 give 16,000,000.
                listener.onFrame(frameStart, now - frameStart, interval);
            }

            // Listeners added or removed while dispatching are applied afterwards.
            if(!delegator.pendingAdditions.isEmpty()) {
                delegator.listeners.addAll(delegator.pendingAdditions);
                delegator.pendingAdditions.clear();
            }

            if(!delegator.pendingRemovals.isEmpty()) {
                // This is read before the removals, so the pre-draw hook and the view tag are
                // cleared only when this pass empties a list that had listeners, not when the list
                // was already empty.
                boolean hadListeners = !delegator.listeners.isEmpty();
                for(CardConfirmationViewModel listener : (ArrayList<CardConfirmationViewModel>) delegator.pendingRemovals) {
                    delegator.listeners.remove(listener);
                }

                delegator.pendingRemovals.clear();
                if(hadListeners && delegator.listeners.isEmpty()) {
                    hostView.getViewTreeObserver().removeOnPreDrawListener(delegator);
                    hostView.setTag(R.id.metricsDelegator, null);
                }
            }

            delegator.dispatching = false;
            Unit unit = Unit.INSTANCE;
        }

        FrameTracker tracker = delegator.trackerHolder.tracker;
        if(tracker != null) {
            tracker.onFrameDispatched();
        }
    }
}
