/*
 * Full-screen dialog that edits the value of one item custom field. It reads the field's category
 * definition to show its name and type, and pre-fills the current value. On OK it writes the
 * trimmed text back into the same ItemCustomField object it was given, hands that object to the
 * callback and closes. Nothing is saved here.
 */
package com.melmerix.hub.logistics.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerix.hub.logistics.R;

import logistics.hub.melmerix.com.hublib.data.dao.CategoryCustomFieldDAO;
import logistics.hub.melmerix.com.hublib.model.app.CategoryCustomField;
import logistics.hub.melmerix.com.hublib.model.app.ItemCustomField;

public class DialogEditCustomField extends Dialog
{


    public DialogEditCustomField(final Context context, ItemCustomField itemCustomField, final IDialogEditCustomField response)
    {
        super(context);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_item_edit_custom_field);

        try
        {
            getWindow().setBackgroundDrawableResource(R.color.corFundoDialogoMensagem);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            setCancelable(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The listener below modifies this same instance, so the caller's object changes in place.
        final ItemCustomField mItemCustomField = itemCustomField;
        // The category definition supplies only the two labels and is fetched once, when the
        // dialog is built.
        CategoryCustomField mCategoryCustomField = CategoryCustomFieldDAO.get(itemCustomField.getCategoryCustomFieldId());

        ((TextView)findViewById(R.id.tv_name)).setText(String.format(getContext().getString(R.string.app_item_custom_field_name_param), mCategoryCustomField.getName()));
        ((TextView)findViewById(R.id.tv_type)).setText(String.format(getContext().getString(R.string.app_item_custom_field_type_param), mCategoryCustomField.getTypeName()));

        EditText tv_value = (EditText)findViewById(R.id.tv_value);
        tv_value.setText(itemCustomField.getValue());

        Button bt_ok = (Button)findViewById(R.id.bt_ok);

        bt_ok.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The field is read again on click, so the value reflects the user's edit.
                        // The text is trimmed before it replaces the old value, so "  12 " becomes
                        // "12".
                        EditText tv_value = (EditText)findViewById(R.id.tv_value);
                        mItemCustomField.setValue(tv_value.getText().toString().trim());

                        // Called before dismiss; the caller gets back the same instance it passed
                        // in, now holding the new value.
                        response.OnDialogEditCustomField(mItemCustomField);
                        dismiss();
                    }
                }
        );
    }



    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener)
    {
        super.setOnDismissListener(listener);
    }

    public interface IDialogEditCustomField
    {
        void OnDialogEditCustomField(ItemCustomField itemCustomField);
    }
}
