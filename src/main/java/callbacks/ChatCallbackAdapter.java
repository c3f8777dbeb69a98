/*
 * Lets one function act as a Play services success listener and as an RxJava Func1. onSuccess
 * ignores kind and just forwards the result, while call uses kind to decide how the function's
 * result is cast.
 */
package callbacks;

import com.fendavel.shop.data.chat.model.ChatCommentModel;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import rx.functions.Func1;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCallbackAdapter implements OnSuccessListener, Func1 {
    /**
     * A value of 1 makes call return a ChatCommentModel, and any other value makes it return a
     * List.
     */
    public final int kind;
    public final Function1 function;

    public ChatCallbackAdapter(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        switch (this.kind) {
            case 1:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A non-null result of any other type throws ClassCastException here, as does a
                // non-List result in the default branch.
                return (ChatCommentModel) function1.invoke(obj);
            default:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (List) function12.invoke(obj);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
