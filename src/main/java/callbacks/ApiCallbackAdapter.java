/*
 * Adapts one Kotlin function to three callback interfaces, so it can be handed to a Play services
 * task, to QiscusApi and to an RxJava operator. Each callback passes its single argument straight
 * to the stored function.
 */
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import rx.Observable;

import rx.functions.Func1;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ApiCallbackAdapter implements OnSuccessListener, QiscusApi.b_2, Func1<Object, Observable<?>> {
    public final Function1 function;

    public ApiCallbackAdapter(Function1 function1) {
        this.function = function1;
    }

    /**
     * The primitive long is boxed to a Long when it is passed to the function.
     */
    @Override // com.qiscus.sdk.chat.core.data.remote.QiscusApi$b_2
    public final void a(long value) {
        Function1 function1 = this.function;
        // Throws if the stored function is null, before any call is made.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(value);
    }

    @Override // rx.functions.Func1
    public final Observable<?> call(Object obj) {
        // The function's result is cast to Observable. Any other type throws ClassCastException.
        return (Observable<?>) this.function.invoke(obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
