package callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import functions.l_2;

import m80.j_2;

public final class LocationCallbackAdapter implements OnFailureListener, OnSuccessListener {
    public final l_2 function;

    public LocationCallbackAdapter(l_2 function1) {
        this.function = function1;
    }

    /**
     * Failure is reported as a null result, so the function cannot tell it from a successful null.
     * The exception itself is dropped.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        l_2 function1 = this.function;
        j_2.g(function1, "$onDetectLocation");
        j_2.g(exception, "it");
        function1.invoke(null);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        l_2 function1 = this.function;
        j_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }
}
