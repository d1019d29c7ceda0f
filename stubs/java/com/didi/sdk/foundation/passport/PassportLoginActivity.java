/* Stand-in for the passport sign-in service's login page: it lists the protocol links the app hands it,
 * takes a phone number, and on "log in" issues a session ticket to the login store, stores the session and
 * broadcasts the login; no server checks it. */
package com.didi.sdk.foundation.passport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.ProtocolItems;
import com.didi.unifylogin.api.OneLoginFacade;
import java.util.UUID;

public class PassportLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText phone = new EditText(this);
        phone.setHint("phone");
        layout.addView(phone);
        DriverInfoServiceProvider.LoginListener listener = DriverInfoService.getInstance().getLoginListener();
        if (listener != null) {
            for (ProtocolItems.ProtocolItem item : listener.getProtocolItems()) {
                TextView link = new TextView(this);
                link.setText(item.getTitle());
                link.setTextColor(item.getColor());
                layout.addView(link);
            }
        }
        Button login = new Button(this);
        login.setText("log in");
        login.setOnClickListener(v -> {
            String number = phone.getText().toString();
            OneLoginFacade.getSession().updateToken(UUID.randomUUID().toString());
            DriverInfoService.getInstance().onLogin(String.valueOf(Math.abs(number.hashCode())), number);
            PassportHelper.notifyLogin(this);
            finish();
        });
        layout.addView(login);
        setContentView(layout);
    }
}
