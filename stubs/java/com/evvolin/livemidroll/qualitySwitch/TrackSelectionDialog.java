/* Stand-in for the Evvolin SDK's TrackSelectionDialog: the stand-in player maps no tracks, so there is nothing to pick. */
package com.evvolin.livemidroll.qualitySwitch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class TrackSelectionDialog extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        return false;
    }

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
            DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setMessage("No tracks to choose from").create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
