package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import de0.f_2;

import app.functional.d_2;

import functions.l_2;

import m80.j_2;

public final class ApiCallbackAdapter implements OnSuccessListener, QiscusApi.b_2, d_2 {
    public final l_2 function;

    public ApiCallbackAdapter(l_2 function1) {
        this.function = function1;
    }

    /**
     * The long is boxed to Long before it reaches the function.
     */
    @Override // com.qiscus.sdk.chat.core.data.remote.QiscusApi$b_2
    public final void a(long value) {
        l_2 function1 = this.function;
        j_2.g(function1, "$tmp0");
        function1.invoke(value);
    }

    @Override // he0.d_2
    public final Object call(Object obj) {
        // The function's result is cast to f_2. Any other type throws ClassCastException.
        return (f_2) this.function.invoke(obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        l_2 function1 = this.function;
        j_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }
}
