/*
 * Routes both outcomes of a Play services task into one function: a success passes the task
 * result, and a failure passes null.
 */
package callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCallbackAdapter implements OnFailureListener, OnSuccessListener {
    public final Function1 function;

    public LocationCallbackAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$onDetectLocation");
        Intrinsics.checkNotNullParameter(exception, "it");
        // The exception itself is discarded, so the function sees a failure the same way as a
        // success whose result is null.
        function1.invoke(null);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
