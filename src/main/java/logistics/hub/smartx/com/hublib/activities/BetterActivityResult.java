package logistics.hub.smartx.com.hublib.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An Activity Result launcher registered once (before the screen starts) whose result goes to the
 * callback handed to each launch.
 */
public class BetterActivityResult<Input, Result> {

    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        // registerForActivityResult has to run before the caller is started, so build this in the
        // field initializer or in onCreate.
        this.launcher = caller.registerForActivityResult(contract, result -> {
            if (onActivityResult != null)
                onActivityResult.onActivityResult(result);
        });
    }

    /**
     * Launches with no callback of its own: the result goes to the last one given, if any.
     */
    public void launch(Input input) {
        launcher.launch(input);
    }

    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        // Only one callback is held. A second launch before the first result arrives replaces it,
        // and both results then go to the newer callback.
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }
}
