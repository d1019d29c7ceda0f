/*
 * Lists the messages collected by MsgBox as cards built by the app's card factory. Each message's
 * view type comes from MsgBox.cardType; for example, a message with a left picture is type 2. The
 * factory builds one card per view type and gets this page as the card callback. The page forwards
 * unread-count changes from cards onto the default EventBus.
 */
package com.didi.sdk.business.core.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.msg.api.MsgBusinessService;
import com.didi.sdk.business.core.msg.api.config.Holder;
import com.didi.sdk.business.core.msg.api.config.ICardFactory;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心（新版）页：收到的消息，每条用接入方卡片工厂的卡片展示
 */
public class MsgBoxActivity extends Activity implements ICardFactory.ViewHolderCallBack {

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgBoxActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs the
        // new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ICardFactory factory = MsgBusinessService.getInstance().getCardFactory();
        // Without a card factory, for example when no message-centre provider is registered, the
        // page closes at once.
        if (factory == null) {
            finish();
            return;
        }
        // Copied as a snapshot, so the adapter's size and positions stay fixed while MsgBox keeps
        // taking new messages; later messages show on the next open.
        List<HomeMsg> messages = new ArrayList<>(MsgBox.getMessages());
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public int getItemCount() {
                return messages.size();
            }

            @Override
            public int getItemViewType(int position) {
                return MsgBox.cardType(messages.get(position));
            }

            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return factory.createCard(parent, viewType, MsgBoxActivity.this);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.bind(messages.get(position));
            }
        });
        setContentView(list);
    }

    /** A card changed the unread count: the pages showing it follow the event. */
    @Override
    public void updateMsgCount(@NonNull UnReadMsgCountChangedMsg msgCount) {
        EventBus.getDefault().post(msgCount);
    }
}
