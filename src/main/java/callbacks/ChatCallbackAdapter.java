package callbacks;

import com.fendavel.shop.data.chat.model.ChatCommentModel;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import app.functional.d_2;

import functions.l_2;

import m80.j_2;

public final class ChatCallbackAdapter implements OnSuccessListener, d_2 {
    public final int kind;
    public final l_2 function;

    public ChatCallbackAdapter(int kind, l_2 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // he0.d_2
    public final Object call(Object obj) {
        // Kind 1 casts the result to ChatCommentModel and any other kind to List. A result of a
        // different type throws ClassCastException.
        switch (this.kind) {
            case 1:
                l_2 function1 = this.function;
                j_2.g(function1, "$tmp0");
                return (ChatCommentModel) function1.invoke(obj);
            default:
                l_2 function12 = this.function;
                j_2.g(function12, "$tmp0");
                return (List) function12.invoke(obj);
        }
    }

    /**
     * onSuccess ignores kind and always passes the result on.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        l_2 function1 = this.function;
        j_2.g(function1, "$tmp0");
        function1.invoke(obj);
    }
}
