/*
 * Lets the user choose a time window for one item and fetch the recorded route for that window.
 * Each date field keeps the chosen Date in its view tag and a formatted copy as its text. The
 * radio group fills both through updateDateViews for today or yesterday, or unlocks the fields so
 * that a date dialog followed by a time dialog can overwrite them. The search button passes the
 * item id and the two tag dates to a TaskItemHistoricalRoute run on the thread-pool executor. Its
 * callback either opens ItemHistoricalRouteMapActivity with the points as JSON or shows an error
 * dialog.
 */
package com.melmerix.hub.logistics.activities.item;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.melmerix.hub.logistics.R;
import com.melmerix.hub.logistics.activities.base.BaseLocalActivity;
import com.melmerix.hub.logistics.databinding.ActivityItemHistoricalRouteBinding;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import logistics.hub.smartx.com.hublib.async.TaskItemHistoricalRoute;
import logistics.hub.smartx.com.hublib.config.AppInit;
import logistics.hub.smartx.com.hublib.config.AppMessages;
import logistics.hub.smartx.com.hublib.config.AppParams;
import logistics.hub.smartx.com.hublib.dialogs.DialogMessageError;
import logistics.hub.melmerix.com.hublib.model.barcode.BarcodeReader;
import logistics.hub.melmerix.com.hublib.model.json.JSonGPSDataByItemIdAndDateIntervalResponse;
import logistics.hub.smartx.com.hublib.utils.DateUtils;

public class ItemHistoricalRouteActivity extends BaseLocalActivity {

  private ActivityItemHistoricalRouteBinding binding;
  private Integer selectedItemId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to 0 when the launching intent has no ITEM_ID extra, and that value is what every
    // search then sends.
    selectedItemId = getIntent().getIntExtra("ITEM_ID", 0);
    binding = ActivityItemHistoricalRouteBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);
    setupToolbar(this, R.id.toolbar,
        true, true,
        true, R.string.mapHistoricalRoute, 0);
    applyTheme(this);

    // Runs after setContentView because every listener it installs reaches its views through
    // binding.
    implementMethods();
  }

  private void implementMethods() {
    // Fills both tags before any listener can fire, so a search made straight away sends today's
    // whole day rather than null dates.
    updateDateViews(true);


    binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Today and yesterday overwrite both fields and lock them again. Custom only unlocks them,
        // so whatever range was last shown stays in the tags until the user edits a field.
        switch (checkedId) {
          case R.id.rb_today:
            updateDateViews(true);
            break;
          case R.id.rb_yesterday:
            updateDateViews(false);
            break;
          case R.id.rb_custom:
            binding.etEndDate.setEnabled(true);
            binding.etInitialDate.setEnabled(true);
            break;
        }
      }
    });

    binding.etInitialDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the picker on the date already in the tag, or on now when the tag is empty.
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so no offset
        // is applied.
        Date valueDate = (Date) binding.etInitialDate.getTag();
        Calendar dateTemp = Calendar.getInstance();
        dateTemp.setTime(valueDate == null ? new Date() : valueDate);
        dateTemp.setTimeZone(TimeZone.getDefault());
        int year = dateTemp.get(Calendar.YEAR);
        int month = dateTemp.get(Calendar.MONTH);
        int dayOfMonth = dateTemp.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(ItemHistoricalRouteActivity.this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
            listenerInitialDate, year, month, dayOfMonth);
        dialog.show();
      }
    });

    binding.etEndDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Works the same way as the initial-date field, but the picked date goes to
        // listenerEndDate and so only changes the end field.
        Date value = (Date) binding.etEndDate.getTag();
        Calendar dateTemp = Calendar.getInstance();
        dateTemp.setTime(value == null ? new Date() : value);
        dateTemp.setTimeZone(TimeZone.getDefault());
        int year = dateTemp.get(Calendar.YEAR);
        int month = dateTemp.get(Calendar.MONTH);
        int dayOfMonth = dateTemp.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(ItemHistoricalRouteActivity.this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
            listenerEndDate, year, month, dayOfMonth);
        dialog.show();
      }
    });

    binding.btSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dates are read from the tags at click time and never parsed from the text. The task
        // runs on the shared thread pool instead of the default serial AsyncTask executor.
        new TaskItemHistoricalRoute(ItemHistoricalRouteActivity.this,
            R.string.sendMessageSendingData,
            selectedItemId,
            (Date) binding.etInitialDate.getTag(),
            (Date) binding.etEndDate.getTag(),
            new TaskItemHistoricalRoute.ITaskItemHistoricalRoute() {
              public void OnTaskItemHistoricalRoute(JSonGPSDataByItemIdAndDateIntervalResponse result) {
                // A null result shows a generic message whose OK button does nothing.
                if (result == null) {
                  AppMessages.messageError(ItemHistoricalRouteActivity.this,
                      R.string.app_item_edit_save_item_error_generic,
                      new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {

                        }
                      });
                } else if (result.getSuccess() && !result.getData().isEmpty()) {
                  Intent intent = new Intent(ItemHistoricalRouteActivity.this, ItemHistoricalRouteMapActivity.class);
                  // The points travel as one JSON string under LOCATIONS, which the map activity
                  // parses back into an array.
                  intent.putExtra("LOCATIONS", new Gson().toJson(result.getData()));
                  activityLauncher.launch(intent);
                } else {
                  // The localized template is filled with whatever AppParams.parseError returns
                  // for the reply's error code.
                  String errorText = String.format(getString(R.string.app_item_edit_save_item_error_web), AppParams.parseError(result.getErrorCode()));
                  AppMessages.messageError(ItemHistoricalRouteActivity.this,
                      errorText, new DialogMessageError.OnDialogMessage() {
                        @Override
                        public void onOKClick() {
                          // Only the OB011 code, compared without regard to case, moves focus to
                          // the et_serial view once the dialog is dismissed.
                          if ("OB011".equalsIgnoreCase(result.getErrorCode())) {
                            findViewById(R.id.et_serial).requestFocus();
                          }
                        }
                      });
                }
              }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      }
    });
  }

  /**
   * Fills both date fields with a whole-day range and locks them. For today=false both ends move
   * back a day, so "yesterday" spans from yesterday 00:00:00 to yesterday 23:59:59.
   */
  private void updateDateViews(boolean today) {
    Calendar calendar = Calendar.getInstance();
    if (!today) {
      calendar.add(Calendar.DAY_OF_MONTH, -1);
    }
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    binding.etInitialDate.setTag(calendar.getTime());
    binding.etInitialDate.setText(DateUtils.formatDateTimeToString(calendar.getTime()));
    // Starts again from the current moment, so both ends fall on the same calendar day. For
    // example, a call at 14:30 on the 10th gives 10th 00:00:00 to 10th 23:59:59.
    calendar = Calendar.getInstance();
    if (!today) {
      calendar.add(Calendar.DAY_OF_MONTH, -1);
    }
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    binding.etEndDate.setTag(calendar.getTime());
    binding.etEndDate.setText(DateUtils.formatDateTimeToString(calendar.getTime()));
    // Locking happens here, so choosing custom is the only way back to editing by hand.
    binding.etEndDate.setEnabled(false);
    binding.etInitialDate.setEnabled(false);
  }

  private DatePickerDialog.OnDateSetListener listenerInitialDate = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
      // A GregorianCalendar built from date parts sits at 00:00 in the default time zone. The time
      // dialog therefore always opens at midnight, and the seconds stay 0 whatever the tag held
      // before.
      final Calendar date = new GregorianCalendar(year, month, day);
      // The trailing false asks for a 12-hour clock. Tag and text change only when a time is
      // confirmed, so cancelling the time dialog leaves the field as it was.
      TimePickerDialog dialog = new TimePickerDialog(ItemHistoricalRouteActivity.this,
          new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
              date.set(Calendar.HOUR_OF_DAY, hourOfDay);
              date.set(Calendar.MINUTE, minute);
              binding.etInitialDate.setTag(date.getTime());
              binding.etInitialDate.setText(DateUtils.formatDateTimeToString(date.getTime()));
            }
          }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), false);

      dialog.show();
    }
  };

  private DatePickerDialog.OnDateSetListener listenerEndDate = new DatePickerDialog.OnDateSetListener() {
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
      // Mirrors listenerInitialDate but writes the end field. A hand-picked end time therefore has
      // 0 seconds, unlike the 23:59:59 that updateDateViews sets.
      final Calendar date = new GregorianCalendar(year, month, day);
      TimePickerDialog dialog = new TimePickerDialog(ItemHistoricalRouteActivity.this,
          new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
              date.set(Calendar.HOUR_OF_DAY, hourOfDay);
              date.set(Calendar.MINUTE, minute);
              binding.etEndDate.setTag(date.getTime());
              binding.etEndDate.setText(DateUtils.formatDateTimeToString(date.getTime()));
            }
          }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), false);
      dialog.show();
    }
  };

  /**
   * The scanner, DataWedge and Firebase callbacks are left empty, so those events are ignored on
   * this screen.
   */
  @Override
  public void OnScannerError(AppInit.SCAN_ERROR scanError, String error) {

  }

  @Override
  public void OnScannerRFIDResult(List<BarcodeReader> readedTags) {

  }

  @Override
  public void OnScannerRFIDResult(List<BarcodeReader> readedTags, Integer requestCode) {

  }

  @Override
  public void OnDataWedgeReceiveMessage(String message) {

  }

  @Override
  public void OnFirebaseMessageReceived(Intent intent) {

  }
}
