/*
 * Adapts one wrapped object to many callback interfaces: a jsoup node visitor, a Sentry scope
 * callback, a numeric function, Google Maps camera and polyline listeners, a Play Services task
 * continuation and several single-method hooks. Each method casts `wrapped` to the one type it
 * needs, so an instance must be built around the object that matches the interface it is called
 * through. No state is shared between methods.
 */
package app.chat2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import tasks.TaskUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import androidutil.ImageExtractor;
import map.view.CameraMoveReason;
import map.view.CameraPositionState;
import map.view.MapController;
import map.view.MapViewState;
import map.view.PolylineOverlay;
import reactive.ScalarStream;
import storage.StoreTask;
import sync.SyncGuard;

import w70.l1_2;
import w70.l2_2;
import w70.o0_2;
import w70.p0_2;

public final class ForwardingCallback implements SatisfactionAnswer, SyncGuard.SyncListener, Continuation, GoogleMap.OnPolylineClickListener, GoogleMap.OnCameraMoveStartedListener, he0.b_2, he0.d_2, l1_2, o0_2.b_2, bd0.e_2
{
    /**
     * Every callback's target; a mismatched type makes the method's cast throw ClassCastException.
     */
    public final Object wrapped;

    /**
     * The int argument is not stored; only `wrapped` is kept.
     */
    public ForwardingCallback(Object wrapped, int n) {
        this.wrapped = wrapped;
    }

    /**
     * Appends the text of three jsoup node kinds to the wrapped StringBuilder; any other node adds
     * nothing.
     */
    @Override
    public void b(org.jsoup.nodes.l_2 node, int n) {
        final StringBuilder sb = (StringBuilder)this.wrapped;
        final List<org.jsoup.nodes.h> children = org.jsoup.nodes.h.c1;
        // Checks run in order and each branch returns, so a node that is an instance of several of
        // these types is appended once, by the first match.
        if (node instanceof org.jsoup.nodes.e_2) {
            sb.append(((org.jsoup.nodes.e_2)node).D());
            return;
        }
        if (node instanceof org.jsoup.nodes.d_2) {
            sb.append(((org.jsoup.nodes.d_2)node).D());
            return;
        }
        if (node instanceof org.jsoup.nodes.c_2) {
            sb.append(((org.jsoup.nodes.c_2)node).D());
        }
    }

    /**
     * The check and the call hold the lock on `scope.n`, so `scope.b` cannot change between them
     * for code that synchronizes on the same object.
     */
    @Override
    public void c(io.sentry.h scope) {
        final l2_2 tracer = (l2_2)this.wrapped;
        synchronized (scope.n) {
            // Reference equality: `scope.a()` runs only if the scope holds this exact tracer
            // instance.
            if (scope.b == tracer) {
                scope.a();
            }
        }
    }

    @Override
    public void call_2(final Object o) {
        com.qiscus.sdk.chat.core.data.remote.o_2.a((QiscusComment)this.wrapped, (Throwable)o);
    }

    /**
     * Piecewise curve: from `e` upward f + (b*n + c)^exponent, below `e` the line d*n + g. With
     * b=1, c=0, d=2, e=1, f=0, g=0 and exponent=2, n=3 gives 9 and n=0.5 gives 1; n equal to `e`
     * takes the power branch.
     */
    @Override
    public double apply(final double n) {
        final ProductListState2 productListState2 = (ProductListState2)this.wrapped;
        final double b = productListState2.b;
        final double c = productListState2.c;
        final double d = productListState2.d;
        final double e = productListState2.e;
        final double f = productListState2.f;
        final double g = productListState2.g;
        final double exponent = productListState2.exponent;
        double n3;
        if (n >= e) {
            n3 = f + Math.pow(b * n + c, exponent);
        }
        else {
            n3 = d * n + g;
        }
        return n3;
    }

    @Override
    public void onCameraMoveStarted(final int reason) {
        final MapController controller = (MapController)this.wrapped;
        final CameraPositionState state = controller.cameraState;
        // Look up the move reason by its code, falling back to UNKNOWN
        CameraMoveReason match = null;
        // Linear scan over the enum for the first constant whose code equals the reason; codes
        // with no match become UNKNOWN.
        for (CameraMoveReason candidate : CameraMoveReason.values()) {
            if (candidate.value == reason) {
                match = candidate;
                break;
            }
        }
        final CameraMoveReason moveReason = match == null ? CameraMoveReason.UNKNOWN : match;
        // The reason is set before the moving flag becomes true.
        state.moveReason.setValue(moveReason);
        controller.cameraState.cameraMoving.setValue(Boolean.TRUE);
    }

    @Override
    public void onPolylineClick(final Polyline polyline) {
        final MapViewState state = (MapViewState)this.wrapped;
        final Iterator iterator = state.overlays.iterator();
        Object found = null;
        // Stops at the first overlay that is a PolylineOverlay and for which `m80.j_2.b(null,
        // polyline)` returns true.
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (next instanceof PolylineOverlay && m80.j_2.b(null, polyline)) {
                found = next;
                break;
            }
        }
        if (found instanceof PolylineOverlay) {
            final PolylineOverlay clicked = (PolylineOverlay)found;
        }
    }

    @Override
    public Object then(final Task task) {
        final TaskCompletionSource source = (TaskCompletionSource)this.wrapped;
        final ExecutorService executor = TaskUtils.executor;
        // The try-setters leave an already completed source unchanged instead of throwing.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        }
        else {
            final Exception exception = task.getException();
            // A failed task without an exception throws NullPointerException here rather than
            // completing the source.
            Objects.requireNonNull(exception);
            source.trySetException(exception);
        }
        return null;
    }

    /**
     * `o` must be a String path; it becomes a one-value stream transformed by a DispatchFunction
     * over the extractor.
     */
    @Override
    public Object call(final Object o) {
        final ImageExtractor extractor = (ImageExtractor)this.wrapped;
        final String path = (String)o;
        ImageExtractor.log("extractImageDimension");
        return new ScalarStream<>(path).transform(new DispatchFunction(extractor, 8));
    }

    /**
     * Does nothing; only `b` appends text.
     */
    @Override
    public void a(org.jsoup.nodes.l_2 node, int n) {
    }

    @Override
    public Object d() {
        return ((p0_2)this.wrapped).t();
    }

    @Override
    public Object execute() {
        return ((StoreTask)this.wrapped).run();
    }
}
