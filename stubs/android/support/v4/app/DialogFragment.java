// Stand-in for the support library's DialogFragment (android.support.v4.app.DialogFragment): a fragment that shows its view in a Dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    /** Style (any but STYLE_NORMAL has no title), theme, and the dialog itself. */
    protected int mStyle = STYLE_NORMAL;
    protected int mTheme;
    private Dialog mDialog;
    private boolean dismissed;
    private int backStackId = -1;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), mTheme);
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.beginTransaction(), tag);
    }

    /**
     * show for the platform fragment manager, which a fragment's getFragmentManager() gives here
     * (the support library's gives its own FragmentManager).
     */
    public void show(android.app.FragmentManager manager, String tag) {
        show(manager.beginTransaction(), tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        return show(transaction.t, tag);
    }

    private int show(android.app.FragmentTransaction transaction, String tag) {
        dismissed = false;
        transaction.add(this, tag);
        return backStackId = transaction.commit();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            onDismiss(null);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        mDialog = onCreateDialog(savedInstanceState);
        // STYLE_NO_INPUT only drops the title here, unlike the support library, which also makes
        // the window unfocusable and untouchable.
        if (mStyle != STYLE_NORMAL) {
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return (LayoutInflater) mDialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            mDialog.setContentView(getView());
        }
        mDialog.setOwnerActivity(getActivity());
        mDialog.setOnDismissListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            dismissed = true;
            mDialog.dismiss();
            mDialog = null;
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
