package com.nordalio.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * An UgiUiActivity is a simple "convenience" class; while you are certainly free to use a plain Activity
 * in your project, by using UgiUiActivity instead you'll get a little bit of Ugi-related help displaying
 * "disconnected" dialogs if your reader gets disconnected while you're connected.
 * 
 */
public abstract class UgiUiActivity extends Activity implements UgiUiUtil.UiDelegate
{
   /**
    * This method is called from within {@link android.app.Activity#onCreate} to find
    * out whether Ugi should handle rotation for this activity.
    *
    * Override this method to  return false to disable automatic ugi rotation handing.
    *
    * @return true if Ugi should automatically handle rotation.
    */
   public boolean ugiShouldHandleRotation() { return true; }

   /**
    * This method is called from within {@link android.app.Activity#onCreate} to find
    * out whether Ugi should allow rotation on tablet-sized devices.
    *
    * Override this method to return false to disable rotation on tablet-style devices.
    *
    * @return true if Ugi should allow rotation on tablets.
    */
   public boolean ugiAllowRotationOnTablet() { return true; }

   private Object objFromAddInventoryStateListener;
   private Ugi.ConnectionStateListener connectionStateListener;

   /**
    * Default theme color, also given to UgiUiUtil through getUiThemeColor.
    */
   private int themeColor = Color.parseColor("#446bcd");
   /**
    * Opaque white (ARGB 0xffffffff).
    */
   private int textColorOnThemeColor = 0xffffffff;

   private boolean displayDialogIfDisconnected;
   private boolean displayDialogIfDisconnectedEvenIfNotRunningInventory;
   private boolean disconnectedStarted;

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // Called after super.onCreate so the activity is initialised before Ugi sees it. The two
      // hooks are read here once, so overrides must not depend on state set later.
      Ugi.getSingleton().activityOnCreate(this, ugiShouldHandleRotation(), ugiAllowRotationOnTablet());
      // requestWindowFeature must come before any content view is set, so subclasses should call
      // setContentView only after this method returns.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
   }

   @Override
   public void onDestroy()
   {
      Ugi.getSingleton().activityOnDestroy(this);
      super.onDestroy();
   }

   @Override
   public void onResume()
   {
      Ugi.getSingleton().activityOnResume(this);
      super.onResume();

      // Registered on every resume so dialogs from UgiUiUtil go to whichever activity is currently
      // in the foreground.
      UgiUiUtil.setUiDelegate(this);

      // Kept so that onPause can unregister this listener.
      connectionStateListener = new Ugi.ConnectionStateListener()
      {
         @Override
         public void connectionStateChanged(Ugi.ConnectionStates newState)
         {
            UgiUiActivity.this.connectionStateChanged();
         }
      };
      Ugi.getSingleton().addConnectionStateListener(connectionStateListener);
      // The returned object is kept only to unregister this listener in onPause.
      objFromAddInventoryStateListener = Ugi.getSingleton().addInventoryStateListener(new Runnable()
      {
         @Override
         public void run()
         {
            // The dialog is refreshed before the subclass hook runs, so inventoryStateChanged sees
            // the alert already matching the new state.
            updateDisconnectedDialog();
            UgiUiActivity.this.inventoryStateChanged();
         }
      });
      // Applies the current flags immediately, since no inventory event may arrive after resuming.
      updateDisconnectedDialog();
   }

   @Override
   public void onPause()
   {
      Ugi.getSingleton().activityOnPause(this);

      // This runs while the inventory listener is still registered and the flags are unchanged, so
      // the alert is brought in step with the current inventory state; any alert still showing is
      // then stopped, and onResume starts it again if it is still wanted.
      updateDisconnectedDialog();
      if (disconnectedStarted)
      {
         UgiUiUtil.stopDisconnectedAlert();
         disconnectedStarted = false;
      }

      // The token saved in onResume is what identifies this listener for removal; it is cleared so
      // a later pause cannot pass a stale token.
      Ugi.getSingleton().removeInventoryStateListener(objFromAddInventoryStateListener);
      objFromAddInventoryStateListener = null;
      Ugi.getSingleton().removeConnectionStateListener(connectionStateListener);
      connectionStateListener = null;
      
      // The delegate is cleared only if it still points here, so a newer activity that has already
      // registered itself is not unset.
      if (UgiUiUtil.getUiDelegate() == this)
         UgiUiUtil.setUiDelegate(null);

      super.onPause();
   }

   public void inventoryStateChanged()
   {
   }

   public void connectionStateChanged()
   {
   }

   /**
    * Activities with title views that are configured using {@link #configureTitleViewNavigation}
    * get this method called from the {@link UgiTitleView} back button completion routine.
    * 
    * The default implementation of this method simply calls {@link #goBack()}.
    */
   public void backButtonPressed()
   {
      goBack();
   }

   /**
    * This method finishes the activity and causes it to be removed from the stack,
    * and also causes the previous task (if any) to slide back into view.
    */
   public void goBack()
   {
      goBack(RESULT_OK, null);
   }

   public void goBack(final int resultCode)
   {
      goBack(resultCode, null);
   }

   /**
    * This method finishes the activity and causes it to be removed from the stack,
    * and also causes the previous task (if any) to slide back into view.
    */
   public void goBack(final int resultCode, final Intent data)
   {
      setResult(resultCode, data);
      finish();
      // The transition is applied right after finish so that this exit slides to the right while
      // the previous screen enters from the left.
      overridePendingTransition(R.anim.ugi_slide_enter_left, R.anim.ugi_slide_exit_right);
   }

   /**
    * Configures the provided title view to make the back button work (if the current
    * activity is not the root activity). The completion routine for the back button
    * is set so that it calls the appropriate method.
    */
   public void configureTitleViewNavigation(UgiTitleView titleView)
   {
      // The root activity has nothing to go back to, so its title view gets no back-button
      // completion.
      if (!isTaskRoot())
         titleView.setBackButtonCompletion(new Runnable()
         {
            @Override
            public void run()
            {
               backButtonPressed();
            }
         });
   }

   public void startActivityWithTransition(Class c)
   {
      final Intent intent = new Intent(this, c);
      startActivity(intent);
      // Called right after startActivity so that the new activity's transition uses the forward
      // slide, the reverse of goBack.
      overridePendingTransition(R.anim.ugi_slide_enter_right, R.anim.ugi_slide_exit_left);
   }

   public void startActivityWithTransition(Class c, int requestCode)
   {
      final Intent intent = new Intent(this, c);
      startActivityForResult(intent, requestCode);
      overridePendingTransition(R.anim.ugi_slide_enter_right, R.anim.ugi_slide_exit_left);
   }

   public int getThemeColor()
   {
      return themeColor;
   }

   public void setThemeColor(final int themeColor)
   {
      this.themeColor = themeColor;

      // Pushes the new color to title and footer views already in the window. Views added later
      // are not updated here and read the color through the UiDelegate getters.
      UgiUiUtil.traverseSubviews(getWindow().getDecorView(), new UgiUiUtil.TraverseSubviewsCallback()
      {
         @Override
         public View exec(View view)
         {
            if (view instanceof UgiFooterView)
               ((UgiFooterView)view).setThemeColor(themeColor);
            if (view instanceof UgiTitleView)
               ((UgiTitleView)view).setThemeColor(themeColor);
            // Returning null from the callback is used for every view here.
            return null;
         }
      });
   }

   public int getTextColorOnThemeColor()
   {
      return textColorOnThemeColor;
   }

   public void setTextColorOnThemeColor(final int textColorOnThemeColor)
   {
      this.textColorOnThemeColor = textColorOnThemeColor;

      // Only title views take this color; footers are not visited for it.
      UgiUiUtil.traverseSubviews(getWindow().getDecorView(), new UgiUiUtil.TraverseSubviewsCallback()
      {
         @Override
         public View exec(View view)
         {
            if (view instanceof UgiTitleView)
               ((UgiTitleView)view).setTextColorOnThemeColor(textColorOnThemeColor);
            return null;
         }
      });
   }

   /**
    * Returns true if the disconnected dialog should be displayed when the reader
    * disconnects; default is 'false'.
    */
   public boolean isDisplayDialogIfDisconnected()
   {
      return displayDialogIfDisconnected;
   }

   public void setDisplayDialogIfDisconnected(boolean displayDialogIfDisconnected)
   {
      this.displayDialogIfDisconnected = displayDialogIfDisconnected;
      // Re-evaluated at once so the alert appears or disappears as soon as the setting changes.
      updateDisconnectedDialog();
   }

   /**
    * By default, this property is false, which means the disconnected dialog
    * will only be displayed when the reader is disconnected if an inventory
    * is currently running and not paused.
    */
   public boolean isDisplayDialogIfDisconnectedEvenIfNotRunningInventory()
   {
      return displayDialogIfDisconnectedEvenIfNotRunningInventory;
   }

   public void setDisplayDialogIfDisconnectedEvenIfNotRunningInventory(boolean displayDialogIfDisconnectedEvenIfNotRunningInventory)
   {
      this.displayDialogIfDisconnectedEvenIfNotRunningInventory = displayDialogIfDisconnectedEvenIfNotRunningInventory;
      updateDisconnectedDialog();
   }

   private void updateDisconnectedDialog()
   {
      UgiInventory inventory = Ugi.getSingleton().getActiveInventory();

      // The alert is wanted only when enabled and either the "even if not running inventory" flag
      // is set or an active inventory exists and is not paused. A null active inventory counts as
      // "not running".
      if (displayDialogIfDisconnected && (displayDialogIfDisconnectedEvenIfNotRunningInventory || (inventory != null && !inventory.isPaused())))
      {
         // disconnectedStarted makes start and stop calls alternate, so repeated updates from
         // resume, pause, setters and inventory events never start a second alert or stop one that
         // was never started.
         if (!disconnectedStarted)
         {
            UgiUiUtil.startDisconnectedAlert(this, new Runnable()
            {
               @Override
               public void run()
               {
                  disconnectedDialogCancelled();
               }
            });
            disconnectedStarted = true;
         }
      }
      else
      {
         if (disconnectedStarted)
         {
            UgiUiUtil.stopDisconnectedAlert();
            disconnectedStarted = false;
         }
      }
   }

   public void disconnectedDialogCancelled()
   {
   }

   @Override
   public Context getContext()
   {
      return this;
   }

   @Override
   public int getUiThemeColor()
   {
      return themeColor;
   }

   @Override
   public int getUiTextColorOnThemeColor()
   {
      return textColorOnThemeColor;
   }

   @Override // com.nordalio.api.UgiUiUtil.UiDelegate
   public void showDialog(AlertDialog dialog)
   {
      dialog.show();
   }
}
