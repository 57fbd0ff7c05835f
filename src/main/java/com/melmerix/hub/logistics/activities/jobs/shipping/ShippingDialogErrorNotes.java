/*
 * Shows a non-cancelable dialog that asks for a discrepancy reason and reports the answer to the
 * given callback. The "Yes" button reports either the typed reason (radio option 5) or the spinner
 * choice, then closes the dialog; "No" reports the refusal and closes it.
 */
package com.melmerix.hub.logistics.activities.jobs.shipping;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.databinding.ShippingDialogLayoutErrorConfirmBinding;

import logistics.hub.smartx.com.hublib.utils.StringUtils;

/**
 * Asks why a shipment's read amounts differ from its invoices: one of the listed reasons (types 1
 * to 4) or, as type 5, a reason typed by the user.
 */
public class ShippingDialogErrorNotes extends Dialog {

    public ShippingDialogErrorNotes(final Context context, final OnShippingDialogErrorNotes response) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ShippingDialogLayoutErrorConfirmBinding binding = ShippingDialogLayoutErrorConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back and outside touches do not close the dialog, so it closes only through the two
        // buttons.
        setCancelable(false);

        // Spinner entries come from a string array; an entry's position is later turned into its
        // type number.
        binding.spReason.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.app_shipping_error_reasons)));

        binding.btYes.setOnClickListener(v -> {
            // The fifth radio option takes precedence over whatever the spinner shows.
            if (binding.rbJustf5.isChecked()) {
                // A typed reason is required when "other" is chosen.
                String other = binding.tvJustfOther.getText().toString().trim();
                // With an empty typed reason the dialog stays open and no callback fires.
                if (StringUtils.isEmpty(other))
                    return;
                response.onConformClick(5, other);
            } else
                response.onConformClick(binding.spReason.getSelectedItemPosition() + 1, (String) binding.spReason.getSelectedItem());
            // Dismissal follows the callback, so the callback runs while the dialog is still
            // showing.
            dismiss();
        });
        binding.btNo.setOnClickListener(v -> {
            response.onNoClick();
            dismiss();
        });
    }

    public interface OnShippingDialogErrorNotes {
        void onConformClick(int typeError, String justificationCustomer);

        void onNoClick();
    }
}
