// Stand-in for Firebase Messaging's Rpc (messenger path): send(data) sends the bundle to the
// service's Messenger with a message id and a reply messenger; the result completes with the reply
// that carries the same id.
package rpc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import app.tasks.PendingResult;
import app.tasks.ResultSource;

public final class MessengerRpc {
    public final Messenger service;
    private final Map<String, ResultSource> pending = new HashMap<>();
    private final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
    private int nextId;

    public MessengerRpc(Messenger service) {
        this.service = service;
    }

    /**
     * No timeout here: an unanswered id stays pending forever, while Firebase's Rpc fails the
     * request with an IOException after 30 seconds.
     */
    public PendingResult send(Bundle data) {
        ResultSource source = new ResultSource();
        String id;
        synchronized (pending) {
            id = Integer.toString(nextId++);
            pending.put(id, source);
        }
        Message message = Message.obtain();
        Bundle payload = new Bundle(data);
        payload.putString("google.message_id", id);
        message.setData(payload);
        message.replyTo = replies;
        try {
            service.send(message);
        } catch (RemoteException e) {
            synchronized (pending) {
                pending.remove(id);
            }
            source.setException(e);
        }
        return source.task;
    }

    private boolean onReply(Message message) {
        Bundle reply = message.getData();
        ResultSource source;
        synchronized (pending) {
            source = pending.remove(reply.getString("google.message_id"));
        }
        if (source != null) {
            source.setResult(reply);
        }
        return true;
    }
}
