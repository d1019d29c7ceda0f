/*
 * Shows a dialog pinned to the bottom of the screen, full width, with one message text and one
 * confirm text. Tapping the confirm row closes it. The constructor inflates the layout and binds
 * both text views before anything else runs, so setContent and setConfirm work only on a
 * constructed instance. The static show helper does construct, fill and show in one call.
 */
package com.didi.nav.sdk.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;

public class NavDialog extends Dialog {

    private TextView contentView;
    private TextView confirmView;

    public NavDialog(Context context) {
        super(context, R.style.Mapdialog);
        initView();
    }

    /**
     * Each call builds a new dialog and keeps no reference to it, so the caller cannot dismiss it
     * later.
     */
    public static void show(Context context, int contentRes, int confirmRes){
        NavDialog dialog = new NavDialog(context);
        dialog.setContent(contentRes);
        dialog.setConfirm(confirmRes);
        dialog.show();
    }

    private void initView(){
        super.setContentView(R.layout.nav_dialog_view);
        contentView = findViewById(R.id.content_view);
        confirmView = findViewById(R.id.confirm_view);
        // The listener is set on the surrounding layout rather than the confirm text, so a tap
        // anywhere in that row dismisses the dialog.
        findViewById(R.id.confirm_view_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.gravity = Gravity.BOTTOM;
        // full width (MATCH_PARENT)
        layoutParams.width = -1;
        layoutParams.alpha = 1.0f;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * The argument must be a string resource id. TextView.setText(int) throws
     * Resources.NotFoundException for an id it cannot resolve.
     */
    public void setContent(int res){
        contentView.setText(res);
    }

    public void setConfirm(int res){
        confirmView.setText(res);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
