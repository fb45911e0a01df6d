// Stand-in for the support library's DialogFragment under its obfuscated name (android.support.v4.app.m): a fragment that shows its view in a Dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

public class m extends Fragment implements DialogInterface.OnDismissListener {
    /** Style (1 = no title), theme, and the dialog itself. */
    public int a;
    public int b_3;
    public Dialog f;
    private boolean dismissed;
    private int backStackId = -1;

    /** onCreateDialog */
    public Dialog d() {
        return new Dialog(getActivity(), b_3);
    }

    /** show(manager, tag) */
    public void a(FragmentManager manager, String tag) {
        show(manager.beginTransaction(), tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        dismissed = false;
        transaction.t.add(this, tag);
        return backStackId = transaction.commit();
    }

    /** getDialog */
    public Dialog b() {
        return f;
    }

    /** dismiss */
    public void a() {
        if (f != null) {
            f.dismiss();
        } else {
            onDismiss(null);
        }
    }

    /** setTargetFragment */
    public void a(Fragment target) {
        setTargetFragment(target, 0);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        f = d();
        if (a != 0) {
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return (LayoutInflater) f.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            f.setContentView(getView());
        }
        f.setOwnerActivity(getActivity());
        f.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (f != null) {
            f.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (f != null) {
            f.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (f != null) {
            dismissed = true;
            f.dismiss();
            f = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed) {
            dismissed = true;
            if (backStackId >= 0) {
                getFragmentManager().popBackStack(backStackId, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
