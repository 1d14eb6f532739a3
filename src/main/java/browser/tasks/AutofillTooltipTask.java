/*
 * Builds a dark tooltip label and shows it in a popup anchored under the bridge's remember-user-id
 * checkbox. It does nothing if the checkbox is missing.
 */
package browser.tasks;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Shows the autofill tooltip below the remember-user-id CheckBox; a touch outside it closes it. */
public final class AutofillTooltipTask implements Runnable {
    public final WebAssistBridge bridge;

    public AutofillTooltipTask(WebAssistBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        if (bridge.rememberCheckBox == null) return;
        TextView text = new TextView(bridge.activity);
        text.setText("Tick to remember your user ID and autofill it next time");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        text.setPadding(16, 16, 16, 16);
        // The popup is created with focusable true, and the padding values are in pixels. Each run
        // creates a new popup.
        new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .showAsDropDown(bridge.rememberCheckBox);
    }
}
