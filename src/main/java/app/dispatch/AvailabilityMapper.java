/*
 * Acts as an RxJava Function and Consumer whose behaviour is chosen by kind, working on a shared
 * s_2 owner. As a Function, kind 0 maps a ConnectionState to a Boolean that it stores in owner.a
 * and pushes to owner.e, and any other kind turns an OfflineReason into a g_2 holding an
 * Exception. As a Consumer, kinds 0, 2 and 4 pass a ProfileDocument to owner.s, and every other
 * kind removes a String key from owner.d.
 */
package app.dispatch;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

import androidx.emoji2.text.s_2;

import messages.ProfileDocument;
import app.messages2.ConnectionState;
import app.messages2.OfflineReason;

public final class AvailabilityMapper implements Consumer, Function {
    public final int kind;
    public final s_2 owner;

    public AvailabilityMapper(s_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 0:
                ConnectionState msg = (ConnectionState) t;
                // ONLINE, BUSY_AVAILABLE_FOR_JOB and BUSY count as available and OFFLINE as not.
                // Any other state skips both branches, so nothing is pushed and the previous
                // owner.a is returned.
                if (msg == ConnectionState.ONLINE || msg == ConnectionState.BUSY_AVAILABLE_FOR_JOB || msg == ConnectionState.BUSY) {
                    ((io.reactivex.rxjava3.subjects.p_2) this.owner.e).onNext(this.owner.a = true);
                } else if (msg == ConnectionState.OFFLINE) {
                    ((io.reactivex.rxjava3.subjects.p_2) this.owner.e).onNext(this.owner.a = false);
                }
                return this.owner.a;
            default:
                OfflineReason offlineReason = (OfflineReason) t;
                // Nothing is thrown here; the Exception naming the reason is handed to the
                // returned g_2 along with the argument 1.
                Exception e = new Exception("Can't set offline with reason " + offlineReason);
                return new io.reactivex.rxjava3.internal.operators.completable.g_2(1, e);
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                this.owner.s((ProfileDocument) object);
                break;
            case 1:
                // owner.h runs only when the key was present, so an unknown or repeated id changes
                // nothing.
                if (((Map) this.owner.d).remove((String) object) != null) {
                    this.owner.h();
                    break;
                }
                break;
            case 2:
                this.owner.s((ProfileDocument) object);
                break;
            case 3:
                if (((Map) this.owner.d).remove((String) object) != null) {
                    this.owner.h();
                    break;
                }
                break;
            case 4:
                this.owner.s((ProfileDocument) object);
                break;
            default:
                if (((Map) this.owner.d).remove((String) object) != null) {
                    this.owner.h();
                    break;
                }
                break;
        }
    }
}
