package com.melmerix.hub.logistics.activities.jobs.routebook;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.adapter.Adapter_Spinner_RouteBookNotes;
import com.melmerix.hub.logistics.databinding.ActivityRoutebookDialogNotesBinding;

import java.util.Arrays;

import logistics.hub.melmerix.com.hublib.model.app.RouteBook;

/**
 * Asks for the reason of a difference between the expected and the loaded amount of one field of
 * a route book (material, pallet or cover) and hands the chosen reason back as its justification.
 */
public class DialogRouteBookNotes extends Dialog {

    public enum EnumField {_CX, _A1, _A2}

    public enum EnumType {_DOWN, _UP}

    public DialogRouteBookNotes(final Context context, final RouteBook item, final EnumField field, final EnumType type,
                                final int total, final int loaded, final int difference, final IDialogNotes response) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityRoutebookDialogNotesBinding binding = ActivityRoutebookDialogNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCancelable(true);

        // The field's own label line, with the amounts in place of the justification.
        int label = field == EnumField._CX ? R.string.app_route_book_details_box_name_param2
                : field == EnumField._A1 ? R.string.app_route_book_details_a1_name_param2 : R.string.app_route_book_details_a2_name_param2;
        String name = field == EnumField._CX ? item.getMaterial() : field == EnumField._A1 ? item.getPallet() : item.getCover();
        String amounts = context.getString(type == EnumType._DOWN ? R.string.app_route_book_notes_down : R.string.app_route_book_notes_up,
                total, loaded, difference);
        binding.tvDescription.setText(String.format(context.getString(label), name, amounts));

        binding.spReason.setAdapter(new Adapter_Spinner_RouteBookNotes(context, android.R.layout.simple_spinner_item,
                Arrays.asList(context.getResources().getStringArray(type == EnumType._DOWN
                        ? R.array.app_route_book_notes_reasons_down : R.array.app_route_book_notes_reasons_up))));

        binding.btOk.setOnClickListener(v -> {
            if (response != null)
                response.OnDialogNotes(item, field, (String) binding.spReason.getSelectedItem());
            dismiss();
        });
        binding.btCancel.setOnClickListener(v -> dismiss());
    }

    public interface IDialogNotes {
        void OnDialogNotes(RouteBook item, EnumField field, String justification);
    }
}
