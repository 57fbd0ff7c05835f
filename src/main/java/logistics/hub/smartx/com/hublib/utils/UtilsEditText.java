/*
 * Static helpers that find a view by resource id, under an activity or under a parent view, and
 * read or write its text, its tag or a spinner's selection. Each helper does nothing, or returns a
 * default, when the id finds no view. The untagged writers show null strings as empty text and
 * null numbers as zero before display. Doubles go through the app_double_format string resource
 * and dates go through DateUtils. Readers return empty text, zero or null instead of throwing when
 * the view is missing or its text does not parse. The tagged setText variants set a view's text
 * and its tag together so that getEditTagValue can read the tag back later, and further helpers
 * check that fields are filled and place a toast over a button.
 */
package logistics.hub.smartx.com.hublib.utils;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;

import logistics.hub.smartx.com.hublib.R;

public class UtilsEditText
{

   /**
    * Null text is shown as empty text. The found view is cast to TextView, so the id must name a
    * TextView or a subclass such as EditText, or the cast throws ClassCastException.
    */
   public static void setTextViewText(AppCompatActivity activity, Integer resId, String text)
   {
      if (text == null) text = "";
      if (activity.findViewById(resId) != null)
      ((android.widget.TextView)activity.findViewById(resId)).setText(text);
   }

   /**
    * View.findViewById searches v and all of its descendants, so this overload works on an
    * inflated row or fragment layout as well as on a whole screen.
    */
   public static void setTextViewText(View v, Integer resId, String text)
   {
      if (text == null) text = "";
      if (v.findViewById(resId) != null)
         ((android.widget.TextView)v.findViewById(resId)).setText(text);
   }

   /**
    * EditText extends TextView, so one cast covers both kinds of field. The text is written the
    * same way as in setTextViewText.
    */
   public static void setEditText(AppCompatActivity activity, Integer resId, String text)
   {
      if (text == null) text = "";
      if (activity.findViewById(resId) != null)
      ((android.widget.TextView)activity.findViewById(resId)).setText(text);
   }

   public static void setEditText(View v, Integer resId, String text)
   {
      if (text == null) text = "";
      if (v.findViewById(resId) != null)
      ((android.widget.TextView)v.findViewById(resId)).setText(text);
   }

   /**
    * A null value is shown as "0". For example, 42 is shown as "42".
    */
   public static void setEditText(AppCompatActivity activity, Integer resId,Integer value)
   {
      if (value == null) value = 0;
      if (activity.findViewById(resId) != null)
         ((android.widget.TextView)activity.findViewById(resId)).setText(String.valueOf(value));
   }

   public static void setEditText(View v, Integer resId,Integer value)
   {
      if (value == null) value = 0;
      if (v.findViewById(resId) != null)
         ((android.widget.TextView)v.findViewById(resId)).setText(String.valueOf(value));
   }

   /**
    * The lookup comes first, so nothing is formatted when the id is absent. A null value is
    * formatted as 0.0, and the app_double_format resource decides the decimals and the separator.
    */
   public static void setEditText(AppCompatActivity activity, Integer resId,Double value)
   {
      String doubleValueFormatted = null;
      if (activity.findViewById(resId) != null)
      {
         if (value == null) value = 0.0;
         doubleValueFormatted = String.format(activity.getString(R.string.app_double_format), value);
         ((android.widget.TextView)activity.findViewById(resId)).setText(doubleValueFormatted);
      }


   }

   public static void setEditText(View v, Integer resId,Double value)
   {
      String doubleValueFormatted = null;
      if (v.findViewById(resId) != null)
      {
         if (value == null) value = 0.0;
         doubleValueFormatted = String.format(v.getContext().getString(R.string.app_double_format), value);
         ((android.widget.TextView)v.findViewById(resId)).setText(doubleValueFormatted);
      }

   }

   /**
    * Concatenation uses Float.toString, not the double format, so 2.5f is shown as "2.5" and null
    * is shown as "0.0".
    */
   public static void setEditText(AppCompatActivity activity, Integer resId,Float value)
   {
      if (value == null) value = 0f;
      if (activity.findViewById(resId) != null)
      ((android.widget.TextView)activity.findViewById(resId)).setText(""+value);
   }

   public static void setEditText(View v, Integer resId,Float value)
   {
      if (value == null) value = 0f;
      if (v.findViewById(resId) != null)
         ((android.widget.TextView)v.findViewById(resId)).setText(""+value);
   }


   /**
    * The value is a primitive, so there is no null case. 7L is shown as "7".
    */
   public static void setEditText(AppCompatActivity activity, Integer resId,long value)
   {
      if (activity.findViewById(resId) != null)
         ((android.widget.TextView)activity.findViewById(resId)).setText(""+value);
   }

   public static void setEditText(View v, Integer resId,long value)
   {
      if (v.findViewById(resId) != null)
         ((android.widget.TextView)v.findViewById(resId)).setText(""+value);
   }




   /**
    * An empty string comes back both for a missing view and for an empty field, so callers can't
    * tell the two apart.
    */
   public static String getEditTextValue(AppCompatActivity activity, Integer resId){
      if (activity.findViewById(resId) != null)
      return ((android.widget.TextView)activity.findViewById(resId)).getText().toString();
      else
         return "";
   }

   public static String getEditTextValue(View v, Integer resId)
   {
      if (v.findViewById(resId) != null)
         return ((android.widget.TextView)v.findViewById(resId)).getText().toString();
      else
         return "";
   }

   /**
    * Double.valueOf trims surrounding whitespace before it parses. Any failure keeps the default
    * 0.0, so "12.5" gives 12.5 while "" or "abc" gives 0.0.
    */
   public static Double getEditTextDoubleValue(AppCompatActivity activity, Integer resId)
   {
      Double returnValue = 0.0;
      if (activity.findViewById(resId) != null) {
         try {
            returnValue =  Double.valueOf(((android.widget.TextView) activity.findViewById(resId)).getText().toString());
         } catch (Exception e) {

         }
      }
      return  returnValue;
   }

   public static Double getEditTextDoubleValue(View v, Integer resId)
   {
      Double returnValue = 0.0;
      if (v.findViewById(resId) != null) {
         try {
            returnValue =  Double.valueOf(((android.widget.TextView) v.findViewById(resId)).getText().toString());
         } catch (Exception e) {

         }
      }
      return  returnValue;
   }

   /**
    * Integer.valueOf accepts only an optional sign and digits. "3.0", "1,000", " 3" and values
    * above Integer.MAX_VALUE all fall into the catch and return 0.
    */
   public static Integer getEditTextIntegerValue(AppCompatActivity activity, Integer resId)
   {
      Integer returnValue = 0;
      if (activity.findViewById(resId) != null) {
         try {
            returnValue =  Integer.valueOf(((android.widget.TextView) activity.findViewById(resId)).getText().toString());
         } catch (Exception e) {

         }
      }
      return  returnValue;
   }

   public static Integer getEditTextIntegerValue(View v, Integer resId)
   {
      Integer returnValue = 0;
      if (v.findViewById(resId) != null) {
         try {
            returnValue =  Integer.valueOf(((android.widget.TextView) v.findViewById(resId)).getText().toString());
         } catch (Exception e) {

         }
      }
      return  returnValue;
   }

   /**
    * Empty text gives null without parsing. Other text is passed to
    * DateUtils.convertStringToDateBasic, and any exception it throws also gives null.
    */
   public static Date getEditTextDateValue(AppCompatActivity activity, Integer resId)
   {
      Date returnValue = null;
      if (activity.findViewById(resId) != null) {
         try {
            String dateValue = ((android.widget.TextView) activity.findViewById(resId)).getText().toString();
            if (!StringUtils.isEmpty(dateValue))
               returnValue =  DateUtils.convertStringToDateBasic(dateValue);
         } catch (Exception e) {

         }
      }
      return  returnValue;
   }

   /**
    * This overload parses with DateUtils.convertStringToDate, not the Basic converter used by the
    * activity overload, so the text each one accepts depends on its converter.
    */
   public static Date getEditTextDateValue(View v, Integer resId)
   {
      Date returnValue = null;
      if (v.findViewById(resId) != null) {
         try {
            String dateValue = ((android.widget.TextView) v.findViewById(resId)).getText().toString();
            if (!StringUtils.isEmpty(dateValue))
               returnValue =  DateUtils.convertStringToDate(dateValue);
         } catch (Exception e) {

         }
      }
      return  returnValue;
   }


   /**
    * This returns whatever tag a tagged setter stored last. It gives null when the id finds no
    * view or when no tag was ever set.
    */
   public static Object getEditTagValue(AppCompatActivity activity, Integer resId)
   {
      if (activity.findViewById(resId) != null)
         return activity.findViewById(resId).getTag();
      return null;
   }

   public static Object getEditTagValue(View v, Integer resId)
   {
      if (v.findViewById(resId) != null)
         return v.findViewById(resId).getTag();
      return null;
   }

   /**
    * A null tag blanks the field whatever text is passed, so the text appears only when a tag is
    * attached. The tag is written in both cases, so a null tag clears an earlier one. Views that
    * are not TextViews are left unchanged.
    */
   public static void setText(AppCompatActivity activity, Integer resId, Object tag, String text)
   {
      TextView textView = null;
      if (activity.findViewById(resId) != null)
      {
         if (activity.findViewById(resId) instanceof EditText)
         {
            textView = activity.findViewById(resId);
            textView.setText( tag == null ? "" : text);
            textView.setTag(tag);
         }
         else if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(tag == null ? "" : text);
            textView.setTag(tag);
         }
      }
   }

   /**
    * This follows the same rule as the activity overload: a null tag gives empty text, and the tag
    * is replaced in both cases.
    */
   public static void setText(View v, Integer resId, Object tag, String text)
   {
      TextView textView = null;
      if (v.findViewById(resId) != null)
      {
         if (v.findViewById(resId) instanceof EditText)
         {
            textView = v.findViewById(resId);
            textView.setText( tag == null ? "" : text);
            textView.setTag(tag);
         }
         else if (v.findViewById(resId) instanceof TextView)
         {
            textView = v.findViewById(resId);
            textView.setText(tag == null ? "" : text);
            textView.setTag(tag);
         }
      }
   }

   /**
    * The value is formatted before the lookup, and a null value is formatted as 0.0. When the tag
    * is null, the formatted string is thrown away and the field is blanked.
    */
   public static void setText(AppCompatActivity activity, Integer resId, Object tag, Double value)
   {
      TextView textView = null;
      if (value == null) value = 0.0;
      String doubleValueFormatted = String.format(activity.getString(R.string.app_double_format), value);
      if (activity.findViewById(resId) != null)
      {
         if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(tag == null ? "" : doubleValueFormatted);
            textView.setTag(tag);
         }
         else if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(tag == null ? "" : doubleValueFormatted);
            textView.setTag(tag);
         }
      }
   }

   public static void setText(View v, Integer resId, Object tag, Double value)
   {
      TextView textView = null;
      if (value == null) value = 0.0;
      String doubleValueFormatted = String.format(v.getContext().getString(R.string.app_double_format), value);
      if (v.findViewById(resId) != null)
      {
         if (v.findViewById(resId) instanceof TextView)
         {
            textView = v.findViewById(resId);
            textView.setText(tag == null ? "" : doubleValueFormatted);
            textView.setTag(tag);
         }
         else if (v.findViewById(resId) instanceof TextView)
         {
            textView = v.findViewById(resId);
            textView.setText(tag == null ? "" : doubleValueFormatted);
            textView.setTag(tag);
         }
      }
   }

   /**
    * With a tag and a null value the field shows "0". With a null tag it shows empty text whatever
    * the value.
    */
   public static void setText(AppCompatActivity activity, Integer resId, Object tag, Integer value)
   {
      TextView textView = null;
      if (value == null) value = 0;
      if (activity.findViewById(resId) != null)
      {
         if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(tag == null ? "" : String.valueOf(value));
            textView.setTag(tag);
         }
         else if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(tag == null ? "" : String.valueOf(value));
            textView.setTag(tag);
         }
      }
   }

   public static void setText(View v, Integer resId, Object tag, Integer value)
   {
      TextView textView = null;
      if (value == null) value = 0;
      if (v.findViewById(resId) != null)
      {
         if (v.findViewById(resId) instanceof TextView)
         {
            textView = v.findViewById(resId);
            textView.setText(tag == null ? "" : String.valueOf(value));
            textView.setTag(tag);
         }
         else if (v.findViewById(resId) instanceof TextView)
         {
            textView = v.findViewById(resId);
            textView.setText(tag == null ? "" : String.valueOf(value));
            textView.setTag(tag);
         }
      }
   }




   /**
    * Unlike the numeric variants, the date text is shown even when the tag is null. How a null
    * date is rendered depends on DateUtils.formatDateToString.
    */
   public static void setText(AppCompatActivity activity, Integer resId, Object tag, Date value)
   {
      TextView textView = null;
      String dateString = DateUtils.formatDateToString(value);
      if (activity.findViewById(resId) != null)
      {
         if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(dateString);
            textView.setTag(tag);
         }
         else if (activity.findViewById(resId) instanceof TextView)
         {
            textView = activity.findViewById(resId);
            textView.setText(dateString);
            textView.setTag(tag);
         }
      }
   }

   public static void setText(View v, Integer resId, Object tag, Date value)
   {
      TextView textView = null;
      String dateString = DateUtils.formatDateToString(value);
      if (v.findViewById(resId) != null)
      {
         if (v.findViewById(resId) instanceof TextView)
         {
            textView = v.findViewById(resId);
            textView.setText(dateString);
            textView.setTag(tag);
         }
      }
   }


   /**
    * Unlike setText, this writes the text whether or not the tag is null, and it stores the tag
    * afterwards.
    */
   public static void setEditText(AppCompatActivity activity, Integer resId, Object tag, Integer value)
   {
      if (activity.findViewById(resId) != null)
      {
         ((android.widget.TextView)activity.findViewById(resId)).setText(String.valueOf(value));
         ((android.widget.TextView)activity.findViewById(resId)).setTag(tag);
      }
   }



   /**
    * String.valueOf is used here instead of app_double_format, so 1.5 is shown as "1.5" whatever
    * the resource's pattern.
    */
   public static void setEditText(AppCompatActivity activity, Integer resId, Object tag, Double value)
   {
      if (activity.findViewById(resId) != null)
      {
         ((android.widget.TextView)activity.findViewById(resId)).setText(String.valueOf(value));
         ((android.widget.TextView)activity.findViewById(resId)).setTag(tag);
      }
   }




   /**
    * Float.toString rules apply, so 0.1f is shown as "0.1".
    */
   public static void setEditText(AppCompatActivity activity, Integer resId, Object tag, Float value)
   {
      if (activity.findViewById(resId) != null)
      {
         ((android.widget.TextView)activity.findViewById(resId)).setText(String.valueOf(value));
         ((android.widget.TextView)activity.findViewById(resId)).setTag(tag);
      }
   }



   /**
    * Each id that resolves to a TextView gets empty text. Ids with no view, or with a view of
    * another type, are skipped, and a call with no ids does nothing.
    */
   public static void clearTexts(AppCompatActivity activity, Integer... resId)
   {
      for (Integer rId : resId)
      {
         if (activity.findViewById(rId) != null)
         {
            if (activity.findViewById(rId) instanceof TextView)
            ((android.widget.TextView)activity.findViewById(rId)).setText("");
            else if (activity.findViewById(rId) instanceof TextView)
            ((android.widget.TextView)activity.findViewById(rId)).setText("");
         }

      }
   }

   public static void clearTexts(View v,  Integer... resId)
   {
      for (Integer rId : resId)
      {
         if (v.findViewById(rId) != null)
         {
            if (v.findViewById(rId) instanceof TextView)
               ((android.widget.TextView)v.findViewById(rId)).setText("");
            else if (v.findViewById(rId) instanceof TextView)
               ((android.widget.TextView)v.findViewById(rId)).setText("");
         }

      }
   }

   /**
    * An empty argument list returns false. Otherwise the loop stops at the first field that
    * StringUtils.isEmpty reports empty, so two filled fields and one blank field give false. Every
    * argument must be non-null, since its text is read directly.
    */
   public static boolean validateFields(android.widget.TextView...textViews)
   {
      boolean allGood = false;
      if (textViews.length > 0)
      {
         allGood = true;
         for (android.widget.TextView textView : textViews)
         {
            String text = textView.getText().toString();
            if (StringUtils.isEmpty(text))
            {
               allGood = false;
               break;
            }
         }
      }

      return allGood;
   }

   /**
    * Gravity.CENTER takes its offsets from the middle of the screen, so the button's position is
    * turned into signed x and y offsets from the root view's centre. The message argument is a
    * string resource id, not text.
    */
   public static void displayToastAboveButton( View button, int message)
   {
      Rect buttonRect = new Rect();
      // The parent's height, not the screen's, is subtracted later, which moves the toast up by
      // that many pixels.
      int screenHeight =((View)button.getParent()).getHeight();
      int centerY = 0;
      int centerX = 0;
      // When no part of the button is visible, both offsets stay 0 and the toast appears centred.
      if( button.getGlobalVisibleRect(buttonRect) )
      {
         View rootView = button.getRootView();
         int screenCenterX = rootView.getRight()/2;
         int screenCenterY = rootView.getBottom()/2;
         // The centre of the visible rectangle. For example, left 100 and right 300 give 200.
         int buttonCenterX = ( (buttonRect.right - buttonRect.left)/2 ) + buttonRect.left;
         int buttonCenterY = ( (buttonRect.bottom - buttonRect.top)/2 ) + buttonRect.top;
         // This turns buttonCenterY into a signed offset from the vertical centre. A button above
         // the centre gives a negative value and one below gives a positive value.
         if(buttonCenterY <= screenCenterY){
            buttonCenterY = (screenCenterY - buttonCenterY);
            buttonCenterY = -buttonCenterY;
         }else{
            buttonCenterY = (buttonCenterY - screenCenterY);
         }
         // Example: root bottom 2000 gives a centre of 1000, and a button centred at 1600 gives
         // +600. With a parent height of 400, centerY becomes 200, so the toast sits 200 px below
         // the centre.
         centerY += -screenHeight + buttonCenterY;
         // Example: root right 1080 gives a centre of 540, so a button centred at 200 gives
         // centerX -340, to the left of the centre.
         if(buttonCenterX < screenCenterX){
            buttonCenterX = screenCenterX - buttonCenterX;
            centerX = -buttonCenterX;
         }
         if(buttonCenterX >= screenCenterX){
            buttonCenterX = buttonCenterX - screenCenterX;
            centerX = buttonCenterX;
         }
      }


      Toast toast = Toast.makeText(button.getContext(), message, Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, centerX, centerY);
      toast.show();
   }


   /**
    * The cast needs the id to name a Spinner. The result is the selected item's toString, and
    * empty text means the id found no view.
    */
   public static String getSpinnerValue(AppCompatActivity activity, Integer resId)
   {
      if (activity.findViewById(resId) != null)
         return ((Spinner)activity.findViewById(resId)).getSelectedItem().toString();
      return "";
   }
}
