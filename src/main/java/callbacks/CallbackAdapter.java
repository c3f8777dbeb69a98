/*
 * Lets one function act both as a Play services success listener and as a d_2 whose call returns a
 * List. Each method hands its argument to the function unchanged. kind is fixed at construction
 * and picks a branch only in onSuccess, and both branches invoke the function with the result.
 */
package callbacks;

import com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

import app.functional.d_2;

import functions.l_2;

import m80.j_2;

public final class CallbackAdapter implements OnSuccessListener, d_2 {
    public final int kind;
    public final l_2 function;

    public CallbackAdapter(int kind, l_2 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                j_2.g(function1, "$tmp0");
                function1.invoke(obj);
                return;
            default:
                l_2 function12 = this.function;
                int code = CustomerLoginActivity.defaultCode;
                j_2.g(function12, "$tmp0");
                function12.invoke(obj);
                return;
        }
    }

    @Override // he0.d_2
    public final Object call(Object obj) {
        l_2 function1 = this.function;
        j_2.g(function1, "$tmp0");
        // A non-null result that is not a List throws ClassCastException here, while null passes
        // through.
        return (List) function1.invoke(obj);
    }
}
