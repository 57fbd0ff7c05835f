/*
 * A spinner that opens a multi-choice dialog instead of a dropdown and shows a one-line summary of
 * the choices. setItems must come first: it stores the labels, the parallel ID list, the default
 * text and the listener, and it sizes the selection array. The dialog edits that array directly.
 * performClick first saves a snapshot, which Cancel, Back or a touch outside restores. OK rebuilds
 * the summary through getSpinnerText and notifies the listener. An item whose label matches the
 * app_bt_all string toggles every item, and addParentHierarchy lets a parent label toggle the
 * child labels listed for it.
 */
package logistics.hub.smartx.com.hublib.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logistics.hub.smartx.com.hublib.R;

public class SpinnerMultiSelectionView  extends AppCompatSpinner implements
        DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {

    /**
     * Receives the whole flag array, indexed in the same order as the items passed to setItems.
     */
    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private List<String> items = null;
    private List<Integer> itemsIds = null;
    private List<Integer> selectedItemsIds = null;
    /**
     * One flag per item, at the same index as items and itemsIds. It is created in setItems and
     * changed live while the dialog is open.
     */
    private boolean[] selected = null;
    private String defaultText = null;
    private MultiSpinnerListener listener = null;
    /**
     * Copy of selected taken when the dialog opens, used to undo the changes on cancel.
     */
    private boolean[] selectedTemp = null;
    /**
     * Maps a parent label to the child labels it toggles. It is filled only by addParentHierarchy.
     */
    private HashMap<String, ArrayList<String>> mParentHierarchy = new HashMap<String, ArrayList<String>>();

    public SpinnerMultiSelectionView(Context context) {
        super(context);
    }

    public SpinnerMultiSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerMultiSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The change is applied immediately. Undoing it depends on the selectedTemp snapshot.
        selected[which] = isChecked;

        String clickedText = items.get( which );

        // The label is compared to the localized "all" text without regard to case.
        if (clickedText.equalsIgnoreCase( getResources().getString( R.string.app_bt_all ) )) {
            // This also sets the "all" entry itself, and it updates the ListView so the visible
            // ticks match the array.
            for (int i = 0; i < selected.length; i++) {
                selected[i] = isChecked;
                ((AlertDialog) dialog).getListView().setItemChecked( i, isChecked );
            }
        } else {
            // Unchecking an ordinary item also unchecks the "all" entry.
            if (!isChecked) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get( i ).equalsIgnoreCase( getResources().getString( R.string.app_bt_all ) )) {
                        selected[i] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked( i, false );
                    }
                }
            }
            // Only one level is followed. A child's own children are not toggled.
            if (mParentHierarchy.containsKey( clickedText )) {
                ArrayList<String> childHierarchy = mParentHierarchy.get( clickedText );
                for (int i = 0; i < childHierarchy.size(); i++) {
                    int index = items.indexOf( childHierarchy.get( i ) );
                    selected[index] = isChecked;
                    ((AlertDialog) dialog).getListView().setItemChecked( index, isChecked );
                }
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Handles Back or a touch outside the dialog by restoring the snapshot taken on open.
        selected = selectedTemp.clone();
        dialog.dismiss();
    }

    @Override
    public boolean performClick() {
        if (selected == null ) {
            selected = new boolean[0];
        }
        // Snapshot for both cancel paths. It must be taken before the dialog can change selected.
        selectedTemp = selected.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder( getContext() , AlertDialog.THEME_HOLO_LIGHT );
        // The dialog starts from this array and also writes ticks into it, which is why the
        // snapshot above is needed.
        builder.setMultiChoiceItems(items.toArray(new CharSequence[items.size()]), selected, this);
        builder.setPositiveButton( android.R.string.ok,
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // refresh text on spinner
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            getContext(),
                            R.layout.simple_spinner_sync, new String[] {getSpinnerText()} );
                    // The spinner's adapter holds a single entry, the summary text.
                    setAdapter(adapter);
                    // The listener is called only on OK. Cancel paths leave it silent.
                    listener.onItemsSelected(selected);
                    dialog.dismiss();
                }
            });
        builder.setNegativeButton( R.string.app_bt_cancel,
            new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    selected = selectedTemp.clone();
                    dialog.dismiss();
                }
            });
        builder.setOnCancelListener( this );
        builder.show();
        return true;
    }

    /**
     * Builds the label for the spinner. For example, with items A, B, C and A and C ticked, the
     * buffer becomes "A, C, " and is trimmed to "A, C". Because two items are selected, that is
     * replaced by app_multiselect_spinnermulti formatted with "2". A single tick shows its own
     * label. No ticks, or a selected label containing the "all" text (case-sensitive here), show
     * defaultText.
     */
    private String getSpinnerText() {
        StringBuffer spinnerBuffer = new StringBuffer();
        boolean someUnselected = false;
        int selCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selected[i] == true) {
                selCount += 1;
                spinnerBuffer.append( items.get( i ).trim() );
                spinnerBuffer.append( ", " );

            } else {
                someUnselected = true;
            }
        }

        String spinnerNewText;
        if (someUnselected) {
            spinnerNewText = spinnerBuffer.toString();
            // Removes the trailing ", " that the loop appends after every label.
            if (spinnerNewText.length() > 2)
                spinnerNewText = spinnerNewText.substring( 0, spinnerNewText.length() - 2 );
        } else {
            spinnerNewText = "";
        }

        if (spinnerBuffer.toString().isEmpty()
                || spinnerBuffer.toString().contains( getResources().getString( R.string.app_bt_all ) )){
            spinnerNewText = defaultText;
        } else if (selCount > 1) {
            spinnerNewText =
                String.format( getResources().getString( R.string.app_multiselect_spinnermulti  ), String.valueOf( selCount ) );
        }

        return spinnerNewText;
    }

    public void setItems(
            List<String> items,
            List<Integer> itemsIds,
            String allText,
            MultiSpinnerListener listener) {
        // itemsIds must line up with items by position, because getSelectedItemsIds and
        // setItemsSelected index both lists with the same i.
        this.items = items;
        this.defaultText = allText;
        this.listener = listener;
        this.itemsIds = itemsIds;

        // nothing selected initially
        selected = new boolean[items.size()];
        selectedTemp = new boolean[items.size()];

        // default text on the spinner
        ArrayAdapter<String> adapter =
            new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_sync, new String[] {allText});
        setAdapter(adapter);
    }

    /**
     * Adding the same child twice has no effect. Children are matched to items by label when the
     * parent is clicked.
     */
    public void addParentHierarchy(String parent, String children) {
        ArrayList<String> mListOfChildHierarchy = mParentHierarchy.get(parent);
        if (mListOfChildHierarchy == null) {
            mListOfChildHierarchy = new ArrayList<String>();
        }
        if (!mListOfChildHierarchy.contains(children)) {
            mListOfChildHierarchy.add(children);
        }
        mParentHierarchy.put(parent, mListOfChildHierarchy);
    }

    /**
     * Ticks each item whose label is in values. When ids is given, the item's ID must also be in
     * ids; the two are checked separately, not as a pair. For example, values [A] with ids [2]
     * ticks an A whose ID is 2 but not an A whose ID is 3. The method does nothing before
     * setItems. The listener is called only when force is true.
     */
    public void setItemsSelected(ArrayList<String> values, ArrayList<Integer> ids, boolean force) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (ids != null) {
                    this.selected[i] = values.contains(this.items.get(i)) && ids.contains(this.itemsIds.get(i));
                } else {
                    this.selected[i] = values.contains(this.items.get(i));
                }
            }

            // refresh text on spinner
            ArrayAdapter<String> adapter =
                    new ArrayAdapter<String>(
                        getContext(), R.layout.simple_spinner_sync, new String[]{ getSpinnerText() } );
            setAdapter( adapter );
            if(force)
                listener.onItemsSelected( selected );
        }
    }

    /**
     * Ticks every item and always notifies the listener.
     */
    public void selectAll() {
        for (int i = 0; i < this.selected.length; i++) {
            this.selected[i] = true;
        }
        // refresh text on spinner
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        getContext(), R.layout.simple_spinner_sync, new String[]{ getSpinnerText() } );
        setAdapter( adapter );
        listener.onItemsSelected( selected );
    }

    /**
     * Only sets flags to true, so items at or past quantity keep their current state. For example,
     * quantity 2 on four items ticks indexes 0 and 1 and leaves 2 and 3 as they were. A quantity
     * larger than the list ticks every item.
     */
    public void selectFirstPositions(int quantity) {
        for (int i = 0; i < this.selected.length; i++) {
            if( i < quantity ) {
                this.selected[i] = true;
            }
        }
        // refresh text on spinner
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        getContext(), R.layout.simple_spinner_sync, new String[]{ getSpinnerText() } );
        setAdapter( adapter );
        listener.onItemsSelected( selected );
    }

    /**
     * Unlike selectAll, this does not notify the listener.
     */
    public void clearAllSelected() {
        for (int i = 0; i < this.selected.length; i++) {
            this.selected[i] = false;
        }
        // refresh text on spinner
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(
                        getContext(), R.layout.simple_spinner_sync, new String[]{ getSpinnerText() } );
        setAdapter( adapter );
    }

    /**
     * Returns the IDs of the ticked items, in item order, looked up by position in itemsIds.
     */
    public List<Integer> getSelectedItemsIds () {
        List<Integer> selectedItems = new ArrayList<>();
        for (int i = 0; i < this.selected.length; i++) {
            if (this.selected[i]) {
                selectedItems.add(this.itemsIds.get(i));
            }
        }
        return selectedItems;
    }
}
